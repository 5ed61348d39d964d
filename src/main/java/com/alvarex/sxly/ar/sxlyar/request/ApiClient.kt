package com.alvarex.sxly.ar.sxlyar.request

import app.log.ServerSetting
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a backend's service on the server setting's base URL, read on each call.
 */
internal object ApiClient {

    private val mClient = OkHttpClient()

    fun <T> create(path: String, service: Class<T>): T = Retrofit.Builder()
        .baseUrl(ServerSetting.baseUrl() + path)
        .client(mClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}
