package com.alvarex.sxly.ar.sxlyar.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.alvarex.sxly.ar.sxlyar.databinding.ArGuideScanLayoutBinding

/**
 * The scan guide: a frame around the scene's image with a line sweeping up and down over it while
 * the animation plays.
 */
class ArGuideScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private val mBinding = ArGuideScanLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private var mAnimator: ObjectAnimator? = null

    fun playAnimate() {
        stopAnimate()
        val line = mBinding.arGuideScanLine
        mBinding.arGuideScanLine.visibility = View.VISIBLE
        // The sweep's end needs the laid-out height: before the first layout it starts after it.
        if (mBinding.arGuideScanView.height == 0) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
                    removeOnLayoutChangeListener(this)
                    if (line.visibility == View.VISIBLE) playAnimate()
                }
            })
            return
        }
        mAnimator = ObjectAnimator.ofFloat(line, "translationY", 0f, (mBinding.arGuideScanView.height - line.height).toFloat()).apply {
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnimate() {
        mAnimator?.cancel()
        mAnimator = null
        mBinding.arGuideScanLine.translationY = 0f
        mBinding.arGuideScanLine.visibility = View.INVISIBLE
    }
}
