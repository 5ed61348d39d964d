package com.alipay.tscenter.biz.rpc.deviceFp;

/**
 * Stand-in for the Alipay security-center log collection service (not served): answers JSON
 * with a boolean "success".
 */
public interface BugTrackMessageService {

    String logCollect(String log);
}
