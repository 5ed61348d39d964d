/*
 * Runs the face-effect camera screen. onCreate stacks an ARFrameView, which holds a FaceUnityView,
 * under a hidden loading overlay, and initFURenderer builds the renderer from the first effect and
 * scenery entries. User actions come in through the OnARFrameListener and OnFaceUnityListener
 * callbacks. They reach the renderer according to the static FaceUnityView.mCurrentStyle and
 * mCurrentBeauty, which this activity both reads and writes. RxBus events show or hide the overlay
 * and re-run AddressResourceRepository.init on network changes, and onDestroy puts the two static
 * selections back to 1 and 100.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.faceunity.FURenderer
import makeup.MakeupItem

import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.guide.TourGuideMapActivity
import com.alvarex.sxly.ar.sxlyar.activity.photo.PhotoActivity
import com.alvarex.sxly.ar.sxlyar.activity.take.TakePhotoActivity
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogListActivity
import com.alvarex.sxly.ar.sxlyar.base.EffectBaseActivity
import com.alvarex.sxly.ar.sxlyar.entity.FaceUnitySource
import com.alvarex.sxly.ar.sxlyar.event.EffectReloadEvent
import com.alvarex.sxly.ar.sxlyar.event.NetworkEvent
import com.alvarex.sxly.ar.sxlyar.event.ResourceLoadingEvent
import com.alvarex.sxly.ar.sxlyar.event.ResourceSuccessEvent
import com.alvarex.sxly.ar.sxlyar.listener.OnARFrameListener
import com.alvarex.sxly.ar.sxlyar.listener.OnFaceUnityListener
import com.alvarex.sxly.ar.sxlyar.service.UnityService
import com.alvarex.sxly.ar.sxlyar.util.AssetsUtils
import com.alvarex.sxly.ar.sxlyar.util.DisplayUtil
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt.getARAssetBundleDir
import com.alvarex.sxly.ar.sxlyar.util.faceunity.ScreenUtils
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.ARFrameView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

/**
 *@Description 人脸效果
 */
class FaceUnityActivity : EffectBaseActivity(), FURenderer.OnBundleLoadCompleteListener, OnARFrameListener, OnFaceUnityListener {

    private lateinit var mFaceUnityView: FaceUnityView
    private lateinit var mARFrameView: ARFrameView

    /**
     * Resolved on first read: it builds the sl-ar/assets folder under the app's internal files
     * directory, creates it with mkdirs when missing, and yields its path string. Later reads
     * reuse that string without touching the disk.
     */
    private val FILE_ASSETS: String by lazy {
        val assets =
            File(SxlyAR.application().filesDir.absolutePath + "/sl-ar/assets")
        if (!assets.exists()) {
            assets.mkdirs()
        }
        assets.toString()
    }

