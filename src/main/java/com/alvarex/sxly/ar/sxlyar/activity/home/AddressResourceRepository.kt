/*
 * init resets the counters, posts the loading event and asks the server for its list.
 * downloadResource then walks both of mRemoteModule's lists as one task on the single scheduler.
 * It counts each bundle already kept for the saved version into mLoadingNumber and starts a
 * download for each of the others. checkDone saves the version and posts success once
 * mLoadingNumber equals mTotalNumber.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.event.ResourceLoadingEvent
import com.alvarex.sxly.ar.sxlyar.event.ResourceSuccessEvent
import com.alvarex.sxly.ar.sxlyar.model.AddressResourceModule
import com.alvarex.sxly.ar.sxlyar.model.ResourceModule
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import log.Logger
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

/**
 * The clothing and atmosphere bundles: checks the server's list, downloads each bundle that is
 * new or missing into its folder, saves the lists, and posts ResourceLoadingEvent while that runs
 * and ResourceSuccessEvent once every bundle is there. Counting and saving run on one thread.
 */
object AddressResourceRepository {

    private const val VERSION_KEY = "resource_version"

    val FILE_ADDRESS: String
        get() = dir("address")

    val FILE_ATMOSPHERE: String
        get() = dir("atmosphere")

    /**
     * The version of the bundles on this device, saved once all of a list's bundles arrived.
     */
    val RESOURCE_VERSION: String?
        get() = SharedPreferencesUtil.getData(VERSION_KEY, "") as String

    /**
     * Holds the task that downloadResource schedules; clear in init disposes it if it has not run
     * yet.
     */
    val mCompositeDisposable = CompositeDisposable()

    /**
     * The count of bundles that are ready; checkDone compares it with mTotalNumber.
     */
    var mLoadingNumber = 0

    var mTotalNumber = 0

    var mAddressNumber = 0

    var mAtmosphereNumber = 0

    /**
     * This must be set before downloadResource or checkDone runs; if it is not, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRemoteModule: AddressResourceModule

    fun init() {
        mCompositeDisposable.clear()
        mAddressNumber = 0
        mAtmosphereNumber = 0
        RxBus.INSTANCE.post(ResourceLoadingEvent())
        checkResourceUpdate()
    }

    fun checkResourceUpdate() {
        VlogRequestInteraction.checkResourceUpdate().subscribe(CheckResourceUpdateObserver())
    }

    fun downloadResource() {
        // Reading it once means the whole task works on the same module, even if the property is
        // set again meanwhile.
        val module = mRemoteModule
        mCompositeDisposable.add(Schedulers.single().scheduleDirect {
            module.clothes?.forEach { download(module, it, FILE_ADDRESS, AddressBundleDownloadObserver(it)) }
            module.atmosphere?.forEach { download(module, it, FILE_ATMOSPHERE, AtmosphereBundleDownloadObserver(it)) }
            // Downloads started above deliver their results on this same single thread, so none of
            // them can count before this check runs. Here only the bundles that were skipped are
            // counted.
            checkDone()
        })
    }

    private fun download(module: AddressResourceModule, resource: ResourceModule, dir: String, observer: Observer<ResponseBody>) {
        // A bundle is skipped only when the saved version equals the server's and its file exists.
        // For example, saved "3" against server "4" downloads every bundle again.
        if (RESOURCE_VERSION == module.version && bundleFile(resource, dir).isFile) {
            resource.download = true
            mLoadingNumber++
        } else {
            VlogRequestInteraction.downloadResource(resource.bundleUrl).observeOn(Schedulers.single()).subscribe(observer)
        }
    }

    fun checkDone() {
        if (mLoadingNumber == mTotalNumber) {
            SharedPreferencesUtil.putData(VERSION_KEY, mRemoteModule.version ?: "")
            RxBus.INSTANCE.post(ResourceSuccessEvent())
        }
    }

    fun readDownloadResource(body: ResponseBody, nameMedia: String, mediaType: String, dir: String) {
        try {
            // use closes the file stream even when the copy throws. An IOException is only logged,
            // so the file may be left partly written.
            File(dir, "$nameMedia.$mediaType").outputStream().use { body.byteStream().copyTo(it) }
        } catch (e: IOException) {
            Logger.exception("AddressResourceRepository", e)
        }
    }

    /**
     * The retry's observer is delivered on the single thread, the same as a first download.
     */
    fun retryDownloadErrorBundle(resource: ResourceModule, type: String) {
        VlogRequestInteraction.downloadResource(resource.bundleUrl).observeOn(Schedulers.single())
            .subscribe(RetryBundleDownloadObserver(resource, type))
    }

    /**
     * Where a resource's bundle is saved: its name with its URL's extension, in dir.
     */
    fun bundleFile(resource: ResourceModule, dir: String): File =
        File(dir, resource.nameMedia + "." + resource.bundleUrl.split("?")[0].split(".").last())

    /**
     * The folder is created on every read of FILE_ADDRESS or FILE_ATMOSPHERE. When it already
     * exists, mkdirs returns false, and that result is ignored.
     */
    private fun dir(name: String): String =
        File(SxlyAR.application().filesDir, "sl-ar/$name").apply { mkdirs() }.absolutePath
}
