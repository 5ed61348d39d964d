package report;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;

/**
 * Sends data reports and logs to the report gateway.
 */
public interface ReportSender {

    DataReportResult sendReport(DataReportRequest request) throws InterruptedException;

    boolean uploadLog(String log) throws JSONException;
}
