/*
 * Sends data reports and log uploads through two RPC service proxies built once, on the first
 * getInstance call. sendReport runs each request on a new thread through UploadTask and polls that
 * task's own result. The latest outcome is also stored in the static lastResult shared by all
 * callers. uploadLog calls the bug-track service on the caller's thread and reads a boolean
 * success field from its JSON reply.
 */
package report;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.aa_2;
import com.alipay.android.phone.mrpc.core.h_2;
import com.alipay.android.phone.mrpc.core.w_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportClient implements ReportSender {
    private static ReportClient instance = null;
    /**
     * Volatile so a value written by an upload thread is visible to threads reading getLastResult.
     */
    private static volatile DataReportResult lastResult;
    private w_2 rpcProxy = null;
    private BugTrackMessageService bugTrackService = null;
    private DataReportService reportService = null;

    /**
     * Both service proxies come from the same rpcProxy with the same rpcEnv, configured with
     * envMode before either is created.
     */
    private ReportClient(Context context, String envMode) {
        aa_2 rpcEnv = new aa_2();
        rpcEnv.a(envMode);

        this.rpcProxy = new h_2(context);
        this.bugTrackService = rpcProxy.a(BugTrackMessageService.class, rpcEnv);
        this.reportService = rpcProxy.a(DataReportService.class, rpcEnv);

    }

    /**
     * Synchronized so concurrent first calls build only one instance. Later calls get that
     * instance and ignore their own context and envMode.
     */
    public static synchronized ReportClient getInstance(Context context, String envMode) {
        if (instance == null) {
            instance = new ReportClient(context, envMode);
        }

        return instance;
    }

    public static DataReportService getReportService(ReportClient reportClient) {
        return reportClient.reportService;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }

    /**
     * Returns its argument, so a caller can record and assign the result in one expression.
     */
    public static DataReportResult setLastResult(DataReportResult lastResult) {
        ReportClient.lastResult = lastResult;
        return lastResult;
    }


    @Override
    public DataReportResult sendReport(DataReportRequest req) throws InterruptedException {
        // A null request or a missing report service yields null without starting a thread.
        if(req == null) return null;
        if (reportService != null) {
            // Each call waits for its own task's result, so overlapping or earlier calls can't
            // hand it theirs.
            UploadTask task = new UploadTask(this, req);
            Thread thread = new Thread(task);
            thread.start();
            // Poll every 50 ms for up to five minutes until the upload thread sets a result.
            int waitMillis = 300 * 1000;
            // Because the loop runs while waitMillis >= 0, it can sleep 6001 times (about 300.05 s)
            // before returning null.
            while ((task.result == null) && waitMillis >= 0) {
                Thread.sleep(50);
                waitMillis -= 50;
            }
            // On timeout this returns null, but the thread is not stopped and may still set
            // lastResult afterwards.
            return task.result;
        }
        return null;
    }


    @Override
    public boolean uploadLog(String log) throws JSONException {
        // An empty log returns false before any remote call.
        if (StringUtil.isEmpty(log)) return false;
        boolean res = false;
        if (bugTrackService != null) {
            String result = null;
            // Any throwable from the call is swallowed, leaving result null, so the method returns
            // false.
            try {
                result = bugTrackService.logCollect(StringUtil.prepareLog(log));
            } catch (Throwable e) {
            }
            if(!StringUtil.isEmpty(result)) {
                // A malformed reply throws JSONException here, and json.get also throws it if
                // "success" is absent.
                JSONObject json = new JSONObject(result);
                res = (Boolean) json.get("success");
            }
        }
        return res;
    }

}
