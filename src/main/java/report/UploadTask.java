package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.StringUtil;

/**
 * Runs one report call on its own thread. It hands the outcome back through its own result, which
 * sendReport polls, and ReportClient's static last result.
 */
public class UploadTask implements Runnable {

    public final ReportClient client;
    public final DataReportRequest request;
    public volatile DataReportResult result;

    public UploadTask(ReportClient client, DataReportRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            result = ReportClient.setLastResult(ReportClient.getReportService(client).reportData(request));
        } catch (Throwable e) {
            // On any failure a result with success set to false is stored, so the polling loop
            // stops instead of waiting out its full timeout. Its fields are set before it is handed
            // back.
            DataReportResult failed = new DataReportResult();
            failed.success = false;
            failed.resultCode = "static data rpc upload error, " + StringUtil.throwableToString(e);
            result = ReportClient.setLastResult(failed);
        }
    }
}
