package util;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * The log as it is sent: without leading and trailing blanks.
     */
    public static String prepareLog(String log) {
        return log == null ? "" : log.trim();
    }

    /**
     * The throwable's stack trace, with its causes.
     */
    public static String throwableToString(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
