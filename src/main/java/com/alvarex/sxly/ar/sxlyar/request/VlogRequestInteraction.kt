/*
 * Wraps the default backend's endpoints under the /vlog/ path. Each public call builds the service
 * anew, asks the private Retrofit interface for an Observable, and adds schedulers before handing
 * it back. Nothing runs until the caller subscribes, and each subscription sends its own request.
 */
package com.alvarex.sxly.ar.sxlyar.request

import com.alvarex.sxly.ar.sxlyar.model.AddressResourceModule
import com.alvarex.sxly.ar.sxlyar.model.CardClockInfo
import com.alvarex.sxly.ar.sxlyar.model.Meterial
import com.alvarex.sxly.ar.sxlyar.model.OssInfo
import com.alvarex.sxly.ar.sxlyar.model.ScenesConfig
import com.alvarex.sxly.ar.sxlyar.model.Work
import com.alvarex.sxly.ar.sxlyar.model.WorkListInfo
import com.alvarex.sxly.ar.sxlyar.model.WorkListRequestBody
import com.shuwen.network.bean.ResponseResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The default backend. Its calls run on io and come back on the main thread, except a download,
 * whose body is read where it arrives.
 */
object VlogRequestInteraction {

    /**
     * A getter, not a stored value: each call creates a new Retrofit service, so the base URL is
     * read again every time.
     */
    private val api: VlogApi
        get() = ApiClient.create("/vlog/", VlogApi::class.java)

    fun getAllGuideList(): Observable<ResponseResult<ScenesConfig>> = ioMain(api.getAllGuideList())

    fun addClock(info: CardClockInfo): Observable<ResponseResult<Any>> = ioMain(api.addClock(info))

    fun getOssInfo(): Observable<ResponseResult<OssInfo>> = ioMain(api.getOssInfo())

    fun createJob(meterial: Meterial): Observable<ResponseResult<Any>> = ioMain(api.createJob(meterial))

    fun getWork(requestId: String): Observable<ResponseResult<Work?>> = ioMain(api.getWork(requestId))

    fun getWorkList(body: WorkListRequestBody): Observable<ResponseResult<WorkListInfo>> = ioMain(api.getWorkList(body))

    fun deleteWork(requestId: String): Observable<ResponseResult<Any>> = ioMain(api.deleteWork(requestId))

    fun readStatusUpdate(requestId: String): Observable<ResponseResult<Any>> = ioMain(api.readStatusUpdate(requestId))

    fun checkResourceUpdate(): Observable<ResponseResult<AddressResourceModule>> = ioMain(api.checkResourceUpdate())

    /**
     * Only subscribeOn is applied, so the body arrives on the io thread and can be streamed to a
     * file there without blocking the main thread.
     */
    fun downloadResource(url: String): Observable<ResponseBody> = api.downloadResource(url).subscribeOn(Schedulers.io())

    /**
     * subscribeOn moves the request off the main thread, and observeOn brings results and errors
     * back to it, so subscribers may touch views.
     */
    private fun <T> ioMain(observable: Observable<T>): Observable<T> =
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private interface VlogApi {
        @GET("guide/list")
        fun getAllGuideList(): Observable<ResponseResult<ScenesConfig>>

        @POST("clock/add")
        fun addClock(@Body info: CardClockInfo): Observable<ResponseResult<Any>>

        @GET("oss/info")
        fun getOssInfo(): Observable<ResponseResult<OssInfo>>

        @POST("job/create")
        fun createJob(@Body meterial: Meterial): Observable<ResponseResult<Any>>

        // The work calls send requestId as a URL query parameter, and so do the POST calls, which
        // have no body.
        @GET("work/get")
        fun getWork(@Query("requestId") requestId: String): Observable<ResponseResult<Work?>>

        @POST("work/list")
        fun getWorkList(@Body body: WorkListRequestBody): Observable<ResponseResult<WorkListInfo>>

        @POST("work/delete")
        fun deleteWork(@Query("requestId") requestId: String): Observable<ResponseResult<Any>>

        @POST("work/read")
        fun readStatusUpdate(@Query("requestId") requestId: String): Observable<ResponseResult<Any>>

        @GET("resource/list")
        fun checkResourceUpdate(): Observable<ResponseResult<AddressResourceModule>>

        // The empty GET with @Url lets the caller pass the full file URL; an absolute URL replaces
        // the base URL.
        @GET
        fun downloadResource(@Url url: String): Observable<ResponseBody>
    }
}
