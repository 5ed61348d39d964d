/*
 * Runs a Unity AR scene for a guided tour and lays native Android UI over it: a loading overlay,
 * an animated scan-guide panel, a result pointer with vibration and beep, first-time finger tips
 * and a photo/record panel. A caller starts it through launchActivityForResult, which packs the
 * scene data into the intent. onCreate sets sceneId, then init reads those extras, opens the Unity
 * scene and shows the scan guide. Unity then calls the public callbacks (map load, map match,
 * target found, placement), which post their view work to the main thread. mIsScanSuccess is set
 * by those callbacks and handed back to the caller when the user leaves through
 * onUnityBackPressed.
 */
package com.alvarex.sxly.ar.sxlyar.activity.guide

import androidx.collection.ArrayMap
import android.app.Activity
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.unity3d.player.UnityPlayer
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.unity.BaseUnityUiActivity
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewActivity
import com.alvarex.sxly.ar.sxlyar.model.Meterial
import com.alvarex.sxly.ar.sxlyar.model.TargetImageConfig
import com.alvarex.sxly.ar.sxlyar.util.SharedPreferencesUtil
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.ArGuideScanView
import com.alvarex.sxly.ar.sxlyar.view.ArTourGuideView
import java.io.IOException
import json.JsonConverter
import log.Logger

