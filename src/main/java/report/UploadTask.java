package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.StringUtil;

/**
 * Runs one report call on its own thread. It hands the outcome back through ReportClient's static
 * result, which sendReport polls.
 */
public class UploadTask implements Runnable {

    public final ReportClient client;
    public final DataReportRequest request;

    public UploadTask(ReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            ReportClient.setLastResult(ReportClient.getReportService(client).reportData(request));
        } catch (Throwable e) {
            // On any failure a result with success set to false is stored, so the polling loop
            // stops instead of waiting out its full timeout.
            ReportClient.setLastResult(new DataReportResult());
            ReportClient.getLastResult().success = false;
            ReportClient.getLastResult().resultCode = "static data rpc upload error, " + StringUtil.throwableToString(e);
            StringBuilder logBuilder = new StringBuilder("rpc failed:");
            logBuilder.append(StringUtil.throwableToString(e));
        }
    }
}
