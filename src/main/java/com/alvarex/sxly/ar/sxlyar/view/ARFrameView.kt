package com.alvarex.sxly.ar.sxlyar.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alvarex.sxly.ar.sxlyar.databinding.ArFrameLayoutBinding
import com.alvarex.sxly.ar.sxlyar.listener.OnARFrameListener
import com.alvarex.sxly.ar.sxlyar.listener.OnVideoCompleteListener

/**
 * The effect camera's frame: the buttons around the preview, the photo/video switch with the big
 * capture button, the video counter, and a holder for a panel laid over the preview.
 */
@SuppressLint("ViewConstructor")
class ARFrameView(context: Context) : FrameLayout(context), View.OnClickListener {

    companion object {
        /**
         * Shows the first-use tip over the frame when it is built.
         */
        var mIsShowLayout = false
    }

    private val mBinding = ArFrameLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private var mARFrameListener: OnARFrameListener? = null

    /** 0 photo, 1 video. */
    private var mStyle = 0

    init {
        with(mBinding) {
            listOf(back, camera, llGuide, llVlog, llTakePhoto, llGallery, llDressUp, mainBtn, photo, video, tipConfirm)
                .forEach { it.setOnClickListener(this@ARFrameView) }
            countVideoLayout.mComplete = OnVideoCompleteListener {
                flVideo.visibility = View.GONE
                mARFrameListener?.onVideoCompleteListener()
            }
            flVideo.visibility = View.GONE
            clTip3.visibility = if (mIsShowLayout) View.VISIBLE else View.GONE
        }
    }

    fun setMARFrameListener(listener: OnARFrameListener) {
        mARFrameListener = listener
    }

    fun style(): Int = mStyle

    /**
     * Picks the photo (0) or video (1) style and tells the listener.
     */
    fun setCurrentIndex(index: Int) {
        mStyle = index
        mBinding.photo.alpha = if (index == 0) 1f else 0.5f
        mBinding.video.alpha = if (index == 0) 0.5f else 1f
        mARFrameListener?.onStyleSwitch(index)
    }

    /**
     * Starts a video with its counter, which ends it after 7 s; while one runs, ends it now.
     */
    fun openVideoView() {
        val counter = mBinding.countVideoLayout
        if (counter.status()) {
            counter.toggle()
            mBinding.flVideo.visibility = View.GONE
            mARFrameListener?.onVideoCompleteListener()
        } else {
            mBinding.flVideo.visibility = View.VISIBLE
            counter.toggle()
            mARFrameListener?.onTakeVideoListener()
        }
    }

    fun addHolderView(view: View, params: ConstraintLayout.LayoutParams) {
        mBinding.clHolderFrame.addView(view, params)
        showHolder(true)
    }

    fun closeHolderView() {
        showHolder(false)
    }

    /**
     * The holder's panel takes the place of the bottom bar while it shows.
     */
    private fun showHolder(show: Boolean) {
        with(mBinding) {
            clHolderFrame.visibility = if (show) View.VISIBLE else View.GONE
            listOf(mainBtn, photo, video, llGallery, llDressUp)
                .forEach { it.visibility = if (show) View.INVISIBLE else View.VISIBLE }
        }
    }

    override fun onClick(v: View) {
        val listener = mARFrameListener ?: return
        with(mBinding) {
            when (v) {
                back -> listener.onBackListener()
                camera -> listener.onCameraListener()
                llGuide -> listener.onGuideListener()
                llVlog -> listener.onVLogListener()
                llTakePhoto -> listener.onJoinPhotoListener()
                llGallery -> listener.onGalleryListener()
                llDressUp -> {
                    showHolder(true)
                    listener.onDressUpListener()
                }
                mainBtn -> if (mStyle == 0) listener.onTakePhotoListener() else openVideoView()
                photo -> setCurrentIndex(0)
                video -> setCurrentIndex(1)
                tipConfirm -> clTip3.visibility = View.GONE
            }
        }
    }
}
