/*
 * Shows one generated vlog work. While the server is still combining it, the screen shows the
 * material image and a progress bar fed by a polling request. Once the work reports status 200,
 * the screen switches to an ExoPlayer view with a seek bar and download, share and re-create
 * actions. The intent extras written by start fill isCombineFinished, materalURL and requestId,
 * which the poller, player, download and delete paths all share. SxlyAR.startApp picks the
 * backend: "hqg" uses XrApiRequest, any other value uses VlogRequestInteraction. Downloads are
 * named after the last path segment of the URL, so a file already present counts as saved.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.home.FaceUnityActivity
import com.alvarex.sxly.ar.sxlyar.base.BaseActivity
import com.alvarex.sxly.ar.sxlyar.model.DeleteWork
import com.alvarex.sxly.ar.sxlyar.model.Work
import com.alvarex.sxly.ar.sxlyar.model.WorkState
import com.alvarex.sxly.ar.sxlyar.model.XrWorksRequest
import com.alvarex.sxly.ar.sxlyar.model.XrWorksResponse
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction
import com.alvarex.sxly.ar.sxlyar.request.XrApiRequest
import com.alvarex.sxly.ar.sxlyar.util.CalculateUtil
import com.alvarex.sxly.ar.sxlyar.util.DeviceUtil
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import com.alvarex.sxly.ar.sxlyar.util.saveVideoToPhotoAlbum
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.EffectCommonDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import com.alvarex.sxly.ar.sxlyar.databinding.ActivityVLogDetailBinding
import androidx.collection.ArrayMap
import okhttp3.ResponseBody
import log.Logger
import rx.RxTransformers

class VLogDetailActivity : BaseActivity(), View.OnClickListener {
    private lateinit var mBinding: ActivityVLogDetailBinding
    /**
     * Shortcuts to views of the inflated binding; they can only be read after onCreate has set
     * mBinding.
     */
    private val detail_cancer_combine get() = mBinding.detailCancerCombine
    private val detail_combine_finish_bottom_layout get() = mBinding.detailCombineFinishBottomLayout
    private val detail_combining_bottom_layout get() = mBinding.detailCombiningBottomLayout
    private val detail_down_vlog get() = mBinding.detailDownVlog
    private val detail_image_view get() = mBinding.detailImageView
    private val detail_iv_back get() = mBinding.detailIvBack
    private val detail_re_create_vlog get() = mBinding.detailReCreateVlog
    private val detail_share_vlog get() = mBinding.detailShareVlog
    private val detail_tv_process get() = mBinding.detailTvProcess
    private val detail_video_pause get() = mBinding.detailVideoPause
    private val detail_video_view get() = mBinding.detailVideoView
    private val effect_player_cover get() = mBinding.effectPlayerCover
    private val effect_video_play_time get() = mBinding.effectVideoPlayTime
    private val effect_video_seek get() = mBinding.effectVideoSeek

    /**
     * Delay in milliseconds between two status polls, and before a failed poll is sent again.
     */
    private val RETRY_TIME = 5 * 1000L
    private val TAG = VLogDetailActivity::class.java.simpleName
    private val MSG_DOWN_PROCESS = 1000

    /**
     * 是否合成获取播放
     *
     *
     * 默认false，合成成功成为true
     */
    private var isCombineFinished = false

    /**
     * 素材对应的url
     */
    private var materalURL: String? = null

    /**
     * 合成任务的id
     */
    private var jobId: String? = null

    /**
     * Id of the work on the server. Every poll, delete, read-status call and tracking map is keyed
     * by it, and several paths dereference it with !!.
     */
    private var requestId: String? = null

    /**
     * 是否阅读过合成状态
     */
    private var readStatus = false

    /**
     * Progress dialog shown while the delete request runs; each of the three request outcomes
     * dismisses it.
     */
    private var mDeleteDialog: ProgressDialog? = null

    /**
     * Null until initializePlayer builds it, and null again after releasePlayer; the position loop
     * reads 0 as the position while it is null.
     */
    private var player: ExoPlayer? = null

    /**
     * Playback position in milliseconds, written by the position loop and by a finished seek-bar
     * drag.
     */
    private var currentPosition: Long = 0

    /**
     * Length of the video in milliseconds. 0 means not known yet, and the first reader that needs
     * it fills it from getVideoDuration on materalURL.
     */
    private var mVideoDuration: Long = 0

    /**
     * True while the user drags the seek bar, so the position loop does not move the thumb under
     * the finger.
     */
    private var mOnStartTrackingTouch = false

    /**
     * Set by the player listener on STATE_ENDED and cleared on STATE_READY; the play button and
     * onResume use it to restart from 0.
     */
    private var isStateEnded: Boolean = false

    /**
     * Marks that the player should be replaced on the next play-button tap; onPlayerError sets it
     * again.
     */
    private var isPlayError = true

    //下载中的进度条
    private var mCommonDialog: EffectCommonDialog? = null

    //下载中的文本
    private lateinit var mVlogDownProcessText: String

    //下载mDownDisposable
    private var mDownDisposable: Disposable? = null

    /**
     * Runs the position loop on the main thread; onPause and onDestroy clear all of its callbacks
     * to stop that loop.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_DOWN_PROCESS -> {
                    val percent: Int = msg.arg1
                    if (mCommonDialog != null) {
                        mCommonDialog!!.setMessage(
                            String.format(
                                mVlogDownProcessText,
                                "$percent%"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Interval of the position loop in milliseconds, also the delay of the clear that onPause
     * posts.
     */
    private val POSITION_UPDATE_DELAY = 300L

    /**
     * Position loop: reads the player position, turns it into a 0 to 100 seek-bar value and
     * reposts itself every 300 ms. For example, 4500 ms of a 30000 ms video gives 4500 / 30000.0 *
     * 100 = 15.
     */
    private val run: Runnable = object : Runnable {
        override fun run() {
            currentPosition = if (player == null) 0 else player!!.currentPosition
            if (mVideoDuration == 0L) {
                // The duration is fetched here only once and then kept, which needs materalURL to
                // be set.
                mVideoDuration = getVideoDuration(materalURL!!)
            }
            val percent = (currentPosition / (mVideoDuration * 1.0) * 100).toInt()

            if (!mOnStartTrackingTouch) {
                effect_video_seek.progress = percent
            }

            // The time text follows playback even during a drag; only the thumb is held still.
            effect_video_play_time.text = CalculateUtil.INSTANCE.formatListMillSecond(currentPosition.toInt())

            mHandler.postDelayed(this, POSITION_UPDATE_DELAY)
        }

    }

    /**
     * 视频合成请求重试
     */
    private fun retryGetCombineState() {
        // Polls the hqg backend for this work. Each response updates the bar, and repeatWhen
        // subscribes again 5000 ms after each completed request until isCombineFinished is true.
        XrApiRequest.api.getWork(
            XrWorksRequest(
                SxlyAR.userId,
                null,
                null,
                null,
                null,
                requestId
            )
        ).compose(RxTransformers.ioToMain())
            // A failed poll is tried again after RETRY_TIME.
            .retryWhen { errors -> errors.delay(RETRY_TIME, TimeUnit.MILLISECONDS) }
            .repeatWhen { objectObservable ->
                objectObservable.flatMap {
                    // onNext has already handled the last response, so a status 200 seen there
                    // stops the loop at this check. The error is raised downstream of retryWhen,
                    // so it is not retried.
                    if (isCombineFinished) {
                        Logger.log(TAG, "isCombineFinished: true")
                        Observable.error<Any>(Throwable("success"))
                    } else {
                        Logger.log(TAG, "isCombineFinished: false")
                        Observable.just(100).delay(RETRY_TIME, TimeUnit.MILLISECONDS)
                    }
                }
            }.subscribe(object : Observer<ResponseResult<XrWorksResponse>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    // Adding the subscription to mCompositeDisposable lets cancerCombine stop the
                    // poll with clear().
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ResponseResult<XrWorksResponse>) {
                    if (t.success && t.data != null) {
                        // Status 200 means the combined video is ready. Its URL replaces the
                        // material image URL, so the player, download and share all use the video.
                        if (t.data!!.status == 200) {
                            isCombineFinished = true
                            materalURL = t.data!!.videoUrl
                            setProcess(1f)
                            setCombineFinishedView()
                        } else {
                            // Progress under 10 still shows 10%, the same as the bar set in
                            // onCreate. Otherwise one is added, so 49 shows as 0.5 of the bar.
                            if (t.data!!.progress!! < 10) {
                                setProcess(0.1f)
                            } else {
                                setProcess((t.data!!.progress!! + 1) / 100f)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // "success" is the sentinel raised in repeatWhen to stop polling, so it is
                    // only logged. Failed polls are retried above and do not reach here.
                    if (e.message == "success") {
                        Logger.log(TAG, "combine success")
                    } else {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * 视频合成请求重试
     */
    private fun retryGetCombineStateBLY() {
        // Polling for the non-hqg backend; requestId must be non-null here because it is
        // dereferenced with !!.
        VlogRequestInteraction.getWork(requestId!!)
            .retryWhen { errors -> errors.delay(RETRY_TIME, TimeUnit.MILLISECONDS) }
            .repeatWhen { objectObservable ->
                objectObservable.flatMap {
                    // Same rules as retryGetCombineState: the "success" error ends polling, any
                    // other item resubscribes after 5000 ms, and a failed poll is tried again.
                    if (isCombineFinished) {
                        Logger.log(TAG, "isCombineFinished: true")
                        Observable.error<Any>(Throwable("success"))
                    } else {
                        Logger.log(TAG, "isCombineFinished: false")
                        Observable.just(1).delay(RETRY_TIME, TimeUnit.MILLISECONDS)
                    }
                }
            }
            .subscribe(object : Observer<ResponseResult<Work?>> {
                override fun onError(e: Throwable) {
                    if (e.message == "success") {
                        Logger.log(TAG, "combine success")
                    } else {
                        e.printStackTrace()
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onComplete() {
                }

                override fun onNext(t: ResponseResult<Work?>) {
                    if (t.success && t.data != null) {
                        if (t.data?.status == 200) {
                            isCombineFinished = true
                            materalURL = t.data?.videoUrl
                            setProcess(1f)
                            setCombineFinishedView()
                        } else {
                            // Progress below 10 is raised to 10 before the +1 is added, so 3 shows
                            // as 11 / 100 = 0.11 of the bar, a little ahead of the hqg path's 0.1.
                            if (t.data!!.progress < 10) {
                                t.data!!.progress = 10
                            }

                            setProcess((t.data!!.progress + 1) / 100f)
                        }
                    }
                }

            })
    }

    /**
     * 取消合成任务
     */
    private fun cancerCombine() {
        // Asks for confirmation first; only the OK button clears the polling subscriptions and
        // sends the delete.
        showDeleteDialog("取消合成", "是否确认取消合成") { dialogInterface, _ ->
            dialogInterface.dismiss()
            // Disposes the status poll, and any read-status call still running, before the delete
            // starts, so no later poll response changes the screen.
            mCompositeDisposable.clear()
            deleteVlog(
                getString(R.string.effect_combine_cancering),
                getString(R.string.effect_combine_cancer_success),
                getString(R.string.effect_combine_cancer_fail)
            )
        }
    }

    /**
     * 删除合成任务
     */
    private fun deleteVlog(message: String, successText: String, errorText: String) {
        // Deletes the work on the server behind a progress dialog that an outside touch cannot
        // close; the caller supplies the progress, success and failure texts.
        mDeleteDialog = ProgressDialog(this)
        mDeleteDialog!!.setMessage(message)
        mDeleteDialog!!.setCanceledOnTouchOutside(false)
        mDeleteDialog!!.show()
        XrApiRequest.api
            .deleteWork(
                XrWorksRequest(
                    SxlyAR.userId,
                    null,
                    null,
                    null,
                    null,
                    requestId
                )
            )
            .compose(RxTransformers.ioToMain()).subscribe(object : Observer<ResponseResult<Any>> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ResponseResult<Any>) {
                    // Only a data value equal to "success" counts as deleted; any other response
                    // shows errorText and keeps the screen open.
                    if (t.success && t.data != null && t.data == "success") {
                        showToast(successText)
                        mDeleteDialog?.dismiss()
                        // finish only schedules the close, so the RxBus post after it still runs
                        // and tells the previous screen to drop the work.
                        finish()

                        //通知上个界面更新数据.
                        RxBus.INSTANCE.post(DeleteWork(requestId!!))
                    } else {
                        showToast(errorText)
                        mDeleteDialog?.dismiss()
                    }
                }

                override fun onError(e: Throwable) {
                    // Request failures show the shared network-error text rather than errorText.
                    showToast(getString(R.string.effect_common_net_error_text))
                    mDeleteDialog?.dismiss()
                }
            })
    }

    /**
     * Builds a two-button confirmation. The negative button only dismisses, and okListener
     * receives the dialog so it can dismiss it itself.
     */
    private fun showDeleteDialog(title: String, tip: String, okListener: (DialogInterface, Int) -> Unit) {
        val builder = EffectCommonDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(tip)
        builder.setNegativeButton { dialog, which -> dialog.dismiss() }
        builder.setPositiveButton(resources.getString(R.string.effect_dialog_ok)) { dialog, which ->
            okListener(dialog, which)
        }
        builder.create().show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBinding = ActivityVLogDetailBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // The bar starts at 10% before the first poll answers.
        setProcess(0.1f)
        // Missing extras default to not finished, not read, and duration 0, which means unknown.
        isCombineFinished = intent.getBooleanExtra(IS_COMBINE_FINISHED, false)
        materalURL = intent.getStringExtra(MATERAL_URL)
        requestId = intent.getStringExtra(REQUEST_ID)
        jobId = intent.getStringExtra(JOB_ID)
        readStatus = intent.getBooleanExtra(READ_STATUS, false)
        mVideoDuration = intent.getLongExtra(DURATION, 0)
        // initView must run after the extras are read, because both of its branches use materalURL
        // and requestId.
        initView()
        TrackHelper.track("page", "VideoDetail")
    }

    /**
     * Chooses between the finished player view and the combining view with the image and a poll,
     * then routes all six buttons to onClick.
     */
    private fun initView() {
        if (isCombineFinished) {
            setCombineFinishedView()
        } else {
            detail_image_view.visibility = View.VISIBLE
            Glide.with(this).load(materalURL).into(detail_image_view)
            // Only the exact value "hqg" selects the XrApiRequest poll; every other value uses the
            // other backend.
            if (SxlyAR.startApp == "hqg") {
                retryGetCombineState()
            } else {
                retryGetCombineStateBLY()
            }
        }
        detail_cancer_combine.setOnClickListener(this)
        detail_video_pause.setOnClickListener(this)
        detail_iv_back.setOnClickListener(this)
        detail_down_vlog.setOnClickListener(this)
        detail_share_vlog.setOnClickListener(this)
        detail_re_create_vlog.setOnClickListener(this)
    }

    /**
     * Switches to the playback layout. It is reached from initView or from a poll that saw status
     * 200, and it sets isCombineFinished so a running poll stops at its next check.
     */
    private fun setCombineFinishedView() {
        isCombineFinished = true
        detail_combining_bottom_layout.visibility = View.GONE
        detail_combine_finish_bottom_layout.visibility = View.VISIBLE
        // The read-status request is sent only when the work was not marked read at launch.
        if (!readStatus) {
            readStatusUpdate()
        }
        setProcess(1f)
        detail_image_view.visibility = View.GONE
        detail_video_view.visibility = View.VISIBLE
        // Tapping the cover pauses playback and shows the play button, which resumes playback
        // through onClick.
        effect_player_cover.setOnClickListener {
            val map = ArrayMap<String, String>()
            map.put("workID", requestId)
            TrackHelper.track("video", "pause", map)
            player?.let {
                it.playWhenReady = false
            }
            detail_video_pause.visibility = View.VISIBLE
        }

        effect_video_seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mOnStartTrackingTouch = true
            }

            // Releasing the thumb pauses playback and seeks to that share of the duration:
            // progress 40 of a 30000 ms video gives 30000 * 0.4 = 12000 ms.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mOnStartTrackingTouch = false
                player?.playWhenReady = false
                detail_video_pause.visibility = View.VISIBLE
                if (mVideoDuration == 0L) {
                    mVideoDuration = getVideoDuration(materalURL!!)
                }

                currentPosition = (mVideoDuration * (seekBar!!.progress / 100.0)).toLong()
                player?.seekTo(currentPosition)
                effect_video_play_time.text = CalculateUtil.INSTANCE.formatListMillSecond(currentPosition.toInt())

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

        })

        // Builds and auto-starts the player; it does nothing if a player already exists.
        initializePlayer()

        val map = ArrayMap<String, String>()
        map.put("workID", requestId)
        map.put("actionType", "init")
        TrackHelper.track("video", "play", map)
    }

    /**
     * Sets the progress view's width to a share of the window width minus the dp80 margin. With a
     * 1080 px window and a 240 px margin, 0.45 gives 840 * 0.45 = 378 px, and any value above 1 is
     * held at the full 840 px.
     */
    private fun setProcess(progress: Float) {
        val width = DeviceUtil.getWindowWidth(this)
        val totalWidth = width - resources.getDimensionPixelSize(R.dimen.dp80)
        val layoutParams = detail_tv_process.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = (totalWidth * if (progress > 1) 1f else progress).toInt()
        detail_tv_process.layoutParams = layoutParams
    }

    /**
     * Every tap builds a tracking map keyed by requestId; only the branches that send tracking use
     * it.
     */
    override fun onClick(v: View?) {
        val map = ArrayMap<String, String>()
        map.put("workID", requestId)

        when (v?.id) {
            detail_cancer_combine.id -> {
                cancerCombine()
            }

            detail_video_pause.id -> {
                detail_video_pause.visibility = View.GONE
                // isPlayError starts true, so the first tap builds the player. After a playback
                // error, releasing player makes initializePlayer build a new one, since it only
                // builds when player is null.
                if (isPlayError) {
                    releasePlayer()
                    isPlayError = false
                    initializePlayer()
                } else {
                    // After the video has ended, play restarts from the beginning instead of
                    // staying at the end.
                    if (isStateEnded) {
                        player?.seekTo(0)
                    }
                    player?.playWhenReady = true

                    map.put("actionType", "manual")
                    TrackHelper.track("video", "play", map)
                }
            }

            detail_iv_back.id -> {
                finish()
            }

            detail_down_vlog.id -> {
                TrackHelper.track("video", "save", map)
                // A file with this name already in the vlog directory counts as saved, so no
                // second download starts.
                val file = File(ConstantsKt.getAppVlogVideoDir(), getVlogFileName())
                if (file.exists()) {
                    showToast(getString(R.string.effect_vlog_save_photo_text))
                } else {
                    downVlog()
                }
            }

            detail_share_vlog.id -> {
                TrackHelper.track("video", "share", map)
                shareVlog()
            }

            detail_re_create_vlog.id -> {
                FaceUnityActivity.launch(this)
            }
        }
    }

    /**
     * Shares the local copy if it exists; otherwise it downloads the file first and shares it once
     * it is written.
     */
    private fun shareVlog(){
        val file = File(ConstantsKt.getAppVlogVideoDir(), getVlogFileName())
        if (file.exists()) {
            loadSystemShareDialog(file)
        } else {
            downVlog(true)
        }

    }

    /**
     * @param shouldShare 下载成功之后是否要分享
     */
    @SuppressLint("StringFormatMatches")
    private fun downVlog(shouldShare: Boolean = false) {
        // Kept in a field because saveVlog formats every progress update with the same text, so
        // downVlog must run before saveVlog.
        mVlogDownProcessText = resources.getString(R.string.effect_vlog_down_process)
        var builder: EffectCommonDialog.Builder =
            EffectCommonDialog.Builder(this)
                .setTitle("VLog下载")
                .setMessage(
                    String.format(
                        mVlogDownProcessText,
                        "1%"
                    )
                )
        // The cancel button dismisses the dialog and disposes the download subscription held in
        // mDownDisposable.
        mCommonDialog =
            builder.setNegativeButton { dialog, which ->
                if (mCommonDialog != null) {
                    mCommonDialog!!.dismiss()
                }
                if (mDownDisposable != null) {
                    mDownDisposable!!.dispose()
                }
            }
                .create()

        // The file is written in onNext on whatever thread delivers the body, and all dialog and
        // toast work goes back through runOnUiThread.
        VlogRequestInteraction.downloadResource(materalURL!!)
            .subscribe(object : Observer<ResponseBody> {
                override fun onComplete() {

                }

                override fun onSubscribe(d: Disposable) {
                    mDownDisposable = d
                    // The dialog is shown when the subscription starts, which is also when the
                    // disposable that cancel uses is stored.
                    mCommonDialog!!.show()
                }

                override fun onNext(responseBody: ResponseBody) {
                    val file = saveVlog(responseBody)
                    runOnUiThread {
                        mCommonDialog!!.dismiss()
                        // saveVlog returns null after any write failure, and that case shows the
                        // network-error text.
                        if (file == null) {
                            showToast(getString(R.string.effect_common_net_error_text))
                        } else if (shouldShare) {
                            loadSystemShareDialog(file)
                        } else {
                            showToast(getString(R.string.effect_vlog_save_photo_text))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        showToast(getString(R.string.effect_common_net_error_text))
                        mCommonDialog!!.dismiss()
                    }
                }
            })
    }

    /**
     * Takes the text after the last slash of materalURL, so a/b/clip.mp4 gives clip.mp4, and a URL
     * with no slash is used whole. Download, share and the exists check all depend on this one
     * name.
     */
    private fun getVlogFileName(): String {
        return materalURL!!.substring(materalURL!!.lastIndexOf("/") + 1)
    }

    private fun loadSystemShareDialog(file:File) {
        // The authority is the package name plus .ar.fileprovider, which has to match a
        // FileProvider declared for the app, or getUriForFile throws.
        val contentUri = FileProvider.getUriForFile(this, "$packageName.ar.fileprovider", file)
        val intent: Intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra(Intent.EXTRA_STREAM, contentUri)
        intent.type = "video/*"
        startActivity(Intent.createChooser(intent, "分享"))
    }

    /**
     * 更新作品的已读状态
     */
    private fun readStatusUpdate() {
        // Picks the read-status request by the same startApp rule as the poll; both branches give
        // an Observable of ResponseResult<Any>.
        val observable = if (SxlyAR.startApp == "hqg") {
            XrApiRequest.api.readStatusUpdate(
                XrWorksRequest(
                    SxlyAR.userId,
                    null,
                    null,
                    null,
                    null,
                    requestId
                )
            ).compose(RxTransformers.ioToMain())
        } else {
            VlogRequestInteraction.readStatusUpdate(requestId!!)
        }

        observable.subscribe(object : Observer<ResponseResult<Any>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            override fun onNext(t: ResponseResult<Any>) {
                if (t.success) {
                    // Posts WorkState with requestId over RxBus so listeners can mark the work
                    // read; a failed request is dropped without any message.
                    RxBus.INSTANCE.post(WorkState(requestId!!))
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }
        })
    }

    /**
     * Every close through finish is tracked as a back action from VideoDetail, including the close
     * after a successful delete.
     */
    override fun finish() {
        super.finish()
        val map = ArrayMap<String, String>()
        map.put("page", "VideoDetail")
        TrackHelper.track("app", "back", map)
    }

    /**
     * Stops the position loop, cancels a running download and frees the player.
     */
    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)

        if (mDownDisposable != null) {
            mDownDisposable?.dispose()
        }
        releasePlayer()
    }

    /**
     * Streams the body into the vlog file in 1 MiB chunks, posts a percentage to the dialog after
     * each chunk, then adds the file to the photo album. For example, 3 MiB of a 10 MiB body gives
     * 3145728 * 100 / 10485760 = 30%.
     */
    private fun saveVlog(responseBody: ResponseBody): File? {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        var file: File? = null
        try {
            val total = responseBody.contentLength()
            var sum: Long = 0
            inputStream = responseBody.byteStream()
            file = File(ConstantsKt.getAppVlogVideoDir(), getVlogFileName())
            fos = FileOutputStream(file)
            val buf = ByteArray(1024 * 1024)
            var len = 0

            // 下载进度在主线程上更新到对话框
            while (inputStream.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
                sum += len.toLong()
                val percent = (sum * 100 / total).toInt()
                runOnUiThread {
                    if (mCommonDialog != null) {
                        mCommonDialog!!.setMessage(
                            String.format(
                                mVlogDownProcessText,
                                "$percent%"
                            )
                        )
                    }
                }
            }

            val abs = file.absolutePath

            saveVideoToPhotoAlbum(this, abs, 0L)


            return file

        } catch (e: Exception) {
            e.printStackTrace()
            // A broken download leaves no partial file that later taps would take as saved.
            file?.delete()
        } finally {
            // Both streams are closed whether the copy ends normally or fails.
            inputStream?.close()
            fos?.close()
        }
        return null;
    }

    /**
     * Pauses playback and schedules a clear of every Handler callback 300 ms later, so the
     * position loop keeps running until that clear removes it.
     */
    override fun onPause() {
        super.onPause()
        player?.let {
            it.playWhenReady = false
        }
        detail_video_pause.visibility = View.VISIBLE
        mHandler.postDelayed({
            mHandler.removeCallbacksAndMessages(null)
        }, POSITION_UPDATE_DELAY)
    }

    /**
     * When the screen returns, a video that had ended is rewound and left paused with the play
     * button shown.
     */
    override fun onResume() {
        super.onResume()
        if (player != null) {
            if (isStateEnded) {
                player?.playWhenReady = false
                player?.seekTo(0)
                detail_video_pause.visibility = View.VISIBLE
            }
        }

        // Drops the clear that a pause within the last 300 ms left pending, with any older loop.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post(run)
    }

    /**
     * Builds the player only when none exists, attaches it to the view without on-screen controls,
     * and prepares the progressive source for materalURL with autoplay on.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(
                this
            ).setTrackSelector(DefaultTrackSelector()).build()

            detail_video_view.player = player
            detail_video_view.useController = false


            val uri = Uri.parse(materalURL)
            val mediaSource = buildMediaSource(uri)
            player?.addListener(object : Player.EventListener {
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> {
                        }

                        Player.STATE_IDLE -> {
                        }

                        Player.STATE_READY -> {
                            isStateEnded = false
                        }

                        // Reaching the end shows the play button, which then restarts playback
                        // from 0.
                        Player.STATE_ENDED -> {
                            isStateEnded = true
                            detail_video_pause.visibility = View.VISIBLE
                        }
                    }
                }

                // A failed load marks the player to be rebuilt on the next play tap and shows the
                // play button for that retry.
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    isPlayError = true
                    Logger.e(TAG, "exoplayer onPlayerError:${error.message ?: ""}")
                    ToastUtil.showToast("视频加载失败，请检查网络连接状态")
                    detail_video_pause.visibility = View.VISIBLE
                }

            })

            // prepare is called with resetPosition false and resetState true.
            player!!.prepare(mediaSource, false, true)
            player!!.playWhenReady = true //auto play
        }
    }

    /**
     * Plays materalURL as a single progressive file through a default data source whose user agent
     * is built from "Multimedia".
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(
                this,
                Util.getUserAgent(this, "Multimedia")
            )
        )
            .createMediaSource(uri)
    }

    /**
     * Stops and releases the player and sets it to null, so that initializePlayer can build a
     * fresh one.
     */
    private fun releasePlayer() {
        if (player != null) {
            player!!.stop()
            player!!.release() // 释放资源
            player = null
        }
    }

    companion object {
        private val IS_COMBINE_FINISHED = "isCombineFinished"
        private val MATERAL_URL = "materalURL"
        private val REQUEST_ID = "requestId"
        private val READ_STATUS = "readStatus"
        private val DURATION = "duration"

        private val JOB_ID = "jobId"

        /**
         * Starts the screen with every value that onCreate reads back; a duration of 0 makes the
         * screen fetch it later from the video.
         */
        fun start(
            context: Context,
            isCombineFinished: Boolean,
            requestId: String,
            url: String,
            readStatus: Boolean,
            duration: Long,
            jobId: String
        ) {
            val intent: Intent = Intent(context, VLogDetailActivity::class.java)
            intent.putExtra(IS_COMBINE_FINISHED, isCombineFinished)
            intent.putExtra(MATERAL_URL, url)
            intent.putExtra(REQUEST_ID, requestId)
            intent.putExtra(READ_STATUS, readStatus)
            intent.putExtra(DURATION, duration)
            intent.putExtra(JOB_ID, jobId)
            context.startActivity(intent)
        }
    }
}
