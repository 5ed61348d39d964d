package com.alipay.android.phone.mrpc.core;

import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Alipay RPC gateway (a server that can't be had), in-process: it keeps the
 * data reports and logs it is sent and answers each with success and a result
 * code. Told it is down, each call fails as an unreachable gateway would.
 */
public final class RpcGateway {

    public static final List<DataReportRequest> reports = new ArrayList<>();
    public static final List<String> logs = new ArrayList<>();
    private static volatile boolean up = true;

    public static void setUp(boolean up) {
        RpcGateway.up = up;
    }

    static <T> T service(Class<T> service) {
        Object answer;
        if (service == DataReportService.class) {
            answer = (DataReportService) request -> {
                int count = keep(reports, request);
                DataReportResult result = new DataReportResult();
                result.success = true;
                result.resultCode = "REPORTED_" + count;
                return result;
            };
        } else if (service == BugTrackMessageService.class) {
            answer = (BugTrackMessageService) log -> {
                int count = keep(logs, log);
                try {
                    return new JSONObject().put("success", true).put("resultCode", "COLLECTED_" + count).toString();
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            };
        } else {
            throw new IllegalArgumentException("no service " + service.getName());
        }
        return service.cast(answer);
    }

    private static synchronized <E> int keep(List<E> kept, E what) {
        if (!up) {
            throw new IllegalStateException("rpc gateway unreachable");
        }
        kept.add(what);
        return kept.size();
    }
}
