/*
 * Retries one failed bundle download and carries a type tag that picks the target directory.
 * Subscriptions join the shared mCompositeDisposable. On success, it marks the module downloaded,
 * adds one to mLoadingNumber, writes the file and calls checkDone, like the first-attempt
 * observers. On a further error, it asks the repository to retry again after 500 ms with the same
 * tag. Retries stop only when a download succeeds.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.util.Log
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.FILE_ADDRESS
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

class RetryBundleDownloadObserver(val resourceModule: ResourceModule,val type:String) : Observer<ResponseBody> {
    override fun onSubscribe(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onNext(t: ResponseBody) {
        resourceModule.download = true
        mLoadingNumber++
        val split = resourceModule.bundleUrl.split("?")[0].split(".")
        val mediaType = split[split.size - 1]
        // 按资源类型写入对应目录
        val fileDir = if (type == "atmosphere") FILE_ATMOSPHERE else FILE_ADDRESS
        readDownloadResource(t, resourceModule.nameMedia, mediaType, fileDir)
        checkDone()
        Log.e("ResourceRepository-$type>>>retry", "   total  $mTotalNumber   index  $mLoadingNumber   url  ${resourceModule.bundleUrl}")
    }

    override fun onError(e: Throwable) {
        ThreadUtils.postDelayed({
            // Passing the same type keeps every later attempt aimed at the directory the first
            // attempt chose.
            retryDownloadErrorBundle(resourceModule,type)
        }, 500)
    }

    override fun onComplete() {

    }
}
