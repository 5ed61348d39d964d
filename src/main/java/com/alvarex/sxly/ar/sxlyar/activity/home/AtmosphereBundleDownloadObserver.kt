/*
 * Handles the download of one "atmosphere" resource bundle. Its steps match the address observer,
 * but the file goes into FILE_ATMOSPHERE instead. Its Disposable joins the shared
 * mCompositeDisposable so the repository can cancel it. Success flags the module, adds one to
 * mLoadingNumber, saves the body, then calls checkDone. Any error schedules a repository retry
 * tagged "atmosphere" after 500 ms.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.util.Log
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.FILE_ATMOSPHERE
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.checkDone
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mCompositeDisposable
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mLoadingNumber
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mTotalNumber
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.readDownloadResource
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.retryDownloadErrorBundle
import com.alvarex.sxly.ar.sxlyar.model.ResourceModule
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

class AtmosphereBundleDownloadObserver(val resourceModule: ResourceModule) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onNext(t: ResponseBody) {
        resourceModule.download = true
        mLoadingNumber++
        val split = resourceModule.bundleUrl.split("?")[0].split(".")
        val mediaType = split[split.size - 1]
        readDownloadResource(t, resourceModule.nameMedia, mediaType, FILE_ATMOSPHERE)
        checkDone()
        Log.e("ResourceRepository-atmosphere>>>", "total  $mTotalNumber   index  $mLoadingNumber   url  ${resourceModule.bundleUrl}")
    }

    override fun onError(e: Throwable) {
        // The retry carries the "atmosphere" tag, so a later successful attempt still writes into
        // the atmosphere directory.
        ThreadUtils.postDelayed({
            retryDownloadErrorBundle(resourceModule,"atmosphere")
        }, 500)
    }

    override fun onComplete() {

    }
}
