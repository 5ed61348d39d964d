/*
 * Shows a horizontally scrollable AR tour map and turns a tapped scene into a launch of
 * TourGuideActivity for result. For four named scenes it first makes sure a 3D asset bundle is
 * unpacked locally, downloading and unzipping it if needed. Every launch also needs all of the
 * scene's target images to be on disk already. The last tapped scene is kept in
 * mCurrentSceneMapInfo, which the download callback and onActivityResult both read; a successful
 * scan marks that scene as clocked in on the map and posts the clock-in. A connectivity receiver
 * requests the scene config again when the network returns and the first scene still has no server
 * info, and a shared-preferences flag decides whether the first-run scroll animation and tip
 * appear.
 */
package com.alvarex.sxly.ar.sxlyar.activity.guide

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.home.FaceUnityActivity
import com.alvarex.sxly.ar.sxlyar.model.CardClockInfo
import com.alvarex.sxly.ar.sxlyar.model.SceneMapInfo
import com.alvarex.sxly.ar.sxlyar.model.TargetImageConfig
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction
import com.alvarex.sxly.ar.sxlyar.service.UnityService
import com.alvarex.sxly.ar.sxlyar.util.DisplayUtil
import com.alvarex.sxly.ar.sxlyar.util.FileDownInfo
import com.alvarex.sxly.ar.sxlyar.util.FileDownUtil
import com.alvarex.sxly.ar.sxlyar.util.FileUtil
import com.alvarex.sxly.ar.sxlyar.util.OnDownloadListener
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt.getARAssetBundleDir
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt.getARDownImageDir
import com.alvarex.sxly.ar.sxlyar.view.ArGuideMapView
import java.io.File
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import log.Logger

class TourGuideMapActivity : AppCompatActivity(), View.OnClickListener {
    private val TAG: String = TourGuideMapActivity::class.java.simpleName

    /**
     * The tip stub, stored only once it is inflated. Being non-null is the guard that stops a
     * second inflate when checkIsFirstEnterMap runs again.
     */
    private var mArGuideTipView: ViewStub? = null
    /**
     * Set by checkDownSceneBundles once the scene has server config, and read later by the
     * download success callback and onActivityResult, which both assume it is non-null.
     */
    private var mCurrentSceneMapInfo: SceneMapInfo? = null
    /**
     * Pixel margin: the left arrow hides when scrollX is within this many pixels of the left edge.
     */
    private val MIN_SCROLL_THRESHOLD = 10;
    /**
     * Zero means not computed yet; it is filled on the first scroll event, once the map image has
     * a width.
     */
    private var mMaxScrollX = 0

    /**
     * Assigned in registerNetWorkBroadcast during onCreate and unregistered in onDestroy.
     */
    private lateinit var mNetworkChangedReceiver: NetworkChangedReceiver

