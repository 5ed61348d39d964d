package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.RpcGateway;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void gatewayUp() {
        RpcGateway.setUp(true);
    }

    @Test
    public void reportAndLogReachTheGateway() throws Exception {
        ReportSender sender = ReporterFactory.createReporter(context, "test");
        DataReportRequest request = new DataReportRequest();
        DataReportResult result = sender.sendReport(request);
        assertTrue(result.success);
        assertTrue(RpcGateway.reports.contains(request));

        assertTrue(sender.uploadLog("  crash at start \n"));
        assertEquals("crash at start", RpcGateway.logs.get(RpcGateway.logs.size() - 1));
    }

    @Test
    public void failedCallsAnswerFalse() throws Exception {
        ReportSender sender = ReporterFactory.createReporter(context, "test");
        assertNull(ReporterFactory.createReporter(null, "test"));
        assertNull(sender.sendReport(null));
        assertFalse(sender.uploadLog(""));

        RpcGateway.setUp(false);
        DataReportResult result = sender.sendReport(new DataReportRequest());
        assertFalse(result.success);
        assertTrue(result.resultCode.startsWith("static data rpc upload error, java.lang.IllegalStateException"));
        assertFalse(sender.uploadLog("crash"));
    }
}
