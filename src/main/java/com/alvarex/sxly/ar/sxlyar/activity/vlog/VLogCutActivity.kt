/*
 * Lets the user pick a clip from a longer video by scrolling a thumbnail strip, then cuts that
 * clip with FFmpeg and passes the result to uploadAndCreateVlog. Scrolling the CutView turns pixel
 * offsets into mSeekTime, which seeks and pauses the player. While playing, the run loop moves a
 * progress marker across the strip and stops playback once VIDEO_MAX_DURATION has elapsed past
 * mSeekTime. setCutView must run, through initVideoView, before the marker code, because it
 * creates mCutView and sets the milliseconds-per-pixel ratio.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.collection.ArrayMap
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.EffectCommonDialog
import com.alvarex.sxly.ar.sxlyar.view.thumbnail.CutView
import com.alvarex.sxly.ar.sxlyar.view.thumbnail.THUMB_IMAGE_DURATION
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File
import log.Logger

class VLogCutActivity : VLogPreviewActivity() {
	private var mCutView: CutView? = null
	/**
	 * Layout params are fetched once from the CutView's progress view and then reused by both run
	 * and scrollToEnd.
	 */
	private var mPlayProcessViewParams: RelativeLayout.LayoutParams? = null
	/**
	 * Milliseconds per pixel of the thumbnail strip; it stays 1.0 until setCutView replaces it.
	 */
	private var durationAndWidthProportion = 1.0
	private val MARKER_UPDATE_DELAY = 100L
	private val mHandler = Handler()
	
	val TAG: String = VLogCutActivity::class.java.simpleName
	
	companion object {
		/**
		 * duration defaults to 0 when the caller does not know it.
		 */
		fun start(context: Context, path: String, isVideo: Boolean, duration: Long = 0) {
			val intent = Intent(context, VLogCutActivity::class.java)
			intent.putExtra(PATH, path)
			intent.putExtra(IS_VIDEO, isVideo)
			intent.putExtra(DURATION, duration)
			context.startActivity(intent)
		}
	}
	
	override fun handlerPlayerStateReady() {
		super.handlerPlayerStateReady()
		// The marker loop starts only for videos longer than the allowed clip, so short ones get
		// no moving marker.
		if (mDuration > ConstantsKt.VIDEO_MAX_DURATION)
			mHandler.post(run)
	}
	
	override fun handlerPlayerStateEnded() {
		super.handlerPlayerStateEnded()
		// Clears any pending run so the loop cannot move the marker back after it is pinned to the
		// end.
		mHandler.removeCallbacksAndMessages(null)
		mHandler.post { scrollToEnd() }
	}
	
	// Moves the play-progress marker and pauses playback 7 s after the seek point
	var run = object : Runnable {
		override fun run() {
			var currentPosition = 0L
			if (player != null) {
				currentPosition = player!!.currentPosition
			}
			// For example, at 25 ms per pixel, a position 2500 ms past mSeekTime puts the marker
			// 100 px from the left.
			val distance = ((currentPosition - mSeekTime) / durationAndWidthProportion).toInt()
			Logger.log(TAG, "currentPosition:" + currentPosition + "   mSeekTime:" + mSeekTime)
			if (mCutView != null) {
				if (null == mPlayProcessViewParams) {
					mPlayProcessViewParams = mCutView!!.getCurrentPlayProcessView().layoutParams as RelativeLayout.LayoutParams
				}
				mPlayProcessViewParams!!.leftMargin = distance
				mCutView!!.getCurrentPlayProcessView().layoutParams = mPlayProcessViewParams
			}
			// Once the played span reaches the clip limit, playback pauses and the loop ends by
			// not reposting itself.
			if (currentPosition - mSeekTime >= ConstantsKt.VIDEO_MAX_DURATION) {
				isPlayEnd = true
				player?.playWhenReady = false
				mBinding.previewVideoPause.visibility = View.VISIBLE
				scrollToEnd()
			} else {
				mHandler.postDelayed(this, MARKER_UPDATE_DELAY)
			}
		}
	}
	
	
	private fun scrollToEnd() {
		if (null == mPlayProcessViewParams) {
			mPlayProcessViewParams = mCutView!!.getCurrentPlayProcessView().layoutParams as RelativeLayout.LayoutParams
		}
		// Subtracting 4 px keeps the marker just inside the right edge of the progress layout.
		mPlayProcessViewParams!!.leftMargin = findViewById<RelativeLayout>(R.id.cut_play_process_layout).width - 4
		mCutView!!.getCurrentPlayProcessView().layoutParams = mPlayProcessViewParams
	}
	
	private fun setCutView() {
		val width = resources.getDimensionPixelSize(R.dimen.dp40)
		// Each thumbnail is dp40 wide and spans THUMB_IMAGE_DURATION, so dividing gives
		// milliseconds per pixel.
		durationAndWidthProportion = THUMB_IMAGE_DURATION / (width * 1.0)
		mCutView = CutView(this)
		mCutView!!.loadThumbnailInfos(mPath)
		// status 0: scrolling stopped, resume from the new position; status 1: scrolling, pause
		mCutView!!.setScrollListener { status, distance ->
			mSeekTime = (distance * durationAndWidthProportion).toLong()
			// Any status other than 0 or 1 updates mSeekTime but leaves playback unchanged.
			when (status) {
				0 -> {
					mBinding.previewVideoPause.visibility = View.GONE
					player?.seekTo(mSeekTime)
					player?.playWhenReady = true
				}
				1 -> {
					mBinding.previewVideoPause.visibility = View.VISIBLE
					player?.playWhenReady = false
				}
			}
		}
		mBinding.previewCutView.visibility = View.VISIBLE
		mBinding.previewCutView.addView(mCutView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
	}
	
	private fun cutVideo(output: String, listener: RxFFmpegInvoke.IFFmpegListener) {
		isCancer = false
		// -ss takes seconds, so 6500 ms becomes 6.5, and -t cuts a 7-second clip; -y overwrites
		// the empty file made beforehand.
		val cmd = "ffmpeg -y -ss ${mSeekTime / 1000.0} -t 7 -i $mPath $output"
		val command = cmd.split(" ").toTypedArray()
		player?.playWhenReady = false
		mBinding.previewVideoPause.visibility = View.VISIBLE
		// Cancelling does not stop the FFmpeg run; it only sets isCancer, so onFinish skips the
		// upload, and it resumes playback.
		mHandlerVideoDialog = EffectCommonDialog.Builder(this)
				.setNegativeButton(DialogInterface.OnClickListener { _, _ ->
					isCancer = true
					mHandlerVideoDialog?.dismiss()
					player?.playWhenReady = true
					mBinding.previewVideoPause.visibility = View.GONE
				})
				.create()
		mHandlerVideoDialog?.show()
		ThreadUtils.execute {
			RxFFmpegInvoke.getInstance().runCommand(command, listener)
		}
	}
	
	override fun initVideoView() {
		super.initVideoView()
		setCutView()
		mBinding.previewTvCreate.text = getString(R.string.effect_cut_end_create_text)
		mBinding.previewTip.text = resources.getText(R.string.preview_cut_tip)
		mBinding.previewTvCreate.setOnClickListener {
			TrackHelper.track("camera", "cut")
			// A millisecond timestamp names the output, and the file is created before FFmpeg
			// writes to it.
			val path = "${ConstantsKt.getAppCutVideoDir()}/${System.currentTimeMillis()}.mp4"
			File(path).createNewFile()
			cutVideo(path, object : RxFFmpegInvoke.IFFmpegListener {
				override fun onProgress(progress: Int, progressTime: Long) {
				}
				
				override fun onFinish() {
					Logger.log(TAG, "cut end")
					runOnUiThread {
						// Checked on the UI thread so that a cancel made while FFmpeg was still
						// running stops the upload.
						if (!isCancer)
							uploadAndCreateVlog(path)
					}
				}
				
				override fun onCancel() {
				}
				
				override fun onError(msg: String?) {
					// As a cancel does, the dialog closes and playback goes on, and the user is told.
					runOnUiThread {
						mHandlerVideoDialog?.dismiss()
						player?.playWhenReady = true
						mBinding.previewVideoPause.visibility = View.GONE
						showToast(getString(R.string.effect_cut_error))
					}
				}
			})
		}
	}
	
	override fun finish() {
		super.finish()
		// The back event is tracked with the page name after the activity finishes.
		val map = ArrayMap<String, String>()
		map["page"] = "VideoCut"
		TrackHelper.track("app", "back", map)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		if (mCutView != null) {
			mCutView!!.destroy()
		}
		// Drops pending marker updates so run does not touch views after destruction.
		mHandler.removeCallbacksAndMessages(null)
	}
	
	
}