    companion object {
        fun launch(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    TourGuideMapActivity::class.java
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tour_guide_map)
        // With a translucent status bar the content draws under it, so the app bar is padded by
        // fitsSystemWindows.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        findViewById<ConstraintLayout>(R.id.ar_app_bar).fitsSystemWindows = true

        registerNetWorkBroadcast()

        // init assigns mOnDownloadListener, and the scene click listener set there reads it, so
        // this must run before any tap is handled.
        init()
        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).addRoundFence()
    }

    private lateinit var mOnDownloadListener: OnDownloadListener

    /**
     * Checks a tapped scene and starts the tour. Scenes without server config stop with a toast.
     * The four model scenes need an unpacked bundle folder, reused if present, otherwise
     * downloaded, and the listener continues from there. All other scenes launch directly.
     */
    private fun checkDownSceneBundles(sceneMapInfo: SceneMapInfo) {
        if (sceneMapInfo.sceneServerConfigInfo == null) {
            ToastUtil.showToast(getString(R.string.ar_resource_load_fail_tip))
            return
        }
        // Stored before any download starts, so the asynchronous success callback knows which
        // scene to launch.
        mCurrentSceneMapInfo = sceneMapInfo
        // 只有这几个场景需要3D模型资源，其余场景直接进入AR场景
        if (sceneMapInfo.sceneName == getString(R.string.ar_scene_stage_text) ||
            sceneMapInfo.sceneName == getString(R.string.ar_scene_soil_pit_text) ||
            sceneMapInfo.sceneName == getString(R.string.ar_scene_roof_text) ||
            sceneMapInfo.sceneName == getString(R.string.ar_scene_tower_text)
        ) {
            val assetBundleURL = sceneMapInfo.sceneServerConfigInfo?.androidAssetBundle
            if (assetBundleURL == null) {
                ToastUtil.showToast("未配置模型资源")
                return
            }
            val sepIndex = assetBundleURL.lastIndexOf("/")
            val dotIndex = assetBundleURL.lastIndexOf(".")
            // The name runs from after the last "/" to before the last ".", so ".../stage_v2.zip"
            // gives "stage_v2", or to the end when the last segment has no ".". It is the folder
            // name looked up here and the stem of the downloaded zip.
            val bundleName = assetBundleURL.substring(
                if (sepIndex == -1) {
                    0
                } else {
                    sepIndex + 1
                }, if (dotIndex <= sepIndex) {
                    assetBundleURL.length
                } else {
                    dotIndex
                }
            )
            // An existing folder named after the bundle counts as already unpacked, so no download
            // is made.
            val destFile = File(getARAssetBundleDir(this), bundleName)
            if (destFile.exists()) {
                launchTourGuideActivity(sceneMapInfo, destFile.absolutePath)
            } else {
                // Before downloading, removes entries that share the part before the first "_".
                // For example "stage_v2" gives the prefix "stage", so an older "stage_v1" folder
                // is deleted.
                val list = getARAssetBundleDir(this).listFiles();
                list.forEach { file ->
                    val names = bundleName.split("_")
                    if (names.isNotEmpty()) {
                        if (file.name.startsWith(names[0])) {
                            // 删除旧的版本
                            file.delete()
                        }
                    }
                }
                // The zip is saved as "<bundleName>.zip" in the bundle directory, and unzipping
                // there should produce the folder checked above.
                val info = FileDownInfo()
                info.fileUrl = sceneMapInfo.sceneServerConfigInfo!!.androidAssetBundle
                info.destFileDir = getARAssetBundleDir(this).absolutePath
                info.destFileName = "$bundleName.zip"
                info.listener = mOnDownloadListener
                val downloader = FileDownUtil()
                downloader.download(info)
                // Shows the loading overlay at "0%"; onDownloading updates it and the success and
                // failure callbacks hide it.
                findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ar_load_resource_tip).text =
                    String.format(
                        resources.getString(R.string.ar_resource_loading_process_text),
                        "0%"
                    )
            }
            // Model scenes always end here, either launched or waiting on the download, so the
            // plain launch below is skipped.
            return
        }

        // Launched with the default empty asset path, meaning no bundle.
        launchTourGuideActivity(sceneMapInfo)
    }

    private fun init() {
        // Each callback posts its UI work with runOnUiThread, so views are touched on the main
        // thread whichever thread the downloader reports from.
        mOnDownloadListener = object : OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // unZip returns the extracted path, or null on failure; the zip is deleted in both
                // cases.
                val extractPath = FileUtil.unZip(
                    file.absolutePath,
                    getARAssetBundleDir(this@TourGuideMapActivity).absolutePath
                )
                // 解压后删除zip文件
                file.delete()
                runOnUiThread {
                    if (extractPath != null) {
                        findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.GONE
                        launchTourGuideActivity(mCurrentSceneMapInfo!!, extractPath)
                    } else {
                        findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.GONE
                        ToastUtil.showToast("资源解压失败")
                    }
                }
            }

            // progress is inserted as text, so 45 becomes "45%" in the tip string.
            override fun onDownloading(progress: Int) {
                runOnUiThread {
                    findViewById<TextView>(R.id.ar_load_resource_tip).text =
                        String.format(
                            resources.getString(R.string.ar_resource_loading_process_text),
                            "$progress%"
                        )
                }

            }

            override fun onDownloadFailed(e: Exception?) {
                runOnUiThread {
                    findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.GONE
                    ToastUtil.showToast("资源下载失败")
                }
            }
        }

        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).setOnSceneClickListener {
            checkDownSceneBundles(it)
        }

        // Hides the overlay shown by the network receiver once scene data arrives, then reruns the
        // first-entry check.
        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).setOnSceneDateUpdateListener {
            findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.GONE
            checkIsFirstEnterMap()

        }

        // 监听左右滚动
        findViewById<HorizontalScrollView>(R.id.ar_map_scroll).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (mMaxScrollX == 0) {
                // For example, a 3000 px image on a 1080 px screen gives 3000 - 1080 - 10 = 1910,
                // so the right arrow hides from scrollX 1910 onward.
                mMaxScrollX =
                    findViewById<ImageView>(R.id.ar_map_image).width - DisplayUtil.screenWidth() - MIN_SCROLL_THRESHOLD
            }
            if (scrollX <= MIN_SCROLL_THRESHOLD) {
                findViewById<ImageView>(R.id.ar_left_scroll_img).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ar_left_scroll_img).visibility = View.VISIBLE
            }

            if (scrollX >= mMaxScrollX) {
                findViewById<ImageView>(R.id.ar_right_scroll_img).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.ar_right_scroll_img).visibility = View.VISIBLE
            }
        }
        findViewById<TextView>(R.id.ar_app_bar_title).text = resources.getString(R.string.ar_tour_guide_map_title)

        findViewById<ImageView>(R.id.ar_app_bar_back).setOnClickListener(this)

        // This check can run here and again after a scene data update, which is why the tip
        // inflation is guarded.
        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).setOnGlobalLayoutHandler {
            checkIsFirstEnterMap()
        }
    }

    /**
     * The flag defaults to true, so the animation and tip show until the tip's confirm button
     * stores false; after that the map just scrolls to its middle.
     */
    private fun checkIsFirstEnterMap() {
        val isFirstEnterMap =
            SharedPreferencesUtil.getData("is_first_enter_ar_guide", true) as Boolean
        if (isFirstEnterMap) {
            findViewById<ArGuideMapView>(R.id.ar_guide_map_view).startScrollAnimate {
                if (mArGuideTipView == null) {
                    mArGuideTipView = findViewById(R.id.view_stub_ar_guide_tip)
                    mArGuideTipView!!.inflate()
                    findViewById<TextView>(R.id.ar_guide_tip_confirm).setOnClickListener(this)
                }
            }
        } else {
            findViewById<HorizontalScrollView>(R.id.ar_map_scroll).scrollTo(
                findViewById<ArGuideMapView>(R.id.ar_guide_map_view).mScrollMaxValue / 2,
                0
            )
        }
    }

    /**
     * An empty assetBundlePath means the scene is launched without a 3D bundle.
     */
    private fun launchTourGuideActivity(
        sceneMapInfo: SceneMapInfo,
        assetBundlePath: String = ""
    ) {
        val sceneName = sceneMapInfo.sceneName
        val targetImageConfig = getTargetImageConfig(sceneMapInfo)
        // Null means a toast was already shown, either for missing config or for a target image
        // not yet downloaded.
        if (targetImageConfig == null) return

        TourGuideActivity.launchActivityForResult(
            this,
            targetImageConfig,
            sceneMapInfo.sceneServerConfigInfo?.sceneId,
            sceneName!!,
            sceneMapInfo.sceneImage,
            sceneMapInfo.sceneRecognitionName,
            sceneMapInfo.scanSceneTip,
            assetBundlePath
        )
    }

    /**
     * Any finish, including the app-bar back button, also starts FaceUnityActivity.
     */
    override fun finish() {
        super.finish()
        FaceUnityActivity.launch(this)
    }

    /**
     * Builds the recognition config from the scene's server info. It returns null at the first
     * target image URL with no matching file in the image download directory, so a partial image
     * list is never returned.
     */
    fun getTargetImageConfig(sceneMapInfo: SceneMapInfo): TargetImageConfig? {
        if (sceneMapInfo.sceneServerConfigInfo == null) {
            ToastUtil.showToast(getString(R.string.ar_resource_load_fail_tip))
            return null
        }
        val targetImageConfig = TargetImageConfig()
        targetImageConfig.images = ArrayList()
        targetImageConfig.materialType = sceneMapInfo.sceneServerConfigInfo!!.materialType
        targetImageConfig.materialURL = sceneMapInfo.sceneServerConfigInfo?.materialUrl
        if (sceneMapInfo.sceneServerConfigInfo?.targetImages != null) {
            val images = sceneMapInfo.sceneServerConfigInfo!!.targetImages
            for (url in images!!) {
                // 按URL最后一段路径查找已下载的识别图
                val sepIndex = url.lastIndexOf("/")
                // The substring keeps the leading "/": ".../img/a.jpg" gives "/a.jpg".
                // File(parent, child) still resolves this to a.jpg under the image directory.
                val fileName = url.substring(if (sepIndex == -1) 0 else sepIndex)
                val targetImageFile = File(getARDownImageDir(this).absolutePath, fileName)
                if (targetImageFile.exists()) {
                    targetImageConfig.images.add(
                        TargetImageConfig.ImageInfo(
                            targetImageFile.absolutePath,
                            sceneMapInfo.sceneName
                        )
                    )
                } else {
                    ToastUtil.showToast(getString(R.string.ar_resource_loading_text))
                    return null
                }
            }
        }
        return targetImageConfig
    }

    /**
     * Acts only on this request code with a scan-success extra, and only once per scene:
     * isClockState is set true before the animation and request, so a repeated success does
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.log(TAG, "onActivityResult")
        if (requestCode == TourGuideActivity.AR_TOUR_REQUEST_CODE && data != null) {
            data.getBooleanExtra(TourGuideActivity.IS_SCAN_SUCCESS, false).let {
                if (it) {
                    if (mCurrentSceneMapInfo != null &&
                        !mCurrentSceneMapInfo!!.sceneServerConfigInfo!!.isClockState
                    ) {
                        mCurrentSceneMapInfo!!.sceneServerConfigInfo!!.isClockState = true
                        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).startCloudAnimate(
                            mCurrentSceneMapInfo!!.sceneCloudPosition
                        )
                        // Swaps the scene's card on the map for its clocked-in image.
                        findViewById<ImageView>(mCurrentSceneMapInfo!!.sceneImageId).setImageResource(
                            mCurrentSceneMapInfo!!.sceneCardClockInImage
                        )
                        // 添加打卡数据
                        val sceneId = mCurrentSceneMapInfo!!.sceneServerConfigInfo!!.sceneId
                        addCardClock(sceneId!!)
                    }
                }
            }
        }
    }

    /**
     * Posts the clock-in and only logs the outcome. The local clocked-in flag is already set, so a
     * failure here is not retried or rolled back.
     */
    private fun addCardClock(sceneId: String) {
        VlogRequestInteraction.addClock(CardClockInfo(sceneId)).subscribe(object :
            Observer<ResponseResult<Any>> {
            override fun onError(e: Throwable) {
                Logger.e(TAG, "addCardClock:${e.message}")
            }

            override fun onNext(value: ResponseResult<Any>) {
                Logger.log(TAG, "addCardClock:${value.success}")
            }

            override fun onComplete() {
            }

            override fun onSubscribe(d: Disposable) {
            }

        })
    }

    override fun onClick(v: View?) {
        if (v == null) return

        when(v.id) {
            R.id.ar_guide_tip_confirm -> {
                // Hides the tip and stores false, so later visits skip the animation.
                mArGuideTipView?.visibility = View.GONE
                SharedPreferencesUtil.putData("is_first_enter_ar_guide", false)
            }
            R.id.ar_app_bar_back -> {
                finish()
            }
        }
    }

    /**
     * Runs on each connectivity broadcast. When an active, available network exists and the first
     * scene still has no server config, it calls getScenesConfig on a new TourGuideManager and
     * invokes the listener with true.
     */
    class NetworkChangedReceiver(private var listener: (isConnect: Boolean) -> Unit) :
        BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.log("NetworkChangedReceiver", "NetworkChangedReceiver onReceiver")
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isAvailable && SxlyAR.scenesConfig[0].sceneServerConfigInfo == null) {
                TourGuideManager().getScenesConfig()
                listener.invoke(true)
            }
        }
    }

    /**
     * Registered at runtime for the connectivity-change action. The listener ignores its flag and
     * shows the loading overlay, which the scene data update listener hides again.
     */
    private fun registerNetWorkBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        mNetworkChangedReceiver = NetworkChangedReceiver { isConnect: Boolean ->
            findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.VISIBLE
        }
        registerReceiver(mNetworkChangedReceiver, intentFilter)
    }

    /**
     * Undoes the fence added in onCreate and the receiver registered there.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<ArGuideMapView>(R.id.ar_guide_map_view).removeGeoFence()
        unregisterReceiver(mNetworkChangedReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Each resume schedules the Unity service to start one second later, on the looper of the
        // thread calling onResume.
        Handler().postDelayed({
            UnityService.startUnityService(this@TourGuideMapActivity)
        }, 1000)
    }
}
