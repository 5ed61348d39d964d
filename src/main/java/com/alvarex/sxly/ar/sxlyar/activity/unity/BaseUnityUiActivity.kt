/*
 * Bridges native Android UI and the Unity scene running in this activity. Commands go out as
 * string messages to the Unity object ARSceneManager, and Unity calls the public callback methods
 * back. Several callbacks switch onto the UI thread before running subclass hooks or toasts.
 * Finished recordings are checked for a minimum video length, saved to the gallery, and opened in
 * a preview that receives materialType and sceneId. Tracking for camera actions reads the
 * companion mInstance, so it must be assigned before any tracked call.
 */
package com.alvarex.sxly.ar.sxlyar.activity.unity

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.collection.ArrayMap
import com.unity3d.player.UnityPlayer
import com.unity3d.player.UnityPlayerActivity
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.take.TakePhotoActivity
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogListActivity
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewActivity
import com.alvarex.sxly.ar.sxlyar.model.Meterial
import com.alvarex.sxly.ar.sxlyar.util.DisplayUtil
import com.alvarex.sxly.ar.sxlyar.util.ToastUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import com.alvarex.sxly.ar.sxlyar.util.saveImageToGallery
import com.alvarex.sxly.ar.sxlyar.util.saveVideoToPhotoAlbum
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import log.Logger
import report.UserReporter
import org.json.JSONObject
import java.io.File

open class BaseUnityUiActivity : UnityPlayerActivity() {

    companion object {
        /**
         * mInstance is lateinit and never assigned here, so reading it before it is set, as
         * getModuleName does, throws UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mInstance: BaseUnityUiActivity
    }

    private val TAG = BaseUnityUiActivity::class.java.simpleName

    /** 素材类型*/
    var materialType: Int = Meterial.MATERIAL_TYPE_TAKE_PHOTO

    /** 场景的ID*/
    var sceneId: String? = null


    /**
     * UnitySendMessage matches the object and method by string, so these names must match the
     * Unity side exactly.
     */
    fun OpenScene(sceneName: String) {
        UnityPlayer.UnitySendMessage("ARSceneManager", "OpenScene", sceneName)
    }

    fun notifyRefreshScene() {
        // Handing the hook to runOnUiThread means subclass overrides run on the main thread
        // whatever thread the caller is on.
        runOnUiThread{
            baseUnitynotifyRefreshScene()
        }
    }

    /**
     * Empty hook for subclasses to override; onUnityBackPressed follows the same pattern.
     */
    open fun baseUnitynotifyRefreshScene() {

    }

    fun onBaseUnityBackPressed() {
        runOnUiThread {
            onUnityBackPressed()
        }

    }

    open fun  onUnityBackPressed() {

    }

    /** 获取当前进程名称
     *
     * @param context
     */
    private fun getProcessName(context: Context): String {
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses.forEach { process ->
            if (process.pid == Process.myPid())
                // The first running process whose pid matches this one supplies the name.
                return process.processName
        }
        // An empty string is returned when no matching process is listed.
        return ""
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 非主进程时为WebView设置独立的数据目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName = getProcessName(this)
            // From Android P, WebView data directories cannot be shared across processes, so any
            // process not named exactly after the package, such as "pkg:unity", gets its own
            // suffix.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName)
        }
        // A missing extra becomes an empty string, which is then passed to UserReporter as the
        // user id.
        SxlyAR.userId = intent.getStringExtra("userId") ?: ""
        UserReporter.setUserId(SxlyAR.userId)
    }

    /**
     * The label depends on the runtime type of mInstance: a TakePhotoActivity gives "slam" and any
     * other subclass gives "AR".
     */
    private fun getModuleName() = if (mInstance is TakePhotoActivity) "slam" else "AR"

