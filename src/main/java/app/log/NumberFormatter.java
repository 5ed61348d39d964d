/*
 * Renders numbers with six decimals and a US decimal point: 1.5 becomes "1.500000".
 */
package app.log;

import java.util.Locale;

public class NumberFormatter {
    public static String formatDouble(double d) {
        return String.format(Locale.US, "%.6f", d);
    }

    public static String formatFloat(float f) {
        return String.format(Locale.US, "%.6f", f);
    }
}
