/*
 * A horizontal elapsed-time display that shows hours, minutes and seconds as six separate digit
 * views, driven by a CountDownTimer used as a one-second ticker. toggle either starts counting or
 * stops it. Each tick adds one second to mMillisUntilCount and redraws the digits through setTime.
 * Once the count reaches ConstantsKt.VIDEO_MAX_DURATION, the view notifies mComplete, stops and
 * resets. Stopping always ends in reset, which returns the counter to -1 and every digit to zero.
 */
package com.alvarex.sxly.ar.sxlyar.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.databinding.ItemVideoCountBinding
import com.alvarex.sxly.ar.sxlyar.listener.OnVideoCompleteListener
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil

class CountDownLayout : LinearLayout {

    /**
     * Notified once the elapsed count reaches the maximum duration, before the counter is stopped
     * and reset.
     */
    var mComplete: OnVideoCompleteListener? = null

    /** 已计时的毫秒数 */
    var mMillisUntilCount: Long = -1

    /** 是否开始计时 */
    private var mIsStart = false

    /**
     * Property initializers run before the constructor body, so the digit views already exist when
     * the constructor calls reset.
     */
    private var mBinding: ItemVideoCountBinding =
        ItemVideoCountBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaced on every start and cancelled by reset, completeCountDown and detach.
     */
    private var mTimer: CountDownTimer? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        reset()
    }

    companion object {
        /**
         * Each constant is the place value of one digit in milliseconds, e.g. TEN_SECOND is 10000,
         * MINUTE is 60000 and HOUSE is 3600000.
         */
        const val SECOND = (1000 * 1).toLong()
        const val TEN_SECOND = SECOND * 10
        const val MINUTE = TEN_SECOND * 6
        const val TEN_MINUTE = MINUTE * 10
        const val HOUSE = TEN_MINUTE * 6
        const val TEN_HOSE = HOUSE * 10
    }

    private fun startCountDown() {
        mIsStart = true
        mTimer?.cancel()
        // With a Long.MAX_VALUE duration the timer keeps ticking each SECOND until it is
        // cancelled. The previous timer is cancelled first so two timers never advance the same
        // count.
        mTimer = object : CountDownTimer(Long.MAX_VALUE, SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                setTime()
                // recording stops automatically after 7 seconds
                if (mMillisUntilCount >= ConstantsKt.VIDEO_MAX_DURATION) {
                    mComplete?.onVideoComplete()
                    completeCountDown()
                    ToastUtil.showToast(R.string.video_recorder_complete)
                }
            }

            override fun onFinish() {
                reset()
            }
        }
        mTimer!!.start()
    }

    private fun completeCountDown() {
        mIsStart = false
        mTimer?.cancel()
        reset()
    }


    @SuppressLint("SetTextI18n")
    private fun setTime() {
        // The count starts at -1, so the first tick gives 999 ms and shows 0 seconds, and the
        // second tick gives 1999 ms and shows 1.
        mMillisUntilCount += SECOND
        // Digits peel off from largest to smallest place. For example, 3725999 ms gives hour
        // digits 0 and 1, leaving 125999. That gives minute digits 0 and 2, leaving 5999, which
        // gives second digits 0 and 5.
        val hourTen = mMillisUntilCount / TEN_HOSE
        // Each digit is compared first, so only changed digits are rewritten.
        if (mBinding.textHour1.text != hourTen.toString()) {
            mBinding.textHour1.text = hourTen.toString()
        }
        val hourBit = (mMillisUntilCount - hourTen * TEN_HOSE) / HOUSE
        if (mBinding.textHour2.text != hourBit.toString()) {
            mBinding.textHour2.text = hourBit.toString()
        }

        val millisLeftTen = mMillisUntilCount - hourTen * TEN_HOSE - hourBit * HOUSE
        val minuteTen = millisLeftTen / TEN_MINUTE
        if (mBinding.textMinute1.text != minuteTen.toString()) {
            mBinding.textMinute1.text = minuteTen.toString()
        }

        val millisLeftBit = millisLeftTen - minuteTen * TEN_MINUTE
        val minuteBit = millisLeftBit / MINUTE
        if (mBinding.textMinute2.text != minuteBit.toString()) {
            mBinding.textMinute2.text = minuteBit.toString()
        }

        val millisLeftSecTen = millisLeftBit - minuteBit * MINUTE
        val secondTen = millisLeftSecTen / TEN_SECOND
        if (mBinding.textSecond1.text != secondTen.toString()) {
            mBinding.textSecond1.text = secondTen.toString()
        }

        val millisLeftSecBit = millisLeftSecTen - secondTen * TEN_SECOND
        val secondBit = millisLeftSecBit / SECOND
        if (mBinding.textSecond2.text != secondBit.toString()) {
            mBinding.textSecond2.text = secondBit.toString()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The timer is cancelled only when the hosting Activity is finishing. The cast requires
        // the context to be an Activity.
        if (mTimer != null && context != null && (context as Activity).isFinishing) {
            mTimer!!.cancel()
        }
    }

    @SuppressLint("SetTextI18n")
    fun reset() {
        mMillisUntilCount = -1
        mTimer?.cancel()
        mBinding.textHour1.text = "0"
        mBinding.textHour2.text = "0"
        mBinding.textMinute1.text = "0"
        mBinding.textMinute2.text = "0"
        mBinding.textSecond1.text = "0"
        mBinding.textSecond2.text = "0"
    }

    /**
     * Reports whether toggle last started counting.
     */
    fun status(): Boolean {
        return mIsStart
    }

    fun toggle() {
        if (mIsStart) {
            completeCountDown()
        } else {
            startCountDown()
        }
    }
}