    override fun onResume() {
        super.onResume()
        // The screen stays on only while the activity is in the foreground; onPause clears the
        // flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 相机：定格拍照
     * @param shouldTrack 是否埋点
     */
    fun takePhoto(shouldTrack: Boolean) {
        if (shouldTrack) {
            val paramsMap = ArrayMap<String, String>().apply {
                put("actionType", "start")
                put("functionType", "photo")
                put("module", getModuleName())
            }
            TrackHelper.track("camera", "take", paramsMap)
        }
        // UnitySendMessage always takes a string argument, so an empty one is sent when no data is
        // needed.
        UnityPlayer.UnitySendMessage("ARSceneManager", "TakePhoto", "")
    }


    /**
     * 开始录像
     */
    fun startRecordVideo(shouldTrack: Boolean) {
        if (shouldTrack) {
            val paramsMap = ArrayMap<String, String>().apply {
                put("actionType", "start")
                put("functionType", "video")
                put("module", getModuleName())
            }
            TrackHelper.track("camera", "take", paramsMap)
        }
        UnityPlayer.UnitySendMessage("ARSceneManager", "StartRecording", "")
    }

    /**
     * 停止录像
     */
    fun stopRecordVideo(shouldTrack: Boolean) {
        if (shouldTrack) {
            val paramsMap = ArrayMap<String, String>().apply {
                put("actionType", "stop")
                put("functionType", "video")
                put("module", getModuleName())
            }
            TrackHelper.track("camera", "take", paramsMap)
        }
        UnityPlayer.UnitySendMessage("ARSceneManager", "StopRecording", "")
    }

    /**
     * Unity录制完成后，把VLOG的路径返回过来
     */
    fun sendRecordingPath(isVideo: Boolean, path: String) {
        /**
         * 1.保存
         * 2.跳转预览页面
         */
        Handler().postDelayed({
            // 视频时长不足3秒时只提示
            if (isVideo && getVideoDuration(path) < ConstantsKt.VIDEO_MIN_DURATION) {
                // A video shorter than VIDEO_MIN_DURATION only shows a toast and is neither saved
                // nor previewed, while photos always go on.
                ToastUtil.showToast(getString(R.string.ar_min_record_time_tip))
            } else {
                save(path, isVideo)
                // The preview opens right after save starts; for photos, the gallery write happens
                // a further second later.
                VLogPreviewActivity.start(this, path, isVideo, materialType = materialType, sceneId = sceneId)
            }
        }, 500)
        // This log runs at once, about 500 ms before the delayed duration check.
        Logger.log(TAG, "sendRecordingPath:$path  isVideo:$isVideo")
    }


    /**
     * Unity点击返回按钮
     */
    fun unityOnPageClose() {
        this.finish()
    }

    /**
     * 用于Unity点击异常之后弹出提示
     */
    fun unityShowError(msg: String) {
        runOnUiThread {
            Toast.makeText(this@BaseUnityUiActivity, msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * 弹出Unity传来的提示
     */
    fun unityShowToast(msg: String) {
        runOnUiThread {
            Toast.makeText(this@BaseUnityUiActivity, msg, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * 更新AB包的路径
     */
    fun updateAssetBundlePath(assetBundlePath: String) {
        UnityPlayer.UnitySendMessage("ARSceneManager", "UpdateAssetBundlePath", assetBundlePath)
    }

    fun unityProductInfoCallback(msg: String) {
        Logger.log(TAG, msg)
        // A malformed message, or one missing data or productId, makes JSONObject throw.
        val json = JSONObject(msg)
        val data = json.getJSONObject("data")
        val productId = data.getString("productId")
        // The data object is written to a temp file named after productId, replacing any earlier
        // file with the same name.
        File(ConstantsKt.getAppTempDir() + "/" + productId).writeText(data.toString())
    }

    fun unityOnVlogClick() {
        VLogListActivity.launch(this)
    }
    /**
     * 保存图片或视频
     * @param path: String 截屏或录屏的路径
     * @param isVideo: Boolean true-录制视频，false-截屏
     */
    private fun save(path: String, isVideo: Boolean) {
        if (isVideo) {
            saveVideoToPhotoAlbum(this, path, 0, DisplayUtil.screenWidth(), DisplayUtil.screenHeight())
        } else {
            // Images are saved a further 1000 ms later, about 1.5 seconds after sendRecordingPath
            // is called.
            Handler().postDelayed({
                saveImageToGallery(this, path)
            }, 1000)
        }
    }
}