    companion object {

        /**
         * Sends recordStyle 1 and no isShow extra, so onCreate reads isShow as false. NEW_TASK
         * lets a context that is not an activity start the screen, and
         * AddressResourceRepository.init runs before the intent is sent.
         */
        fun launch(context: Context) {
            AddressResourceRepository.init()
            context.startActivity(Intent(context, FaceUnityActivity::class.java).apply {
                putExtra("recordStyle", 1)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        /**
         * Same as the other launch, but with a recordStyle chosen by the caller and isShow set to
         * true, which onCreate copies into ARFrameView.mIsShowLayout.
         */
        fun launch(context: Context, recordStyle: Int) {
            AddressResourceRepository.init()
            context.startActivity(Intent(context, FaceUnityActivity::class.java).apply {
                putExtra("recordStyle", recordStyle)
                putExtra("isShow", true)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }

        /**
         * Labels are resolved once, when the companion loads. renderBeauty compares item labels
         * against these strings, so a label that differs from them matches no branch.
         */
        private val BEAUTY_BUFFING = SxlyAR.application().getString(R.string.beauty_buffing)

        private val BEAUTY_SKIN = SxlyAR.application().getString(R.string.beauty_skin)

        private val BEAUTY_FACE = SxlyAR.application().getString(R.string.beauty_face)

        private val BEAUTY_EYE = SxlyAR.application().getString(R.string.beauty_eye)

    }


    private lateinit var mLoadingView: View

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        UnityService.startUnityService(this)

        // Assigned before the ARFrameView is constructed, so the value is already set while that
        // construction runs.
        ARFrameView.mIsShowLayout = intent.getBooleanExtra("isShow", false)
        mARFrameView = ARFrameView(this)
        mARFrameView.setMARFrameListener(this)

        mFaceUnityView =
            FaceUnityView(
                this,
                this,
                supportFragmentManager
            )
        mFaceUnityView.tag = 0
        // Full width and content height, with the bottom edge pinned to the parent, so the panel
        // sits at the bottom of the holder.
        val faceUnityViewParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        faceUnityViewParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        mARFrameView.addHolderView(mFaceUnityView, faceUnityViewParams)

        mRootView.addView(mARFrameView)
        mARFrameView.setCurrentIndex(0)

        // Added after the frame view, so it draws above it. It stays GONE until a
        // ResourceLoadingEvent arrives.
        mLoadingView = View.inflate(this, R.layout.ar_load_resource_layout, null)
        mLoadingView.visibility = View.GONE
        mRootView.addView(mLoadingView)

        addListener()
        copyUnityAssets()
    }

    override fun onResume() {
        super.onResume()
        mARFrameView.setCurrentIndex(0)

        // Every resume posts an EffectReloadEvent and, like onCreate, resets the frame view to
        // index 0.
        RxBus.INSTANCE.post(EffectReloadEvent())
        TrackHelper.track("page", "filter")
    }

    /**
     * Each handler touches views or activity fields, so all three subscriptions observe on the
     * main thread. Their disposables are handed to addDisposable.
     */
    private fun addListener() {
        val resourceSuccessDisposable = RxBus.INSTANCE.toObservable(ResourceSuccessEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Log.e("ResourceSuccessEvent>>>>", "ResourceSuccessEvent---")
                mLoadingView.visibility = View.GONE
            }

        val resourceLoadingDisposable = RxBus.INSTANCE.toObservable(ResourceLoadingEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mLoadingView.visibility = View.VISIBLE
            }

        val networkDisposable = RxBus.INSTANCE.toObservable(NetworkEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // init runs only when a non-empty network arrives while the flag is clear. A
                // second non-empty event just clears the flag, and an empty network clears it too,
                // so a third non-empty event calls init again.
                if (!DisplayUtil.isEmpty(it.network) && !mCurrentNetworkStyle) {
                    mCurrentNetworkStyle = true
                    AddressResourceRepository.init()
                } else {
                    mCurrentNetworkStyle = false
                }
            }

        addDisposable(resourceSuccessDisposable)
        addDisposable(resourceLoadingDisposable)
        addDisposable(networkDisposable)
    }

    /**
     * Mode number read by initFURenderer, onBundleLoadComplete and showAutoFocus. initFURenderer
     * sets it to 1.
     */
    private var mEffectType = 1

    /**
     * Turns the stored beauty code back into its label, the reverse of what renderBeauty stores.
     * An unknown code falls back to the buffing label.
     */
    private fun beautyName(): String =
        when (FaceUnityView.mCurrentBeauty) {
            100 -> BEAUTY_BUFFING
            101 -> BEAUTY_SKIN
            102 -> BEAUTY_FACE
            103 -> BEAUTY_EYE
            else -> BEAUTY_BUFFING
        }

    /**
     * 将 assets 静止资源copy到 sdcard, 主要是unity资源文件
     */
    private fun copyUnityAssets() {
        // Copies the AssetBundles/Android asset folder into the directory returned by
        // getARAssetBundleDir.
        val path = getARAssetBundleDir(this).absolutePath
        AssetsUtils.copyAssets2SD(this, "AssetBundles/Android", path)
    }


    /**
     * With mEffectType set to 1, the builder gets isMirror false, true for q and false for l. This
     * activity supplies mFrontCameraOrientation and the three listener arguments t, v and s.
     */
    override fun initFURenderer(): FURenderer {
        //这里我们选择不同的模式
        mEffectType = 1
        val effectItemName = FaceUnitySource.effectSource
        // A non-empty list supplies its first entry as the default; an empty list gives null.
        val defaultEffect = if (effectItemName.size > 0) {
            effectItemName[0]
        } else {
            null
        }
        // The scenery list follows the same first-or-null rule as the effect list.
        val defaultStyle = FaceUnitySource.scenerySource
        val currentStyle = if (defaultStyle.size > 0) {
            defaultStyle[0]
        } else {
            null
        }
        val isMirror = mEffectType == 3 || mEffectType == 5
        return FURenderer.Builder(this)
            .g(1)
            .c(defaultEffect)
            .d(currentStyle)
            .f(mFrontCameraOrientation)
            .m(isMirror)
            .i(1)
            .q(mEffectType != 3)
            .l(mEffectType == 6)
            .t(this)
            .v(this)
            .s(this)
            .build()
    }

    /**
     * Acts only when what is 1 and mEffectType is 3. Width is turned into a float so the ratio is
     * not cut to an integer. For example, 2340 by 1080 gives about 2.17, which is above 16/9
     * (about 1.78), so j2 gets 0.1f.
     */
    override fun onBundleLoadComplete(what: Int) {
        if (what == 1 && mEffectType == 3) {
            val screenInfo = ScreenUtils.getScreenInfo(this)
            val heightPixels = screenInfo.heightPixels
            val widthPixels = screenInfo.widthPixels
            if (heightPixels / widthPixels.toFloat() > 16 / 9f) {
                mFURenderer!!.j2(0.1f)
            }
        }
    }

    /**
     * Autofocus is shown for every mode except 3 and 13.
     */
    override fun showAutoFocus(): Boolean {
        return mEffectType != 3 && mEffectType != 13
    }

    override fun isRegisterNetwork(): Boolean {
        return true
    }

    override fun onBeautyReset() {
        resetBeauty()
    }

    override fun onEffectSelected(effect: MakeupItem) {
        renderEffect(effect)
    }

    override fun onGalleryListener() {
        startActivity(Intent(this, PhotoActivity::class.java))
    }

    override fun onGuideListener() {
        TourGuideMapActivity.launch(this)
    }

    override fun onVLogListener() {
        VLogListActivity.launch(this)
    }

    /**
     * Style 0 takes a still photo, and any other style opens the video view.
     */
    override fun onPerformStartListener() {
        if (mARFrameView.style() == 0) {
            takePic()
        } else {
            mARFrameView.openVideoView()
        }
    }

    override fun onCameraListener() {
    }


    override fun onChangeListener() {
        mARFrameView.closeHolderView()
    }

    /**
     * Passes the current style to TakePhotoActivity, then closes this screen.
     */
    override fun onJoinPhotoListener() {
        TakePhotoActivity.launch(this, mARFrameView.style())
        finish()
    }

    override fun onTakePhotoListener() {
        takePic()
    }

    /**
     * The flag changes on the calling thread before recording starts on a worker thread.
     * onVideoCompleteListener does the same in reverse for stopping.
     */
    override fun onTakeVideoListener() {
        mIsRecordStopped = false
        ThreadUtils.execute { startRecording() }
    }

    override fun onVideoCompleteListener() {
        mIsRecordStopped = true
        ThreadUtils.execute { stopRecording() }
    }

    override fun onDressUpListener() {
    }

    override fun onRadioGroupListener(type: Int) {
    }

    /**
     * Style 2 passes the level straight to the renderer. Style 4 applies it to the item that
     * beautyName reports, so the slider follows the item last picked through renderBeauty. Any
     * other style ignores the level.
     */
    override fun onSeekBarProgress(level: Float) {
        when (FaceUnityView.mCurrentStyle) {
            2 -> {
                mFURenderer!!.i(level)
            }
            4 -> {
                renderBeauty(beautyName(), level)
            }
        }
    }

    override fun onStyleSwitch(style: Int) {
        mFaceUnityView.switchImageState(style)
    }

    override fun onSlideButtonChecked(isChecked: Boolean) {
        mFURenderer!!.L(isChecked)
    }

    override fun onBackListener() {
        finish()
    }

    /**
     * Routes a picked item by FaceUnityView.mCurrentStyle. Style 1 passes the whole item, 2 its
     * label, 3 the item to f, and 4 its label and strength to renderBeauty. Any other value does
     * nothing.
     */
    private fun renderEffect(effect: MakeupItem) {
        when (FaceUnityView.mCurrentStyle) {
            1 -> {
                mFURenderer!!.onEffectSelected(effect)
            }
            2 -> {
                mFURenderer!!.r(effect.label)
            }
            3 -> {
                mFURenderer!!.f(effect)
            }
            4 -> {
                renderBeauty(effect.label, effect.strength)
            }
        }
    }

    /**
     * Stores the matched item's code (100 to 103) in FaceUnityView.mCurrentBeauty before passing
     * the level on, so later slider moves reach the same item. A name that matches none of the
     * four labels leaves both the code and the renderer unchanged.
     */
    private fun renderBeauty(name: String, level: Float) {
        when (name) {
            BEAUTY_BUFFING -> {
                FaceUnityView.mCurrentBeauty = 100
                mFURenderer!!.k(level)
            }
            BEAUTY_SKIN -> {
                FaceUnityView.mCurrentBeauty = 101
                mFURenderer!!.R(level)
            }
            BEAUTY_FACE -> {
                FaceUnityView.mCurrentBeauty = 102
                mFURenderer!!.U(level)
            }
            BEAUTY_EYE -> {
                FaceUnityView.mCurrentBeauty = 103
                mFURenderer!!.a0(level)
            }
        }
    }

    /**
     * Sets all four beauty levels back to 0.5f and leaves mCurrentBeauty as it was.
     */
    private fun resetBeauty() {
        mFURenderer!!.k(0.5f)
        mFURenderer!!.R(0.5f)
        mFURenderer!!.U(0.5f)
        mFURenderer!!.a0(0.5f)
    }

    /**
     * The static selections outlive the activity, so they are reset here to style 1 and beauty
     * code 100, the buffing item.
     */
    override fun onDestroy() {
        super.onDestroy()
        FaceUnityView.mCurrentStyle = 1
        FaceUnityView.mCurrentBeauty = 100
    }
}
