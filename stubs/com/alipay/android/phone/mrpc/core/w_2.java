package com.alipay.android.phone.mrpc.core;

/**
 * Stand-in for the Alipay mobile-RPC client factory (not served): a service of the given
 * interface, reached with the given settings.
 */
public abstract class w_2 {

    public abstract <T> T a(Class<T> service, aa_2 settings);
}
