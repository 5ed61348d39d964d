/*
 * Previews a captured photo or video handed over through intent extras and, for videos, uploads
 * the file to OSS and asks the server to create a vlog job before opening the vlog list. start()
 * puts the extras and initView copies them into companion fields, which then drive either Glide
 * image display or an ExoPlayer setup whose end and error states show a pause overlay. Pressing
 * create shows a cancellable dialog and runs uploadAndCreateVlog: fetch OSS info, upload
 * synchronously on an io thread, build the job request, then handle the result on the main thread.
 * checkLocation keeps SxlyAR.location updated so getCreateJobRequest can pick the nearest preset
 * point, and isCancer is shared across threads so upload steps can stop after a cancel.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.collection.ArrayMap
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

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
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.base.BaseActivity
import com.alvarex.sxly.ar.sxlyar.databinding.ActivityVLogPreviewBinding
import com.alvarex.sxly.ar.sxlyar.model.CreateJobRequest
import com.alvarex.sxly.ar.sxlyar.model.CreateJobResponse
import com.alvarex.sxly.ar.sxlyar.model.Material
import com.alvarex.sxly.ar.sxlyar.model.OssInfo
import com.alvarex.sxly.ar.sxlyar.request.XrApiRequest
import com.alvarex.sxly.ar.sxlyar.util.OssClientHandler
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getImageWidthAndHeight
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import com.alvarex.sxly.ar.sxlyar.util.getVideoFrameData
import com.alvarex.sxly.ar.sxlyar.util.getVideoWidthAndHeight
import com.alvarex.sxly.ar.sxlyar.util.isImage
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.EffectCommonDialog

import java.io.File
import java.util.ArrayList

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import org.json.JSONObject

import com.google.android.exoplayer2.upstream.FileDataSource

import common.LocationData
import report.UserReporter

import rx.RxTransformers

import io.reactivex.schedulers.Schedulers

import log.Logger

import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Open so subclasses can override initVideoView and the two player-state hooks; start() launches
 * either this class or VLogPreviewBLYActivity depending on SxlyAR.startApp.
 */
open class VLogPreviewActivity : BaseActivity() {
    protected var player: ExoPlayer? = null
    /**
     * Holds the two values returned by getImageWidthAndHeight or getVideoWidthAndHeight for the
     * file being uploaded; it stays 0,0 until uploadFile runs.
     */
    var mVideoWidthAndHeight = listOf(0, 0)
    /**
     * Both URLs are the return values of the asynchronous ossClientHandler calls, and the upload
     * callbacks later dereference them with !!.
     */
    protected var mCurrentUploadVideoUrl: String? = null
    protected var mCurrentUploadThumbUrl: String? = null
    protected lateinit var mBinding: ActivityVLogPreviewBinding
    /**
     * Shown while an upload runs; every outcome of the upload and create callbacks dismisses it,
     * and its negative button also sets isCancer.
     */
    protected var mHandlerVideoDialog: EffectCommonDialog? = null

    /**
     * uploadFile resets this to false and sets it to true for images. In the callback uploads it
     * acts as a two-step gate: the first upload to finish sets it, and the second one calls
     * createVLog. It is volatile because it is written on io threads and read on the main thread.
     */
    @Volatile
    protected var isFirstUploaded = false

    /**
     * Set by the dialog's cancel button and cleared on each new create. Upload callbacks check it
     * so a cancelled job never reaches createVLog. It is read on the upload's io thread.
     */
    @Volatile
    protected var isCancer = false
    /**
     * Position in milliseconds used when the player is prepared and when replaying after the end;
     * nothing in this class assigns it, so it is 0 unless a subclass changes it.
     */
    protected var mSeekTime: Long = 0

    /**
     * Filled from the file in uploadFile when the path is not an image.
     */
    private var mUploadVideoDuration = 0L

    /**
     * Each location update overwrites the global SxlyAR.location; registered in checkLocation and
     * unregistered in onDestroy.
     */
    private val mLocationListener = LocationListener { SxlyAR.location = it }


