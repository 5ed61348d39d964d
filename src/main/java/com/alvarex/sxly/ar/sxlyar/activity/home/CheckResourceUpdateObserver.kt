/*
 * Handles the remote resource-manifest response and starts the bundle downloads. Non-null data
 * replaces mRemoteModule and resets mLoadingNumber. It sets the address and atmosphere counts from
 * the clothes and atmosphere lists, and their sum becomes mTotalNumber, which the download
 * observers' checkDone calls compare with mLoadingNumber. downloadResource runs only after these
 * counters are set. Afterwards, both lists are stored as JSON in SharedPreferences. A failed
 * request triggers the whole check again after one second.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.util.Log
import com.google.gson.Gson
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.RESOURCE_VERSION
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.checkResourceUpdate
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.downloadResource
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mAddressNumber
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mAtmosphereNumber
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mCompositeDisposable
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mLoadingNumber
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mRemoteModule
import com.alvarex.sxly.ar.sxlyar.activity.home.AddressResourceRepository.mTotalNumber
import com.alvarex.sxly.ar.sxlyar.model.AddressResourceModule
import com.alvarex.sxly.ar.sxlyar.util.CollectionsUtils
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CheckResourceUpdateObserver : Observer<ResponseResult<AddressResourceModule>> {
    override fun onSubscribe(d: Disposable) {
        mCompositeDisposable.add(d)
    }

    override fun onNext(t: ResponseResult<AddressResourceModule>) {
        val addressResourceModule = t.data
        // With null data, nothing changes and no retry is scheduled.
        if (addressResourceModule != null) {
            mRemoteModule = addressResourceModule
            // Resetting to zero here makes the loaded count start fresh for this manifest before
            // any download observer increments it.
            mLoadingNumber = 0
            // An empty or null list leaves the count at its previous value. For example, with 3
            // clothes and no atmosphere entries, mAtmosphereNumber keeps whatever an earlier
            // manifest set, so mTotalNumber is 3 only if that value was 0.
            if (CollectionsUtils.INSTANCE.isNotEmpty(mRemoteModule.clothes)) {
                mAddressNumber = mRemoteModule.clothes!!.size
            }
            if (CollectionsUtils.INSTANCE.isNotEmpty(mRemoteModule.atmosphere)) {
                mAtmosphereNumber = mRemoteModule.atmosphere!!.size
            }
            mTotalNumber = mAddressNumber + mAtmosphereNumber
            Log.e("downloadResource", "版本${RESOURCE_VERSION == mRemoteModule.version}  local ${RESOURCE_VERSION}  remote ${mRemoteModule.version}")
            // 开始下载资源
            downloadResource()

            // 将服饰和氛围数据保存到本地
            val address = Gson().toJson(mRemoteModule.clothes)
            // The JSON is stored even when a list is null; Gson then writes the text "null".
            SharedPreferencesUtil.putData("address", address)
            val atmosphere = Gson().toJson(mRemoteModule.atmosphere)
            SharedPreferencesUtil.putData("atmosphere", atmosphere)
        }
    }

    override fun onError(e: Throwable) {
        // Each failure schedules another full check, so an unreachable endpoint is polled every
        // second with no limit.
        ThreadUtils.postDelayed({ checkResourceUpdate() }, 1000)
        Log.e("downloadResource", "接口报错 --->  $e")
    }

    override fun onComplete() {

    }
}
