package report;

import android.content.Context;

import reporter.Reporter;
import reporter.ReporterImpl;

public class ReporterFactory {

    /**
     * Returns null for a null context. Otherwise it returns ReportClient's single instance, which
     * keeps the envMode given on its first call.
     */
    public static ReportSender createReporter(Context context, String envMode) {
        if(null == context) return null;
        return ReportClient.getInstance(context, envMode);
    }

    public static String getEmptyString() {
        // Returns null, not an empty string.
        return null;
    }

    public static Reporter createCache(Context context, String envMode) {
        if(null == context) return null;
        return ReporterImpl.getInstance(context, envMode);
    }

}
