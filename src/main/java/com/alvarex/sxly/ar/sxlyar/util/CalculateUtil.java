package com.alvarex.sxly.ar.sxlyar.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Metadata;



@Metadata(d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\u0006\n\u0002\b\u0002\n\u0002\u0010\b\n\u0002\b\u0003\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0010\u0010\u0003\u001a\u0004\u0018\u00010\u00072\u0006\u0010\b\u001a\u00020\tJ\u000e\u0010\n\u001a\u00020\u00072\u0006\u0010\u000b\u001a\u00020\fJ\u000e\u0010\r\u001a\u00020\u00072\u0006\u0010\u000e\u001a\u00020\tR\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f", d2 = {"Lcom/alvarex/sxly/ar/sxlyar/util/CalculateUtil;",
        "", "()V", "format", "Ljava/text/DecimalFormat;", "mSimpleDateFormat", "Ljava/text/SimpleDateFormat;", "", "d",
        "", "formatListMillSecond", "millSecond", "", "formatListSecond", "double", "sxlyAR_release"}, k = 1, mv = {1,
        6, 0}, xi = 48)
public final class CalculateUtil {
    @org.jetbrains.annotations.NotNull()
    public static final com.alvarex.sxly.ar.sxlyar.util.CalculateUtil INSTANCE = new CalculateUtil();
    @org.jetbrains.annotations.NotNull()
    private static final java.text.DecimalFormat format = new DecimalFormat("0.00#", DecimalFormatSymbols.getInstance(Locale.ROOT));
    @org.jetbrains.annotations.NotNull()
    private static final java.text.SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("mm:ss");

    static {
        // A duration, not a time of day: no zone offset may shift it.
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
    
    private CalculateUtil() {
        super();
    }
    
    /**
     * Formats the value with at most two fraction digits and ":" in place of ".".
     */
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String format(double d) {
        DecimalFormat decimalFormat = CalculateUtil.format;
        decimalFormat.setMaximumFractionDigits(2);
        decimalFormat.setGroupingSize(0);
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String formatted = decimalFormat.format(d);
        return formatted.replace(".", ":");
    }
    
    /**
     * Formats a duration in seconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String formatListSecond(double seconds) {
        return formatListMillSecond((int) (seconds * 1000));
    }
    
    /**
     * Formats a duration in milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String formatListMillSecond(int millSecond) {
        String minutesAndSeconds = mSimpleDateFormat.format(Integer.valueOf(millSecond));
        return millSecond < 3600000 ? minutesAndSeconds : millSecond / 3600000 + ":" + minutesAndSeconds;
    }
}