class TourGuideActivity : BaseUnityUiActivity(),
    View.OnClickListener,
    ArTourGuideView.OnRecordListener {
    private val TAG = TourGuideActivity::class.java.simpleName; //log tag
    private lateinit var mArTourGuideView: ArTourGuideView;

    /**
     * Stays null until the first finger tip is needed; after inflation the same stub reference is
     * kept, and later visibility changes on it apply to the inflated view.
     */
    private var mArTourGuideFingerTipView: ViewStub? = null; //场景是土坑或建筑物显示的 物体交互提示；
    private var mTargetImageConfigStr: String? = null; //实拍 目标图片勾选信息 字符串形式；
    /**
     * Set to true by callTarget, OnSparseSpatialMapMatch or callPlacedDeer and never set back to
     * false.
     */
    private var mIsScanSuccess: Boolean = false; //unity扫描场景是否成功
    private var mSceneName: String = ""; //场景名称
    /**
     * Assigned with !! in init; it also decides whether the scan guide is shown at startup
     * ("ARStageMap" skips it).
     */
    private lateinit var mSceneType: String; // "AR3D" || "ARStageMap"
    private val BEEP_VOLUME = 1.0f; //识别成功音乐 音量
    private val VIBRATE_DURATION = 500L;//震动时长 ms;
    /**
     * Only the panel swap in showScanResultLayout waits this long; the pointer, vibration and beep
     * happen at once.
     */
    private var mDelayTimeMillis: Long = 500L; //显示扫描结果界面 延迟时间
    companion object {
        const val SCENE_IMAGE = "sceneImage"; //场景背景图片
        /**目标图片 json 字符串 */
        val TARGET_IMAGE_CONFIG = "target_image_config";
        val SCENE_NAME = "sceneName"; //场景名称 提示内容用
        val SCENE_TYPE = "sceneType"; //对应unity 加载场景 ab包名
        val IS_SCAN_SUCCESS = "isScanSuccess"; //返回给调用着  扫描标志
        val SCAN_SCENE_TIP = "scan_scene_tip"; //扫描 土坑|建筑物|玩偶|实拍|漫游时的提示内容
        val ASSET_BUNDLE_PATH = "assetBundlePath"; //unity resources bundle 存放路径 用于加载特定场景资源（ar天然）

        //返回给调用者 结果码
        val SCAN_RESULT_CODE = 10001

        val AR_TOUR_REQUEST_CODE = 20001

        /**
         * A null targetImageConfig becomes an empty string in the extra, so the activity will not
         * send any target JSON to Unity. The result comes back under request code
         * AR_TOUR_REQUEST_CODE with result code SCAN_RESULT_CODE.
         */
        fun launchActivityForResult(
            context: Activity,
            targetImageConfig: TargetImageConfig?,
            sceneID: String?,
            sceneName: String,
            sceneImage: Int,
            sceneType: String,
            scanSceneTip: String,
            assetBundlePath: String?,
        ) {
            val intent = Intent(context, TourGuideActivity::class.java)
            var targetImageConfigStr = "";
            targetImageConfig?.let {
                targetImageConfigStr = JsonConverter().toJson(targetImageConfig);
            }
            intent.putExtra(TARGET_IMAGE_CONFIG, targetImageConfigStr);
            intent.putExtra(VLogPreviewActivity.SCENE_ID, sceneID);
            intent.putExtra(SCENE_NAME, sceneName);
            intent.putExtra(SCENE_IMAGE, sceneImage)
            intent.putExtra(SCENE_TYPE, sceneType);
            intent.putExtra(SCAN_SCENE_TIP, scanSceneTip);
            intent.putExtra(ASSET_BUNDLE_PATH, assetBundlePath)
            intent.putExtra("userId", SxlyAR.userId)
            context.startActivityForResult(intent, AR_TOUR_REQUEST_CODE);
        }
    }

    /**
     * setResult comes first so the scan flag is already attached when super.onBackPressed leaves
     * the screen; the Unity player is quit afterwards.
     */
    override fun onUnityBackPressed() {
        setResult(SCAN_RESULT_CODE, Intent().putExtra(IS_SCAN_SUCCESS, mIsScanSuccess))
        super.onBackPressed()
        mUnityPlayer.quit();
    }

    /**
     * Restarts the guide animation only while the guide panel is showing; this pairs with onPause,
     * which stops it.
     */
    override fun onResume() {
        super.onResume()
        val linearLayout = findViewById<LinearLayout>(R.id.ar_guide_scan_layout);
        if (linearLayout.visibility == View.VISIBLE) {
            findViewById<ArGuideScanView>(R.id.ar_guide_scan_view).playAnimate()
        }
    }

    // --------------------------------------------------------------------------------
    // ---------------------------begin @unity3d send to activity-----------------------
    // --------------------------------------------------------------------------------
    /** unity内部调用图片目标跟踪Start()函数时回调；
     *  判断实拍 是否需要启用部分目标
     * */
    fun onImageTrackerInitCallback() {
        // Forwards the JSON that init stored to the Unity object "ARSceneManager", method
        // "LoadTargetImagesWithSceneJson". Nothing is sent when the config is null or empty.
        runOnUiThread {
            if (!mTargetImageConfigStr.isNullOrEmpty()) {
                Logger.log(TAG, "targetImageConfigStr:" + mTargetImageConfigStr)
                UnityPlayer.UnitySendMessage(
                    "ARSceneManager",
                    "LoadTargetImagesWithSceneJson", mTargetImageConfigStr
                );
            }
        }
    }

    /**
     * addGuideScanLayout does nothing if the guide is already visible, so this call is what first
     * shows the guide for "ARStageMap" scenes, which init skips.
     */
    fun OnSparseSpatialMapLoad() {
        runOnUiThread {
            closeLoading();
            addGuideScanLayout();
        }
    }

    /**
     * The flag is set on the calling thread before the UI work is posted. No target name is
     * passed, so no finger tip can follow.
     */
    fun OnSparseSpatialMapMatch() {
        mIsScanSuccess = true;
        runOnUiThread {
            showScanResultLayout();
        }
    }

    /**unity检测是否有平面回调；
     * todo 暂时没有用
     */
    fun callDetectPlaneResult(hasPlane: Boolean) {
        // Only logs; the posted block is empty.
        Logger.log(TAG, "callHasPlane:" + hasPlane)
        runOnUiThread {
        }
    }



    /**
     * 玩偶/土坑场景放置成功回调
     */
    fun callPlacedDeer() {
        Logger.log(TAG, "callPlacedDeer")
        // Shows the record panel and sets the flag, without the pointer, vibration or beep that
        // showScanResultLayout adds.
        runOnUiThread {
            findViewById<LinearLayout>(R.id.ar_tour_guide_record_layout).visibility =
                View.VISIBLE;
            mIsScanSuccess = true;
        }
    }

    /**  unity目标图片 识别结果回调
     * @param name
     * @param isFound
     */
    fun callTarget(name: String, isFound: Boolean) {
        Logger.log(TAG, "current target name = " + name + "  isFound:" + isFound)
        // A lost target changes nothing. The target name is passed on so soil-pit and roof
        // targets can show their finger tip.
        if (!isFound) return;
        mIsScanSuccess = true;
        runOnUiThread {
            showScanResultLayout(name)
        }
    }

    /** 关闭保持unity加载进度 loading提示 */
    public fun closeLoading() {
        // Posts to the main thread, so both init's flow and Unity can call it.
        ThreadUtils.runOnMainThread {
            findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility = View.GONE;
        }
    }

    /**供unity调用
     * 显示加载等待提示
     */
    fun showLoading() {
        ThreadUtils.runOnMainThread {
            // Scene names are compared with the localized soil-pit and roof strings; those two
            // scenes never show the overlay, and any other name does.
            if (mSceneName != getString(R.string.ar_scene_soil_pit_text) &&
                mSceneName != getString(R.string.ar_scene_roof_text)
            ) {
                findViewById<RelativeLayout>(R.id.ar_load_resource_layout).visibility =
                    View.VISIBLE;
            }
        }
    }

    //显示扫描引导布局 内部调用
    private fun addGuideScanLayout() {
        // The GONE check makes repeat calls no-ops, and an INVISIBLE panel is also left alone.
        // R.mipmap.ar_scene_tower is used only if the image extra is missing.
        if (findViewById<LinearLayout>(R.id.ar_guide_scan_layout).visibility == View.GONE) {
            findViewById<LinearLayout>(R.id.ar_guide_scan_layout).visibility = View.VISIBLE
            val sceneImage = intent.getIntExtra(SCENE_IMAGE, R.mipmap.ar_scene_tower);
            findViewById<ImageView>(R.id.ar_guide_scan_scene_img).setImageResource(sceneImage)
            findViewById<ArGuideScanView>(R.id.ar_guide_scan_view).playAnimate()
        }
    }

    private fun init() {
        mSceneName = intent.getStringExtra(SCENE_NAME) ?: "";
        mTargetImageConfigStr = intent.getStringExtra(TARGET_IMAGE_CONFIG);
        Logger.log(TAG, "mTargetImageConfigStr:" + (mTargetImageConfigStr ?: ""))
        mArTourGuideView = ArTourGuideView(this)
        mUnityPlayer.addView(mArTourGuideView)
        findViewById<TextView>(R.id.ar_app_bar_title).text = String.format(
            resources.getString(R.string.ar_tour_guide_title), mSceneName
        )

        // Throws if the caller omitted the scene type; launchActivityForResult always puts one.
        mSceneType = intent.getStringExtra(SCENE_TYPE)!!
        val assetBundlePath = intent.getStringExtra(ASSET_BUNDLE_PATH);
        //判空 避免未传值出现异常
        if (assetBundlePath != null && assetBundlePath.isNotEmpty()) {
            updateAssetBundlePath("file://" + assetBundlePath);
        }
        OpenScene(mSceneType);
        //ARStageMap类型 不先显示扫描布局
        if (mSceneType != "ARStageMap") {
            //内部判断是否需要展示
            addGuideScanLayout();
        }

        // Routes photo and record button events from the overlay to the
        // onTakePhoto/onStartRecordVideo/onStopRecordVideo overrides.
        mArTourGuideView.setOnRecordListener(this)

        findViewById<ImageView>(R.id.ar_app_bar_back).setOnClickListener(this)
        // A missing SCAN_SCENE_TIP formats as an empty string rather than "null".
        findViewById<TextView>(R.id.ar_scan_tip_text)!!.text = String.format(
            resources.getString(R.string.ar_scan_tip1), intent.getStringExtra(SCAN_SCENE_TIP) ?: ""
        )
    }

    /**
     * 播放 音乐提示
     */
    private fun playBeepSound() {
        // Builds a new player on every call. It is released on completion, on a playback error or
        // on an IOException during setup, so repeated successes do not share one player.
        val mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.setOnCompletionListener {
            mediaPlayer.stop()
            mediaPlayer.release()
        }
        mediaPlayer.setOnErrorListener { mp, what, extra ->
            Log.w(
                TAG,
                "Failed to beep $what, $extra"
            )
            mp.stop()
            mp.release()
            // Returning true marks the error as handled, so the completion listener does not also
            // stop and release the player.
            true
        }

        try {
            val file: AssetFileDescriptor =
                resources.openRawResourceFd(R.raw.ar_beep)
            try {
                mediaPlayer.setDataSource(
                    file.fileDescriptor,
                    file.startOffset,
                    file.length
                )
            } finally {
                // MediaPlayer allows the descriptor to be closed once setDataSource returns, so
                // closing it here does not cut off playback.
                file.close()
            }
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            mediaPlayer.prepare()
            mediaPlayer.start()
            Log.i(TAG, "play start")
        } catch (ioe: IOException) {
            Log.w(TAG, ioe)
            mediaPlayer.release()
        }
    }

    /**
     * 显示场景交互手指提示-土坑/建筑物
     */
    private fun showArTourGuideFingerTipView() {
        // The first call looks up the stub and inflates it; later calls only make the already
        // inflated view visible again.
        if (mArTourGuideFingerTipView == null) {
            mArTourGuideFingerTipView = findViewById(R.id.ar_tour_guide_finger_tip_stub);
            mArTourGuideFingerTipView!!.inflate();
        } else {
            mArTourGuideFingerTipView!!.visibility = View.VISIBLE
        }
    }

    // 土坑|建筑物 等 土坑交互与建筑物局部交互提示；
    private fun showObjectFingerTip(objectName: String) {
        // Each flag is read from SharedPreferences with a default of true. Only tapping confirm
        // stores false, so the tip keeps appearing on every matching target until confirmed. The
        // name coming from callTarget must equal the localized scene string to match.
        if (objectName == getString(R.string.ar_scene_soil_pit_text)) {//获取手机的第一次运行记录
            val isFirstEnterSoilPit = SharedPreferencesUtil.getData(
                "is_first_enter_soil_pit",
                true
            ) as Boolean;
            if (isFirstEnterSoilPit) {
                showArTourGuideFingerTipView();
                findViewById<TextView>(R.id.ar_guide_object_finger_tip_confirm)
                    .setOnClickListener {
                        mArTourGuideFingerTipView?.visibility = View.GONE;
                        SharedPreferencesUtil.putData(
                            "is_first_enter_soil_pit",
                            false
                        );
                    }
            }
        }
        if (objectName == getString(R.string.ar_scene_roof_text)) {//获取手机的第一次运行记录
            val isFirstEnterRoof = SharedPreferencesUtil.getData(
                "is_first_enter_roof",
                true
            ) as Boolean;
            if (isFirstEnterRoof) {
                showArTourGuideFingerTipView();
                findViewById<TextView>(R.id.ar_guide_object_finger_tip_confirm)
                    .setOnClickListener {
                        mArTourGuideFingerTipView?.visibility = View.GONE;
                        SharedPreferencesUtil.putData(
                            "is_first_enter_roof",
                            false
                        );
                    }
            }
        }
    }

    /**
     * Works in two phases. Example for callTarget("pit", true): at once the pointer shows, the
     * phone vibrates and the beep plays. After mDelayTimeMillis (500 ms) the guide animation stops
     * and the guide hides if visible, the record panel shows, and showObjectFingerTip("pit") runs,
     * which does nothing unless "pit" matches a localized scene name.
     */
    private fun showScanResultLayout(targetTagName: String? = null) {
        Logger.log(TAG, "showScanResultLayout:" + targetTagName)
        runOnUiThread {
            findViewById<ImageView>(R.id.ar_result_pointer).visibility = View.VISIBLE;
            vibrate();
            playBeepSound();
        }
        ThreadUtils.runOnMainThread({
            if (findViewById<LinearLayout>(R.id.ar_guide_scan_layout).visibility == View.VISIBLE) {
                findViewById<ArGuideScanView>(R.id.ar_guide_scan_view).stopAnimate()
                findViewById<LinearLayout>(R.id.ar_guide_scan_layout).visibility = View.GONE
            }
            //展示收集按钮
            findViewById<LinearLayout>(R.id.ar_tour_guide_record_layout).visibility = View.VISIBLE;
            // Leaves only the delayed lambda; callers with no target name get no finger tip.
            if (targetTagName == null) return@runOnMainThread;
            showObjectFingerTip(targetTagName);
        }, mDelayTimeMillis)
    }

    override fun onPause() {
        super.onPause()
        // Stops the guide animation while paused; onResume restarts it if the guide is still
        // visible.
        if (findViewById<LinearLayout>(R.id.ar_guide_scan_layout).visibility == View.VISIBLE) {
            findViewById<ArGuideScanView>(R.id.ar_guide_scan_view).stopAnimate()
        }
    }

    /**
     * 识别成功时震动提示
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // API 26 and above use VibrationEffect; older versions use the plain duration overload.
        // Both vibrate for VIBRATE_DURATION (500 ms).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(
                    VIBRATE_DURATION,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibrator.vibrate(VIBRATE_DURATION)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values are set before init runs.
        materialType = Meterial.MATERIAL_TYPE_TOUR_GUIDE
        // The scene id must be set before tracking below reads it.
        sceneId = intent.getStringExtra(VLogPreviewActivity.SCENE_ID)
        mInstance = this
        init()
        TrackHelper.track("page", "AR",
            ArrayMap<String, String>().apply {
                put("from", sceneId)
            })
    }

    override fun onClick(v: View?) {
        // A null view is ignored; the back arrow takes the same exit path as the Unity back press,
        // so the scan flag is returned.
        v ?: return;
        when (v.id) {
            R.id.ar_app_bar_back -> onUnityBackPressed();
            else -> {}
        }
    }

    override fun onTakePhoto() {
        takePhoto(true)
    }

    override fun onStartRecordVideo() {
        startRecordVideo(true)
    }

    override fun onStopRecordVideo() {
        stopRecordVideo(true)
    }

    override fun onCancelRecordVideo() {

    }

    /**
     * 关闭采集UI
     */
    fun closeRecordUI() {
        // Hides the record panel; it only returns when a later success callback shows it again.
        runOnUiThread {
            findViewById<LinearLayout>(R.id.ar_tour_guide_record_layout).visibility = View.GONE;
        }
    }

    /**
     * Tracking runs after super.finish() on every call to finish, whatever path led to it.
     */
    override fun finish() {
        super.finish()
        //统计 退出AR导览
        TrackHelper.track("app", "back",
            ArrayMap<String, String>().apply {
                put("page", "AR")
                put(
                    "from",
                    sceneId
                )
            })
    }

    /**
     * Reopens the current scene type, which relies on init having set mSceneType.
     */
    override fun baseUnitynotifyRefreshScene() {
        OpenScene(mSceneType)
    }
}