    /**
     * Maps the MATERIAL_TYPE extra to the module tag sent with tracking events; a missing extra
     * defaults to 1 and gives "filter", and any value outside 1..4 gives an empty string.
     */
    private fun getMaterialSourcePage(): String {
        val materialType = intent.getIntExtra(MATERIAL_TYPE, 1)
        return when (materialType) {
            1 -> "filter"
            2 -> "slam"
            3 -> "AR"
            4 -> "photo"
            else -> ""
        }
    }

    /**
     * Must run before initVideoView, because the player and the file check both read mPath, which
     * is set here.
     */
    private fun initView() {
        findViewById<TextView>(R.id.ar_app_bar_title).text = getString(R.string.vlog_preview_title)
        findViewById<ImageView>(R.id.ar_app_bar_back).setOnClickListener {
            finish()
        }
        mBinding.previewTvBack.setOnClickListener {
            finish()
        }
        mPath = intent.getStringExtra(PATH) ?: ""
        mIsVideo = intent.getBooleanExtra(IS_VIDEO, false)
        mDuration = intent.getLongExtra(DURATION, 0L)
        val materialType = intent.getIntExtra(MATERIAL_TYPE, 1)
        mIsPhotoEnter = materialType == 4
        // A video started with the default duration 0 gets its length measured from the file, so
        // the cut-screen check below compares against a real value.
        if (mIsVideo && mDuration == 0L) {
            mDuration = getVideoDuration(mPath)
        }

        // For photos the create button is hidden, so the upload flow can only start for videos.
        if (!mIsVideo) {
            mBinding.previewTvCreate.visibility = View.INVISIBLE
        }
        mBinding.previewTvCreate.setOnClickListener {
            // A video entered from the photo flow that is longer than VIDEO_MAX_DURATION goes to
            // the cut screen instead of being uploaded, and this screen closes.
            if (mIsPhotoEnter && mIsVideo && mDuration > ConstantsKt.VIDEO_MAX_DURATION) {
                VLogCutActivity.start(this, mPath, mIsVideo, mDuration)
                finish()
            } else {
                isCancer = false
                // Playback pauses while the dialog is up; the cancel button resumes it and hides
                // the overlay again.
                player?.playWhenReady = false
                mBinding.previewVideoPause.visibility = View.VISIBLE
                mHandlerVideoDialog =
                    EffectCommonDialog.Builder(this@VLogPreviewActivity)
                        .setNegativeButton { _, _ ->
                            TrackHelper.track("camera", "cancel")
                            mHandlerVideoDialog?.dismiss()
                            isCancer = true
                            mHandlerVideoDialog = null
                            player?.playWhenReady = true
                            mBinding.previewVideoPause.visibility = View.GONE
                        }.create()
                mHandlerVideoDialog?.show()
                // Runs right after the dialog is shown; the network and upload work runs on io
                // threads, so the dialog stays responsive.
                uploadAndCreateVlog(mPath)
            }
        }
        if (!mIsVideo) {
            mBinding.previewImageView.visibility = View.VISIBLE
            Glide.with(this).load(mPath).into(mBinding.previewImageView)
        } else {
            mBinding.previewTip.text = resources.getString(R.string.preview_video_tip)
            initVideoView()
        }
        // The photo entry clears the tip even for videos, overriding the video tip set above.
        if (mIsPhotoEnter) {
            mBinding.previewTip.text = ""
        }
        // Tapping the video area only pauses it; tapping the pause overlay (see initVideoView)
        // resumes it.
        mBinding.previewVideoClickLayout.setOnClickListener {
            player?.playWhenReady = false
            mBinding.previewVideoPause.visibility = View.VISIBLE
        }
    }

    /**
     * If the file is missing, this shows a toast and finishes before any player is built, so no
     * player exists for that screen.
     */
    open fun initVideoView() {
        if (!File(mPath).exists()) {
            Toast.makeText(
                this@VLogPreviewActivity, resources.getText(R.string.preview_video_not_exist),
                Toast.LENGTH_SHORT
            ).show()
            this.finish()
            return
        }
        mBinding.previewVideoView.visibility = View.VISIBLE
        initializePlayer()
        mBinding.previewVideoPause.setOnClickListener {
            mBinding.previewVideoPause.visibility = View.GONE
            // After playback has ended, it seeks back to mSeekTime first, so pressing play
            // restarts the clip instead of staying at the end.
            if (isPlayEnd) {
                player?.seekTo(mSeekTime)
            }
            player?.playWhenReady = true
        }
    }

