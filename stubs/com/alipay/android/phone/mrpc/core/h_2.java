package com.alipay.android.phone.mrpc.core;

import android.content.Context;

/**
 * Stand-in for the Alipay mobile-RPC default client factory (not served): its services are
 * answered in-process by {@link RpcGateway}.
 */
public class h_2 extends w_2 {

    public h_2(Context context) {
    }

    @Override
    public <T> T a(Class<T> service, aa_2 settings) {
        return RpcGateway.service(service);
    }
}
