/*
 * Shows a chosen photo or recorded video for preview, then uploads it with a thumbnail to OSS
 * object storage and asks the server to create a vlog job from the two URLs. initView copies the
 * launch extras into companion fields, shows an image with Glide or plays a video with ExoPlayer,
 * and wires the create button. Creating first fetches storage credentials, then starts the media
 * upload and, for a video, a frame grab whose bytes are uploaded as the thumbnail. isFirstUploaded
 * lets whichever upload finishes second call createVLog. A cancel in the progress dialog sets
 * isCancer, so upload callbacks that finish later stop before the job request.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.collection.ArrayMap
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.base.BaseActivity
import com.alvarex.sxly.ar.sxlyar.databinding.ActivityVLogPreviewBinding
import com.alvarex.sxly.ar.sxlyar.model.MaterInfo
import com.alvarex.sxly.ar.sxlyar.model.Meterial
import com.alvarex.sxly.ar.sxlyar.model.OssInfo
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction
import com.alvarex.sxly.ar.sxlyar.util.OssClientHandler
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getImageWidthAndHeight
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import com.alvarex.sxly.ar.sxlyar.util.getVideoWidthAndHeight
import com.alvarex.sxly.ar.sxlyar.util.isImage
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.EffectCommonDialog
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import log.Logger
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.FileDataSource
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Open so subclasses can override handlerPlayerStateReady, handlerPlayerStateEnded and
 * initVideoView, and reuse the protected upload state and uploadAndCreateVlog.
 */
open class VLogPreviewBLYActivity : BaseActivity() {

    private val TAG = "VLogPreviewActivity"

    protected val IMAGE_FORMAT_JPG = ".jpg"

    protected lateinit var mBinding: ActivityVLogPreviewBinding

    /**
     * Set true when the user cancels the progress dialog; upload callbacks that finish afterwards
     * only dismiss the dialog and never create the vlog. They read it on the upload threads.
     */
    @Volatile
    protected var isCancer = false
    /**
     * Set when playback reaches its end or fails; the pause button then seeks back to mSeekTime
     * before resuming, so a finished video replays from the start position instead of staying at
     * its end.
     */
    protected var isPlayEnd = false
    /**
     * Object URL returned by uploadFile when the upload starts, before it completes; both
     * completion callbacks read it as the material URL, so it must be set before either of them
     * calls createVLog.
     */
    protected var mCurrentUploadVideoUrl: String? = null
    /**
     * Start position for playback: initializePlayer seeks here after preparing, and the pause
     * button seeks here after playback has ended.
     */
    protected var mSeekTime: Long = 0

    // 视频和缩略图两个上传中先完成的一个置为 true，后完成的一个负责生成 vlog
    @Volatile
    protected var isFirstUploaded: Boolean = false
    /**
     * For a video this is the URL returned by uploadData; for an image it is set to the media URL
     * in uploadVideo's success callback, because no separate thumbnail is uploaded.
     */
    protected var mCurrentUploadThumbUrl: String? = null
    /**
     * Progress dialog shown while uploading; every failure path and createVLog's result dismiss
     * it, and its negative button cancels.
     */
    protected var mHandlerVideoDialog: EffectCommonDialog? = null
    /**
     * Length of the uploaded video, read in uploadAndCreateVlog and capped in createVLog; it stays
     * 0 for images.
     */
    private var mUploadVideoDuration: Long = 0

    // 上传素材的宽高
    var mVideoWidthAndHeight = listOf(0, 0)
    /**
     * Created only for videos, in initializePlayer, so for images every player?. call does
     * nothing.
     */
    protected var player: ExoPlayer? = null

    protected val ossClientHandler = OssClientHandler()

