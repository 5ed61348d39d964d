package reporter;

import android.content.Context;

/**
 * Process-wide, like ReportClient: one instance, whatever context and envMode later callers pass.
 */
public final class ReporterImpl implements Reporter {

    private static ReporterImpl instance;

    private ReporterImpl() {
    }

    public static synchronized ReporterImpl getInstance(Context context, String envMode) {
        if (instance == null) {
            instance = new ReporterImpl();
        }
        return instance;
    }
}
