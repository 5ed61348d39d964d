package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for the Alipay mobile-RPC call settings (not served): the environment the calls go to.
 */
public class aa_2 {

    public String envMode;

    public void a(String envMode) {
        this.envMode = envMode;
    }
}
