/*
 * Fetches the guide scene list from the server, merges it into the scene infos held by SxlyAR, and
 * then notifies every registered ScenesConfigUpdateListener. On success, getScenesConfig starts
 * the AR guide resource download when scene data is present. On failure, it marks that download
 * finished. Both paths end in changeScenesData, so listeners are called once per request outcome.
 */
package com.alvarex.sxly.ar.sxlyar.activity.guide;

import com.shuwen.network.bean.ResponseResult;
import com.alvarex.sxly.ar.sxlyar.SxlyAR;
import com.alvarex.sxly.ar.sxlyar.listener.ScenesConfigUpdateListener;
import com.alvarex.sxly.ar.sxlyar.model.SceneMapInfo;
import com.alvarex.sxly.ar.sxlyar.model.ScenesConfig;
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction;
import com.alvarex.sxly.ar.sxlyar.util.GuideResourceDownManager;

import java.util.List;
import java.util.Objects;

import io.reactivex.Observer;

import log.Logger;

import io.reactivex.disposables.Disposable;

public final class TourGuideManager {
    private final String TAG = TourGuideManager.class.getSimpleName();
    public final void getScenesConfig() {
        VlogRequestInteraction.INSTANCE.getAllGuideList().subscribe(new Observer<ResponseResult<ScenesConfig>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseResult<ScenesConfig> t) {
                // The download starts only when the wrapped scene list exists, but the merge below
                // runs either way; with null it only notifies listeners.
                if (t.getData() != null && t.getData().getData() != null) {
                    GuideResourceDownManager.INSTANCE.downArGuideResource(t.getData());
                }
                changeScenesData(t.getData() != null ? t.getData().getData() : null);
            }

            @Override
            public void onError(Throwable e) {
                // No resources are fetched on failure, so the download state is set finished
                // before the merge runs with null.
                GuideResourceDownManager.INSTANCE.setDownFinished(true);
                changeScenesData(null);
                Logger.e(TAG, "getScenesConfig error:" + e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 1.合并本地与服务器的数据
     * 2.以服务器数据为主
     * 3.当服务器数据未配置时，使用本地数据
     */
    private final void changeScenesData(List<? extends ScenesConfig.Scenes> serverScenes) {
        if (serverScenes != null) {
            // Each local scene takes the first server scene whose name equals its own, or null
            // when none does. For example, local A and B with server B and C gives A null and B
            // the server B, while C is ignored.
            for (SceneMapInfo info : SxlyAR.INSTANCE.getScenesConfig()) {
                ScenesConfig.Scenes scene = null;
                for (ScenesConfig.Scenes candidate : serverScenes) {
                    if (Objects.equals(candidate.getSceneName(), info.getSceneName())) {
                        scene = candidate;
                        break;
                    }
                }
                info.setSceneServerConfigInfo(scene);
            }
        }
        //回调监听
        for (ScenesConfigUpdateListener listener : SxlyAR.INSTANCE.getScenesConfigUpdateListeners()) {
            listener.onUpdateListener();
        }
    }
}
