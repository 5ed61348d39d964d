/*
 * Tests for ReportSender, made by ReporterFactory, against RpcGateway, which records each report
 * and log in static lists and can be told it is down. The tests cover delivery, the result each of
 * two overlapping calls gets back, and the failure answers for null or empty input and for a
 * gateway that is down.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Waiting.await;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.RpcGateway;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class ReportClientTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void gatewayUp() {
        // The up flag is static, so it is reset after each test; otherwise failedCallsAnswerFalse
        // would leave the gateway down for the tests that follow.
        RpcGateway.setUp(true);
    }

    @Test
    public void reportAndLogReachTheGateway() throws Exception {
        ReportSender sender = ReporterFactory.createReporter(context, "test");
        DataReportRequest request = new DataReportRequest();
        DataReportResult result = sender.sendReport(request);
        assertTrue(result.success);
        // The gateway keeps the request object itself, so contains() checks that the same instance
        // was passed through.
        assertTrue(RpcGateway.reports.contains(request));

        // The log is sent with surrounding whitespace, and the next assertion expects it trimmed
        // at the gateway.
        assertTrue(sender.uploadLog("  crash at start \n"));
        // The logs list is static and grows across tests, so only its last entry belongs to this
        // call.
        assertEquals("crash at start", RpcGateway.logs.get(RpcGateway.logs.size() - 1));
    }

    @Test
    public void overlappingReportsEachGetTheirOwnResult() throws Exception {
        ReportSender sender = ReporterFactory.createReporter(context, "test");
        // One call beforehand loads what the calls use, so the second starts while the first waits
        // out its first 50 ms.
        sender.sendReport(new DataReportRequest());
        DataReportRequest first = new DataReportRequest();
        // The first report runs on its own thread so that the second can be sent while the first
        // is still in progress.
        FutureTask<DataReportResult> firstCall = new FutureTask<>(() -> sender.sendReport(first));
        new Thread(firstCall).start();
        // await leaves the main looper idle while it checks every 20 ms.
        await("the first report at the gateway", () -> RpcGateway.reports.contains(first));
        DataReportRequest second = new DataReportRequest();
        DataReportResult secondResult = sender.sendReport(second);
        // RpcGateway numbers each result by the list size after adding, so a request at index 3
        // gets REPORTED_4; this shows each call got its own result and not the other's.
        assertEquals("REPORTED_" + (RpcGateway.reports.indexOf(first) + 1), firstCall.get().resultCode);
        assertEquals("REPORTED_" + (RpcGateway.reports.indexOf(second) + 1), secondResult.resultCode);
    }

    @Test
    public void failedCallsAnswerFalse() throws Exception {
        ReportSender sender = ReporterFactory.createReporter(context, "test");
        // A null context makes no sender, a null request gets a null result, and an empty log is
        // reported as not sent.
        assertNull(ReporterFactory.createReporter(null, "test"));
        assertNull(sender.sendReport(null));
        assertFalse(sender.uploadLog(""));

        RpcGateway.setUp(false);
        DataReportResult result = sender.sendReport(new DataReportRequest());
        assertFalse(result.success);
        // With the gateway down, the sender returns a failed result that carries the exception's
        // class name instead of throwing.
        assertTrue(result.resultCode.startsWith("static data rpc upload error, java.lang.IllegalStateException"));
        assertFalse(sender.uploadLog("crash"));
    }
}
