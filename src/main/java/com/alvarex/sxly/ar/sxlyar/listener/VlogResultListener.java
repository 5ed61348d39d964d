/*
 * Callback pair that receives either a response string or the failure.
 */
package com.alvarex.sxly.ar.sxlyar.listener;

public interface VlogResultListener {
    void onResponse(String response);

    void onFailure(Throwable t);
}
