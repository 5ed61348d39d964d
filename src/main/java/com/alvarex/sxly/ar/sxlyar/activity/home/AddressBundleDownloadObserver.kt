/*
 * Handles the download of one "address" resource bundle. Each subscription joins the repository's
 * shared mCompositeDisposable. A received body marks the resource as downloaded, adds one to the
 * shared mLoadingNumber and is written into FILE_ADDRESS by the repository. Then checkDone lets
 * the repository compare progress with mTotalNumber. A failure asks the repository to retry this
 * same resource after 500 ms.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.util.Log
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.FILE_ADDRESS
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

class AddressBundleDownloadObserver(val resourceModule: ResourceModule) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onNext(t: ResponseBody) {
        resourceModule.download = true
        // The count goes up before checkDone runs, so this bundle is already counted when
        // completion is tested.
        mLoadingNumber++
        val split = resourceModule.bundleUrl.split("?")[0].split(".")
        val mediaType = split[split.size - 1]
        readDownloadResource(t, resourceModule.nameMedia, mediaType, FILE_ADDRESS)
        checkDone()
        Log.e("ResourceRepository-address>>>", "total  $mTotalNumber   index  $mLoadingNumber   url  ${resourceModule.bundleUrl}")
    }

    override fun onError(e: Throwable) {
        // On error, download and mLoadingNumber stay unchanged, so the retry can still count this
        // bundle once it succeeds.
        ThreadUtils.postDelayed({
            retryDownloadErrorBundle(resourceModule,"address")
        }, 500)
    }

    override fun onComplete() {

    }
}
