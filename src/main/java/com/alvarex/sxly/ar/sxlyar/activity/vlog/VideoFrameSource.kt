/*
 * Emits one frame of the video at path as bytes, or an empty array when none comes back, so
 * subscribers test for emptiness rather than null.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import com.alvarex.sxly.ar.sxlyar.util.getVideoFrameData
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

// 取视频的一帧作为缩略图数据，取不到时发出空数组
class VideoFrameSource(private val path: String) : ObservableOnSubscribe<ByteArray> {

    override fun subscribe(emitter: ObservableEmitter<ByteArray>) {
        emitter.onNext(getVideoFrameData(path, 100) ?: ByteArray(0))
    }

}
