package com.alvarex.sxly.ar.sxlyar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.databinding.ArTourGuideViewLayoutBinding
import com.alvarex.sxly.ar.sxlyar.listener.OnVideoCompleteListener

/**
 * The tour guide's overlay on the Unity scene: the app bar, the scan guide, the loading overlay,
 * the finger-tip stub and the record buttons. The shutter takes a photo in photo mode; in video
 * mode it starts and stops a recording, which the count-down also stops at its limit.
 */
class ArTourGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface OnRecordListener {
        fun onTakePhoto()

        fun onStartRecordVideo()

        fun onStopRecordVideo()

        fun onCancelRecordVideo()
    }

    private val mBinding = ArTourGuideViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var mOnRecordListener: OnRecordListener? = null
    private var mIsVideoMode = false
    private var mIsRecording = false

    init {
        mBinding.arChoosePhoto.setOnClickListener { chooseMode(false) }
        mBinding.arChooseVideo.setOnClickListener { chooseMode(true) }
        mBinding.arGuideRecord.setOnClickListener { onRecordClick() }
        mBinding.countVideoLayout.mComplete = OnVideoCompleteListener { stopRecord() }
        chooseMode(false)
    }

    fun setOnRecordListener(listener: OnRecordListener) {
        mOnRecordListener = listener
    }

    /** Switches between photo and video; not while a recording runs. */
    private fun chooseMode(isVideo: Boolean) {
        if (mIsRecording) return
        mIsVideoMode = isVideo
        mBinding.arChoosePhoto.setTextColor(if (isVideo) Color.WHITE else SELECTED_COLOR)
        mBinding.arChooseVideo.setTextColor(if (isVideo) SELECTED_COLOR else Color.WHITE)
        mBinding.countVideoLayout.visibility = if (isVideo) View.VISIBLE else View.INVISIBLE
    }

    private fun onRecordClick() {
        if (!mIsVideoMode) {
            mOnRecordListener?.onTakePhoto()
        } else if (mIsRecording) {
            mBinding.countVideoLayout.toggle()
            stopRecord()
        } else {
            mIsRecording = true
            mBinding.countVideoLayout.toggle()
            mBinding.arGuideRecord.setImageResource(R.mipmap.icon_circle_btn_select)
            mOnRecordListener?.onStartRecordVideo()
        }
    }

    private fun stopRecord() {
        mIsRecording = false
        mBinding.arGuideRecord.setImageResource(R.mipmap.icon_circle_btn_normal)
        mOnRecordListener?.onStopRecordVideo()
    }

    /** A recording still running when the overlay goes away is cancelled. */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mIsRecording) {
            mIsRecording = false
            mBinding.countVideoLayout.reset()
            mOnRecordListener?.onCancelRecordVideo()
        }
    }

    private companion object {
        val SELECTED_COLOR = Color.rgb(0xFF, 0xD6, 0x0A)
    }
}
