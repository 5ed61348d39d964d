package reporter;

import android.content.Context;

/**
 * Process-wide, like ReportClient: the first caller's context and envMode are kept.
 */
public final class ReporterImpl implements Reporter {

    private static ReporterImpl instance;

    public final Context context;
    public final String envMode;

    private ReporterImpl(Context context, String envMode) {
        this.context = context.getApplicationContext();
        this.envMode = envMode;
    }

    public static synchronized ReporterImpl getInstance(Context context, String envMode) {
        if (instance == null) {
            instance = new ReporterImpl(context, envMode);
        }
        return instance;
    }
}
