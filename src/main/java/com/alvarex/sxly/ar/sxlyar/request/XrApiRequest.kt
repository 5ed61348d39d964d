/*
 * Exposes the hqg backend's Retrofit interface directly, under the /hqg/ path, so callers
 * subscribe to its Observables and choose threads themselves.
 */
package com.alvarex.sxly.ar.sxlyar.request

import com.alvarex.sxly.ar.sxlyar.model.CreateJobRequest
import com.alvarex.sxly.ar.sxlyar.model.CreateJobResponse
import com.alvarex.sxly.ar.sxlyar.model.OssInfo
import com.alvarex.sxly.ar.sxlyar.model.WorkListInfo
import com.alvarex.sxly.ar.sxlyar.model.WorkListRequestBody
import com.alvarex.sxly.ar.sxlyar.model.XrWorksRequest
import com.alvarex.sxly.ar.sxlyar.model.XrWorksResponse
import com.shuwen.network.bean.ResponseResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The "hqg" backend. Its calls come back on the thread they ran on: the callers pick the schedulers.
 */
object XrApiRequest {

    /**
     * Each read builds a new service, picking up the current base URL.
     */
    val api: XrApi
        get() = ApiClient.create("/hqg/", XrApi::class.java)

    interface XrApi {
        @GET("oss/info")
        fun getOssInfo(): Observable<ResponseResult<OssInfo>>

        @POST("job/create")
        fun createJob(@Body request: CreateJobRequest): Observable<ResponseResult<CreateJobResponse>>

        // Unlike the default backend, the work calls are all POSTs that carry XrWorksRequest as a
        // JSON body.
        @POST("work/get")
        fun getWork(@Body request: XrWorksRequest): Observable<ResponseResult<XrWorksResponse>>

        @POST("work/delete")
        fun deleteWork(@Body request: XrWorksRequest): Observable<ResponseResult<Any>>

        @POST("work/read")
        fun readStatusUpdate(@Body request: XrWorksRequest): Observable<ResponseResult<Any>>

        // The list call takes the same page request type as the default backend's.
        @POST("work/list")
        fun getWorkList(@Body request: WorkListRequestBody): Observable<ResponseResult<WorkListInfo>>
    }
}
