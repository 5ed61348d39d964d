package com.alipay.tscenter.biz.rpc.report.general.model;

/**
 * Stand-in for the Alipay data report result (not served).
 */
public class DataReportResult {

    public boolean success;
    public String resultCode;
}