    /**
     * initView copies the launch extras into these companion fields, so they are shared by every
     * instance and the most recently opened preview overwrites them.
     */
    companion object {
        lateinit var mPath: String

        val PATH = "path"
        val IS_VIDEO = "isVideo"
        val DURATION = "duration"
        val MATERIAL_TYPE = "materialType"
        val SCENE_ID = "sceneId"
        var mIsVideo = false
        var mDuration = 0L
        var mIsPhotoEnter = false
        // duration 0 means the caller has no length and initView measures the file itself;
        // materialType 4 marks a photo entry.
        fun start(
            context: Context,
            path: String,
            isVideo: Boolean,
            duration: Long = 0,
            materialType: Int,
            sceneId: String? = null
        ) {
            val intent = Intent(context, VLogPreviewBLYActivity::class.java)
            intent.putExtra(PATH, path)
            intent.putExtra(IS_VIDEO, isVideo)
            intent.putExtra(DURATION, duration)
            intent.putExtra(MATERIAL_TYPE, materialType)
            intent.putExtra(SCENE_ID, sceneId)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        findViewById<TextView>(R.id.ar_app_bar_title).text = getString(R.string.vlog_preview_title)
        findViewById<ImageView>(R.id.ar_app_bar_back).setOnClickListener { finish() }
        mBinding.previewTvBack.setOnClickListener { finish() }
        mPath = intent.getStringExtra(PATH) ?: ""
        mIsVideo = intent.getBooleanExtra(IS_VIDEO, false)
        mDuration = intent.getLongExtra(DURATION, 0)
        // The material type defaults to 1 when the extra is missing, and only 4 counts as photo
        // entry; 3, for example, gives false.
        mIsPhotoEnter = intent.getIntExtra(
            MATERIAL_TYPE, 1
        ) == 4

        if (mIsVideo && mDuration == 0L) {
            mDuration = getVideoDuration(mPath)
        }
        mBinding.previewTvCreate.setOnClickListener {
            // A video from the photo entry that is longer than VIDEO_MAX_DURATION goes to
            // VLogCutActivity for trimming and this preview closes; any other media, such as a
            // long video from another entry, is uploaded as it is.
            if (mIsPhotoEnter && mIsVideo && mDuration > ConstantsKt.VIDEO_MAX_DURATION) {
                // 跳转裁剪
                VLogCutActivity.start(this@VLogPreviewBLYActivity, mPath, mIsVideo, mDuration)
                this@VLogPreviewBLYActivity.finish()
            } else {
                // Cleared so that a cancel from an earlier attempt does not block this one;
                // playback is paused while the upload runs.
                isCancer = false
                player?.playWhenReady = false
                this@VLogPreviewBLYActivity.mBinding.previewVideoPause.visibility = View.VISIBLE

                // Cancel only sets isCancer and resumes playback; uploads already started keep
                // running, but their success callbacks then only dismiss the dialog.
                mHandlerVideoDialog = EffectCommonDialog.Builder(this)
                    .setNegativeButton { dialog, which ->
                        TrackHelper.track("camera", "cancel")
                        mHandlerVideoDialog?.dismiss()
                        isCancer = true
                        mHandlerVideoDialog = null
                        player?.playWhenReady = true
                        this@VLogPreviewBLYActivity.mBinding.previewVideoPause.visibility = View.GONE
                    }
                    .create()
                mHandlerVideoDialog?.show()

                uploadAndCreateVlog(mPath)
            }
        }
        // Images go to the ImageView and no player is created; videos get the tip text and the
        // player.
        if (!mIsVideo) {
            mBinding.previewImageView.visibility = View.VISIBLE
            Glide.with(this).load(mPath).into(mBinding.previewImageView)
        } else {
            mBinding.previewTip.text = resources.getString(R.string.preview_video_tip)
            initVideoView()
        }
        // Blanks the tip for photo entry, overriding the video tip set just above.
        if (mIsPhotoEnter) {
            mBinding.previewTip.text = ""
        }

        // Tapping the video area pauses playback and shows the pause icon; tapping that icon
        // resumes playback, as wired in initVideoView.
        mBinding.previewVideoClickLayout.setOnClickListener {
            player?.playWhenReady = false
            this@VLogPreviewBLYActivity.mBinding.previewVideoPause.visibility =
                View.VISIBLE
        }
    }

    /**
     * Progressive source read through FileDataSource, so the URI parsed from mPath has to point at
     * a local file.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(FileDataSource.Factory())
            .createMediaSource(uri)
    }

    /**
     * The player is built only while none exists, and is then prepared, started and moved to
     * mSeekTime.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(this).setTrackSelector(DefaultTrackSelector()).build()
            mBinding.previewVideoView.player = player
            mBinding.previewVideoView.useController = false
            val  mContentUri = Uri.parse(mPath)
            val mediaSource = buildMediaSource(mContentUri)
            // resetPosition is false and resetState is true; playback starts at once and then
            // jumps to mSeekTime.
            player!!.prepare(mediaSource, false, true)
            player!!.playWhenReady = true
            player!!.seekTo(mSeekTime)
        }
        // A playback error is handled like the end of playback, so the pause icon appears; READY
        // and ENDED go to the overridable hooks.
        player?.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Logger.error(TAG, "exoplayer onPlayerError:${error.message ?: ""}")
                ToastUtil.showToast("视频加载失败")
                handlerPlayerStateEnded()
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Logger.info(TAG, "playbackState:$playbackState")
                when (playbackState) {
                    //--- 准备中
                    Player.STATE_IDLE -> {

                    }
                    //--- 资源加载中
                    Player.STATE_BUFFERING -> {

                    }
                    //--- 资源加载完毕
                    Player.STATE_READY -> {
                        // 可以播放
                        handlerPlayerStateReady()
                    }
                    //--- 播放完毕
                    Player.STATE_ENDED -> {
                        handlerPlayerStateEnded()
                    }
                }
            }
        })
    }

    private fun releasePlayer() {
        // The player is stopped before it is released, and the field is nulled so later player?.
        // calls do nothing.
        player?.stop()
        player?.release()
        player = null
    }

    /**
     * Grabs a frame through VideoFrameSource on an io thread and receives it there too, so UI work
     * goes through runOnUiThread; an empty array is treated as failure.
     */
    private fun getAndUploadImage(ossInfo: OssInfo, path: String) {
        Observable.create(VideoFrameSource(path))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<ByteArray> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ByteArray) {
                    if (t.isEmpty()) {
                        runOnUiThread {
                            mHandlerVideoDialog?.dismiss()
                            showToast(getString(R.string.effect_upload_file_error))
                        }
                    } else {
                        Logger.info(TAG, "create video thumb File success")
                        // Runs on the io thread; the upload completion callbacks switch to the UI
                        // thread themselves.
                        uploadImage(ossInfo, t)
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        mHandlerVideoDialog?.dismiss()
                        showToast(getString(R.string.effect_upload_file_error))
                    }
                }
            })
    }

    /**
     * Maps the material type extra to the tracking module name: a missing extra defaults to 1,
     * giving "filter", and unknown values give an empty string.
     */
    private fun getMaterialSourcePage(): String {
        return when (intent.getIntExtra(MATERIAL_TYPE, 1)) {
            1 -> "filter"
            2 -> "slam"
            3 -> "AR"
            4 -> "photo"
            else -> ""
        }
    }

    /**
     * Hook for subclasses, called each time the player reports STATE_READY.
     */
    open fun handlerPlayerStateReady() {
    }

    open fun handlerPlayerStateEnded() {
        //--- 播放完毕 暂停按钮
        isPlayEnd = true
        this@VLogPreviewBLYActivity.mBinding.previewVideoPause.visibility = View.VISIBLE
    }

    /**
     * When the file is missing, the activity shows a toast and finishes before any player is
     * created.
     */
    open fun initVideoView() {
        //--- 检查视频是否存在
        val file = File(mPath)
        if (!file.exists()) {
            Toast.makeText(
                this@VLogPreviewBLYActivity,
                resources.getText(R.string.preview_video_not_exist),
                Toast.LENGTH_SHORT
            ).show()
            finish()
            return
        }
        //--- 播放视频
        mBinding.previewVideoView.visibility = View.VISIBLE
        initializePlayer()

        mBinding.previewVideoPause.setOnClickListener {
            this@VLogPreviewBLYActivity.mBinding.previewVideoPause.visibility = View.GONE

            // After playback has ended, a plain resume would stay at the end, so the player seeks
            // back first.
            if (isPlayEnd) {
                player?.seekTo(mSeekTime)
            }
            player?.playWhenReady = true
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated and set before initView, because initView reads mBinding and the
        // app bar views.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBinding = ActivityVLogPreviewBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        initView()

        //埋点
        TrackHelper.track("page",
            "VideoCreate",
            ArrayMap<String, String>().apply {
                put("module", getMaterialSourcePage())
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // super.onDestroy runs first; any exception from releasing the player is ignored.
            releasePlayer()
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        mBinding.previewVideoPause.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first one after onCreate, restarts the video from 0 rather
        // than from mSeekTime.
        player?.seekTo(0)
        player?.playWhenReady = true
        mBinding.previewVideoPause.visibility = View.INVISIBLE
    }

    override fun finish() {
        // Every finish logs a back event, including the ones after a successful create and after
        // the redirect to trimming.
        super.finish()
        //埋点
        TrackHelper.track("app",
            "back",
            ArrayMap<String, String>().apply {
                put("page", "VideoCreate")
            })
    }

    /**
     * Builds a single-item material list from the upload results and the launch extras, then sends
     * it with createJob.
     */
    private fun createVLog(videoFileUrl: String, videoThumbUrl: String) {
        val materList = mutableListOf<MaterInfo>()
        val materialObj = MaterInfo().apply {
            if (mIsVideo) {
                // 时长最多按 7 秒计
                duration = kotlin.math.min(mUploadVideoDuration.toInt(), ConstantsKt.VIDEO_MAX_DURATION) / 1000.0
            }
            // 2 marks a video and 1 an image; the sizes come from the measurement made in
            // uploadAndCreateVlog.
            type = if (mIsVideo) 2 else 1
            startTime = 0
            materialUrl = videoFileUrl
            resolutionWidth = mVideoWidthAndHeight[0]
            resolutionHeight = mVideoWidthAndHeight[1]
        }
        materList.add(materialObj)
        val meterial = Meterial().apply {
            this.thumbUrl = videoThumbUrl
            this.materialList = materList
            this.sceneId = intent.getStringExtra(SCENE_ID)
            // When the extra is missing this defaults to 3, while getMaterialSourcePage and
            // initView default to 1.
            this.materialType = intent.getIntExtra(MATERIAL_TYPE, 3)
        }

        Logger.info(TAG, "create vlog")

        VlogRequestInteraction.createJob(meterial).subscribe(object : Observer<ResponseResult<Any>> {
            override fun onSubscribe(d: Disposable) {
                mCompositeDisposable.add(d)
            }

            // On success the vlog list opens and this screen closes; otherwise the server's
            // message is shown and the user stays here.
            override fun onNext(t: ResponseResult<Any>) {
                mHandlerVideoDialog?.dismiss()
                if (t.success) {
                    Logger.info(TAG, "create vlog success")
                    VLogListActivity.launch(this@VLogPreviewBLYActivity)
                    finish()
                } else {
                    showToast(t.msg)
                }
            }

            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
                mHandlerVideoDialog?.dismiss()
                showToast(getString(R.string.effect_net_error))
            }

        })
    }

    /**
     * Protected so subclasses can start the same flow; credentials are fetched first, and neither
     * upload can begin without them.
     */
    protected fun uploadAndCreateVlog(path: String) {
        TrackHelper.track("camera",
            "create",
            ArrayMap<String, String>().apply {
                put("module", getMaterialSourcePage())
            })

        VlogRequestInteraction.getOssInfo()
            .subscribe(object : Observer<ResponseResult<OssInfo>> {

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ResponseResult<OssInfo>) {
                    if (t.success && t.data != null) {
                        // If the user cancelled before the credentials arrived, nothing is
                        // uploaded; the cancel already closed the dialog.
                        if (!isCancer) {
                            // The flag is reset for this attempt. An image has no separate
                            // thumbnail upload, so it is set true at once and the media upload
                            // alone triggers createVLog.
                            isFirstUploaded = false
                            if (path.isImage()) {
                                mVideoWidthAndHeight = getImageWidthAndHeight(path)
                                isFirstUploaded = true
                            } else {
                                mVideoWidthAndHeight = getVideoWidthAndHeight(path)
                                mUploadVideoDuration = getVideoDuration(path)
                                // Starts the thumbnail upload before the video upload; the two run
                                // at the same time and finish in either order.
                                getAndUploadImage(t.data, path)
                            }
                            uploadVideo(t.data, path)
                        }

                    } else {
                        // A missing body or an unsuccessful response shows the server message, or
                        // a generic text when that message is null.
                        runOnUiThread {
                            mHandlerVideoDialog?.dismiss()
                            showToast(t.msg ?: getString(R.string.effect_getoss_error))
                        }
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        mHandlerVideoDialog?.dismiss()
                        showToast(getString(R.string.effect_net_error))
                    }
                }

            })
    }

    /**
     * Upload callbacks run off the UI thread. The flag check and set happen inside runOnUiThread,
     * so the two completions are serialized. For example, if the video finishes first it sets the
     * flag, and the thumbnail callback later finds it true and creates the vlog.
     */
    private fun uploadVideo(ossInfo: OssInfo, path: String) {
        mCurrentUploadVideoUrl = ossClientHandler.uploadFile(this,
            ossInfo,
            path,
            { request, currentSize, totalSize ->
        }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                // After a cancel the job is never created, even though the file is already stored.
                if (isCancer) {
                    mHandlerVideoDialog?.dismiss()
                    return
                }
                Logger.info(TAG, "upload video File success:${mCurrentUploadVideoUrl}")
                runOnUiThread {
                    if (isFirstUploaded) {
                        // An image serves as its own thumbnail.
                        if (path.isImage()) {
                            mCurrentUploadThumbUrl = mCurrentUploadVideoUrl
                        }
                        createVLog(mCurrentUploadVideoUrl!!, mCurrentUploadThumbUrl!!)
                    } else {
                        isFirstUploaded = true
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                runOnUiThread {
                    mHandlerVideoDialog?.dismiss()
                    showToast(getString(R.string.effect_upload_file_error))
                }
            }
        })
    }

    /**
     * Names the thumbnail object with the current time in milliseconds plus .jpg; the URL returned
     * by uploadData is stored before any callback can run.
     */
    private fun uploadImage(ossInfo: OssInfo, data: ByteArray) {
        mCurrentUploadThumbUrl = ossClientHandler.uploadData(this,
            ossInfo,
            "${System.currentTimeMillis()}$IMAGE_FORMAT_JPG",
            data,
            { request, currentSize, totalSize ->
            }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                    if (isCancer) {
                        mHandlerVideoDialog?.dismiss()
                        return
                    }
                    Logger.info(
                        TAG,
                        "upload videoThumb File success:${ossInfo.ossFileUrl}"
                    )
                    runOnUiThread {
                        // Same handshake as in uploadVideo: whichever completion finds the flag
                        // already true creates the vlog.
                        if (isFirstUploaded) {
                            createVLog(mCurrentUploadVideoUrl!!, mCurrentUploadThumbUrl!!)
                        } else {
                            isFirstUploaded = true
                        }
                    }

                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    runOnUiThread {
                        mHandlerVideoDialog?.dismiss()
                        showToast(getString(R.string.effect_upload_file_error))
                    }
                }
            })
    }
}
