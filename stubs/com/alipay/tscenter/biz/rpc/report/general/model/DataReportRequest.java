package com.alipay.tscenter.biz.rpc.report.general.model;

/**
 * Stand-in for the Alipay data report request (not served); the app hands it on unopened.
 */
public class DataReportRequest {
}
