package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for the Alipay mobile-RPC call settings (not served): the environment the calls go to,
 * which the in-process gateway does not need.
 */
public class aa_2 {

    public void a(String envMode) {
    }
}