    /**
     * Reads the local file through FileDataSource; the Uri comes from the plain path string, with
     * no scheme added.
     */
    private fun buildMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(
            FileDataSource.Factory()
        ).createMediaSource(uri)
    }


    /**
     * Builds the player only once. prepare keeps the position (resetPosition false) but resets
     * state, then playback starts at once from mSeekTime.
     */
    private fun initializePlayer() {
        if (player == null) {
            player = SimpleExoPlayer.Builder(
                this
            ).setTrackSelector(DefaultTrackSelector()).build()
            mBinding.previewVideoView.setPlayer(player)
            mBinding.previewVideoView.useController = false
            val uri = Uri.parse(mPath)
            val mediaSource: MediaSource = buildMediaSource(uri)
            player?.apply {
                prepare(mediaSource, false, true)
                playWhenReady = true
                seekTo(mSeekTime)
            }
        }
        // End-of-playback and playback errors both go through handlerPlayerStateEnded, so the
        // pause overlay appears in either case; READY goes to the subclass hook.
        player?.addListener(object : Player.EventListener {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                Logger.info(TAG, "playbackState:$playbackState")
                when (playbackState) {
                    Player.STATE_BUFFERING -> {
                    }
                    Player.STATE_ENDED -> {
                        handlerPlayerStateEnded()
                    }
                    Player.STATE_IDLE -> {
                    }
                    Player.STATE_READY -> {
                        handlerPlayerStateReady()
                    }
                    else -> {
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                super.onPlayerError(error)
                Logger.error(TAG, "exoplayer onPlayerError:" + (error.message ?: ""))
                ToastUtil.showToast("视频加载失败")
                handlerPlayerStateEnded()
            }
        })
    }


    /**
     * Setting player to null makes the later player?. calls in onPause, onResume and the click
     * handlers do nothing.
     */
    private fun releasePlayer() {
        player?.also {
            player?.stop()
            it.release()
            player = null
        }
    }

    /**
     * Sets isPlayEnd so that the next tap on the pause overlay seeks back before playing.
     */
    open fun handlerPlayerStateEnded() {
        isPlayEnd = true
        mBinding.previewVideoPause.visibility = View.VISIBLE
    }

    /**
     * Empty hook that subclasses can override to react when the player becomes ready.
     */
    open fun handlerPlayerStateReady() {
    }

    /**
     * The binding must be inflated before setContentView and initView, because mBinding is
     * lateinit and initView uses it at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        mBinding = ActivityVLogPreviewBinding.inflate(LayoutInflater.from(this))

        UserReporter.setUserId(SxlyAR.userId)
        setContentView(mBinding.root)
        initView()
        val argsMap = ArrayMap<String, String>()
        argsMap["module"] = getMaterialSourcePage()
        TrackHelper.track("page", "VideoCreate", argsMap)
        // Location tracking starts here, so a fix may already be in SxlyAR.location by the time
        // the user presses create.
        checkLocation(this)

    }

    /**
     * When neither location permission is granted, both are requested with code 123. Without
     * permission, the location calls below throw SecurityException, and the catch block then
     * requests the permissions again.
     */
    @SuppressLint("MissingPermission")
    private fun checkLocation(activity: Activity) {

        try {
            // 从位置提供器获得位置信息
            val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            println("initLocationListener")

            if (ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 请求权限
                println("请求权限")

                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    123
                )
            }
            // The last known fix can be null and is stored as is; getCreateJobRequest then fails
            // on its !! and falls back to the default request.
            var location = locationManager.getLastKnownLocation(
                LocationManager.NETWORK_PROVIDER
            )
            SxlyAR.location = location

            // Updates from the network provider at most every 1000 ms or 10 m and write into the
            // shared SxlyAR.location that getCreateJobRequest reads, until onDestroy removes them.
            locationManager.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                1000L,
                10.0f,
                mLocationListener
            )
        } catch (e: Exception) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ),
                123
            )
            e.printStackTrace()
        }

    }

    /**
     * Chain: getOssInfo, then uploadFile blocks on an io thread and returns the uploaded URL, then
     * flatMap sends createJob with the request built from that URL. Any exception thrown along the
     * way (cancel, bad OSS info, upload failure) ends in onError. The subscription is kept in
     * mCompositeDisposable from BaseActivity.
     */
    protected fun uploadAndCreateVlog(path: String) {
        val argsMap = ArrayMap<String, String>()
        argsMap["module"] = getMaterialSourcePage()
        TrackHelper.track("camera", "create", argsMap)

        XrApiRequest.api.getOssInfo()
            .subscribeOn(Schedulers.io())
            .map {
                uploadFile(it, path)
            }
            .flatMap { url ->
                // A cancel pressed during the upload stops here, before the job is made.
                if (isCancer) throw Exception("已取消")
                XrApiRequest.api.createJob(getCreateJobRequest(url))
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseResult<CreateJobResponse>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                // The dialog is dismissed in both cases. On success the vlog list opens and this
                // screen closes; otherwise the server message is shown.
                override fun onNext(t: ResponseResult<CreateJobResponse>) {
                    mHandlerVideoDialog?.dismiss()
                    if (t.success) {
                        Logger.info(TAG, "create vlog success")
                        VLogListActivity.launch(this@VLogPreviewActivity)
                        finish()
                    } else {
                        showToast(t.msg)
                    }
                }

                // Every failure, including a cancel thrown in the chain, shows the generic network
                // error toast.
                override fun onError(e: Throwable) {
                    runOnUiThread {
                        e.printStackTrace()
                        mHandlerVideoDialog?.dismiss()
                        showToast(getString(R.string.effect_net_error))
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Requires a successful response with data; otherwise it throws using the effect_getoss_error
     * text. It checks for a cancel before doing any work, records the dimensions, then blocks on
     * uploadFileSync, whose return value becomes the URL passed to createJob.
     */
    private fun uploadFile(result: ResponseResult<OssInfo>, filePath: String): String {
        if (result.success && result.data != null) {
            if (isCancer) throw Exception("已取消")
            isFirstUploaded = false

            if (filePath.isImage()) {
                mVideoWidthAndHeight = getImageWidthAndHeight(filePath)
                isFirstUploaded = true
            } else {
                mVideoWidthAndHeight = getVideoWidthAndHeight(filePath)
                mUploadVideoDuration = getVideoDuration(filePath)
            }

            return ossClientHandler.uploadFileSync(this@VLogPreviewActivity, result.data!!, filePath)
        } else {
            throw Exception(getString(R.string.effect_getoss_error))
        }
    }

    /**
     * Sends createJob for a URL that is already uploaded, using ioToMain scheduling, and handles
     * the result the same way as uploadAndCreateVlog.
     */
    private fun createVLog(videoFileUrl: String, videoThumbUrl: String) {
        XrApiRequest.api.createJob(getCreateJobRequest(videoFileUrl))
            .compose(RxTransformers.ioToMain())
            .subscribe(object : Observer<ResponseResult<CreateJobResponse>> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(t: ResponseResult<CreateJobResponse>) {
                    mHandlerVideoDialog?.dismiss()
                    if (t.success) {
                        Logger.info(TAG, "create vlog success")
                        VLogListActivity.launch(this@VLogPreviewActivity)
                        finish()
                    } else {
                        showToast(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mHandlerVideoDialog?.dismiss()
                    showToast(getString(R.string.effect_net_error))
                }

                override fun onComplete() {

                }
            })
    }

    protected val ossClientHandler = OssClientHandler()

    /**
     * Asynchronous upload whose return value is stored as the video URL before the callbacks fire.
     * On success, the isFirstUploaded gate means that, when this upload runs alongside the
     * thumbnail upload, whichever finishes second calls createVLog. For an image path, the
     * uploaded file also serves as the thumbnail. The progress callback is empty.
     */
    private fun uploadVideoAndCreateVlog(info: OssInfo, path: String) {
        mCurrentUploadVideoUrl =
            ossClientHandler.uploadFile(
                this@VLogPreviewActivity, info, path, { _, _, _ ->
                }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // A cancelled job dismisses the dialog on the callback thread and stops
                        // before anything is created.
                        if (isCancer) {
                            mHandlerVideoDialog?.dismiss()
                            return
                        }
                        Logger.info(TAG, "upload video File success:${mCurrentUploadVideoUrl}")
                        runOnUiThread {
                            if (isFirstUploaded) {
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
                        request: PutObjectRequest?, clientException: ClientException?,
                        serviceException: ServiceException?
                    ) {
                        clientException?.printStackTrace()
                        serviceException?.printStackTrace()
                        runOnUiThread {
                            mHandlerVideoDialog?.dismiss()
                            showToast(getString(R.string.effect_upload_file_error))
                        }
                    }
                }
            )
    }

    protected val IMAGE_FORMAT_JPG = ".jpg"
    private val TAG = "VLogPreviewActivity"
    /**
     * Grabs a frame by passing 100L to getVideoFrameData on an io thread; a null result becomes an
     * empty array, which is reported as an upload error instead of being uploaded.
     */
    private fun getAndUploadImage(ossInfo: OssInfo, path: String) {
        Observable.create<ByteArray> { emitter ->
            val videoThumbFile = getVideoFrameData(path, 100L)
            emitter.onNext(videoThumbFile ?: byteArrayOf())
        }.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : Observer<ByteArray> {
                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }

                override fun onNext(bytes: ByteArray) {
                    if (bytes.isEmpty()) {
                        runOnUiThread {
                            mHandlerVideoDialog?.dismiss()
                            showToast(getString(R.string.effect_upload_file_error))
                        }
                    } else {
                        Logger.info(TAG, "create video thumb File success")
                        uploadImage(ossInfo, bytes)
                    }
                }

                override fun onError(e: Throwable) {
                    runOnUiThread {
                        mHandlerVideoDialog?.dismiss()
                        showToast(getString(R.string.effect_upload_file_error))
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * The object name is the current time in milliseconds plus ".jpg", so two uploads in the same
     * millisecond would get the same name.
     */
    private fun uploadImage(ossInfo: OssInfo, bytes: ByteArray) {
        mCurrentUploadThumbUrl =
            ossClientHandler.uploadData(
                this@VLogPreviewActivity, ossInfo,
                System.currentTimeMillis()
                    .toString() + IMAGE_FORMAT_JPG, bytes, { _, _, _ ->
                }, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        if (isCancer) {
                            mHandlerVideoDialog?.dismiss()
                            return
                        }
                        Logger.info(TAG, "upload videoThumb File success:${ossInfo.ossFileUrl}")
                        runOnUiThread {
                            // Same two-step gate as in uploadVideoAndCreateVlog: only the second
                            // upload to finish creates the vlog.
                            if (isFirstUploaded) {

                                createVLog(mCurrentUploadVideoUrl!!, mCurrentUploadThumbUrl!!)
                            } else {
                                isFirstUploaded = true
                            }
                        }
                    }

                    override fun onFailure(
                        request: PutObjectRequest?, clientException: ClientException?,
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
     * Picks the nearest of three preset points (indices 0, 1 and 2), reads that point's JSON file
     * from the app temp dir, and builds a material list of head (20.0), user video (3.0) and tail
     * (5.0). Any exception, such as a null location, a missing file or a missing key, returns the
     * default request for names()[0].
     */
    private fun getCreateJobRequest(videoFileUrl: String): CreateJobRequest {
        var list = ArrayList<Material>()
        try {
            // Pick the preset point nearest to the current location
            var point: String = LocationData.names()[0]
            var minDistance: Double = getDistance(
                SxlyAR.location!!,
                LocationData.coordinates()[0],
                LocationData.coordinates()[1]
            )
            // Point i uses coordinates()[2i] as longitude and [2i+1] as latitude. Example: at
            // longitude 10, latitude 20, point 0 at (10,21) gives 1 and point 1 at (13,24) gives
            // 5, so point 0 is kept.
            arrayOf(1, 2).forEach {
                var distance = getDistance(
                    SxlyAR.location!!,
                    LocationData.coordinates()[it * 2],
                    LocationData.coordinates()[it * 2 + 1]
                )
                if (distance < minDistance) {
                    minDistance = distance
                    point = LocationData.names()[it]
                }
            }
            Logger.info(TAG, "当前位置最近的点位:${point},距离: ${minDistance}")
            val fileName = point

            // The file name is the point name itself, with no extension added.
            val jsonFilePath = ConstantsKt.getAppTempDir() + "/" + fileName

            val file = File(jsonFilePath)
            val jsonString = file.readText()

            val productInfo = JSONObject(jsonString)

            // The JSON must contain usedTitle.mediaUrl and usedTail.mediaUrl; getJSONObject and
            // getString throw JSONException when either is missing, which leads to the fallback
            // request.
            val headUrl = productInfo.getJSONObject("usedTitle").getString("mediaUrl")
            list.add(Material(headUrl, 20.0))
            list.add(Material(videoFileUrl, 3.0))

            val tailUrl = productInfo.getJSONObject("usedTail").getString("mediaUrl")
            list.add(Material(tailUrl, 5.0))

            return CreateJobRequest(
                userId = SxlyAR.userId,
                sceneId = point,
                list = list
            )
        } catch (e: Exception) {
            Logger.exception(TAG, e)
            return CreateJobRequest(
                userId = SxlyAR.userId,
                sceneId = LocationData.names()[0],
                listOf(
                    Material(
                        "http://idst-video-img.oss-cn-hangzhou.aliyuncs.com/template/1663324682134.mp4",
                        20.0
                    ),
                    Material(videoFileUrl, 3.0),
                    Material(
                        "http://idst-video-img.oss-cn-hangzhou.aliyuncs.com/template/1663324697191.mp4",
                        5.0
                    )
                )
            )
        }
    }

    /**
     * Plain Euclidean distance in degrees, not metres, which is enough for ranking the points.
     * Example: offsets of 3 and 4 give 5.0.
     */
    private fun getDistance(location: Location, x: Double, y: Double): Double {
        return sqrt((location.longitude - x).pow(2) + (location.latitude - y).pow(2))
    }


    /**
     * Removes the listener registered in checkLocation so it stops writing SxlyAR.location; any
     * error while releasing the player is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(mLocationListener)
        try {
            releasePlayer()
        } catch (e: Exception) {
        }
    }

    /**
     * Pausing here keeps playback from running in the background; the overlay shows so the user
     * can resume.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false
        mBinding.previewVideoPause.visibility = View.VISIBLE
    }

    /**
     * Each resume restarts the clip from 0, whatever mSeekTime holds, and hides the overlay.
     */
    override fun onResume() {
        super.onResume()
        player?.seekTo(0)
        player?.playWhenReady = true
        mBinding.previewVideoPause.visibility = View.INVISIBLE
    }

    /**
     * Set by handlerPlayerStateEnded and read by the pause-overlay click; nothing in this class
     * resets it to false.
     */
    protected var isPlayEnd = false


    /**
     * Every exit goes through here: the back buttons, a successful create, the redirect to the cut
     * screen and a missing file. Each one logs a back event.
     */
    override fun finish() {
        super.finish()
        val argsMap = ArrayMap<String, String>()
        argsMap["page"] = "VideoCreate"
        TrackHelper.track("app", "back", argsMap)
    }

    /**
     * These fields are static, so they are shared by all instances and subclasses; initView
     * overwrites them on every launch.
     */
    companion object {
        lateinit var mPath: String
        var mIsVideo = false
        var mIsPhotoEnter = false
        var mDuration = 0L
        val PATH = "path"
        val IS_VIDEO = "isVideo"
        val DURATION = "duration"

        /**
         * 1 filter
         * 2 slam
         * 3 AR
         * 4 photo
         */
        val MATERIAL_TYPE = "materialType"

        val SCENE_ID = "sceneId"
        /**
         * Because materialType comes after a parameter with a default value, callers that skip
         * duration must pass the remaining arguments by name. A duration of 0 makes initView
         * measure the video itself.
         */
        fun start(
            context: Context,
            path: String,
            isVideo: Boolean,
            duration: Long = 0L,
            materialType: Int,
            sceneId: String? = null
        ) {
            context.startActivity(
                Intent(
                    context,
                    if (SxlyAR.startApp == "hqg") VLogPreviewActivity::class.java else VLogPreviewBLYActivity::class.java,
                ).also {
                    it.putExtra(PATH, path)
                    it.putExtra(IS_VIDEO, isVideo)
                    it.putExtra(DURATION, duration)
                    it.putExtra(MATERIAL_TYPE, materialType)
                    it.putExtra(SCENE_ID, sceneId)
                }
            )
        }

    }
}
