package com.alvarex.sxly.ar.sxlyar.view

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.databinding.ArGuideMapViewBinding
import com.alvarex.sxly.ar.sxlyar.listener.ScenesConfigUpdateListener
import com.alvarex.sxly.ar.sxlyar.model.SceneMapInfo
import log.Logger

/**
 * The guide map: a horizontally scrolling map with a card for each scene of SxlyAR.scenesConfig
 * (a clocked-in scene shows its clock-in image) and clouds over the scenes not yet clocked in.
 * It also keeps a round geofence around each configured scene while the map is open.
 */
class ArGuideMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val TAG = ArGuideMapView::class.java.simpleName
    private val FENCE_ACTION = context.packageName + ".GUIDE_FENCE"

    private val mBinding = ArGuideMapViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mClouds = listOf(
        mBinding.arLeftTopCloudImg, mBinding.arLeftBottomCloudImg, mBinding.arRightBottomCloudImg
    )

    /** How far the map scrolls: the map's width less this view's, known after layout. */
    var mScrollMaxValue: Int = 0

    private var mOnSceneClick: ((SceneMapInfo) -> Unit)? = null
    private var mSceneUpdateListener: ScenesConfigUpdateListener? = null
    private var mScrollAnimator: ObjectAnimator? = null
    private val mFenceIntents = ArrayList<PendingIntent>()
    private var mFenceReceiver: BroadcastReceiver? = null

    init {
        SxlyAR.scenesConfig.forEach { info ->
            val card = ImageView(context)
            card.id = info.sceneImageId
            card.setOnClickListener { mOnSceneClick?.invoke(info) }
            mBinding.arMapContainer.addView(card, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        refreshScenes()
        viewTreeObserver.addOnGlobalLayoutListener { placeScenes() }
    }

    /**
     * Spreads the cards evenly along the map, alternately high and low, and measures the scroll.
     */
    private fun placeScenes() {
        val mapWidth = mBinding.arMapImage.width
        mScrollMaxValue = (mapWidth - width).coerceAtLeast(0)
        val count = SxlyAR.scenesConfig.size
        SxlyAR.scenesConfig.forEachIndexed { index, info ->
            val card = mBinding.arMapContainer.findViewById<ImageView>(info.sceneImageId)
            card.x = mapWidth * (2f * index + 1) / (2 * count) - card.width / 2f
            card.y = height * (if (index % 2 == 0) 0.35f else 0.65f) - card.height / 2f
        }
    }

    private fun refreshScenes() {
        SxlyAR.scenesConfig.forEach { info ->
            val clocked = info.sceneServerConfigInfo?.isClockState == true
            mBinding.arMapContainer.findViewById<ImageView>(info.sceneImageId)
                .setImageResource(if (clocked) info.sceneCardClockInImage else info.sceneImage)
            if (clocked) {
                mClouds.getOrNull(info.sceneCloudPosition)?.visibility = View.GONE
            }
        }
    }

    fun setOnSceneClickListener(listener: (SceneMapInfo) -> Unit) {
        mOnSceneClick = listener
    }

    /**
     * Calls the listener each time the server's scene configs are merged in, after the cards and
     * fences are brought up to date.
     */
    fun setOnSceneDateUpdateListener(listener: () -> Unit) {
        mSceneUpdateListener?.let { SxlyAR.scenesConfigUpdateListeners.remove(it) }
        mSceneUpdateListener = ScenesConfigUpdateListener {
            refreshScenes()
            if (mFenceReceiver != null) addRoundFence()
            listener.invoke()
        }
        SxlyAR.scenesConfigUpdateListeners.add(mSceneUpdateListener!!)
    }

    /**
     * Calls the handler once, at the first layout, when the map's width is known.
     */
    fun setOnGlobalLayoutHandler(handler: () -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (mBinding.arMapImage.width == 0) return
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                placeScenes()
                handler.invoke()
            }
        })
    }

    /**
     * Scrolls the whole map into view and back to its middle, then calls onEnd. A call while it
     * runs starts it over, and only the latest onEnd is called.
     */
    fun startScrollAnimate(onEnd: () -> Unit) {
        mScrollAnimator?.removeAllListeners()
        mScrollAnimator?.cancel()
        mScrollAnimator = ObjectAnimator.ofInt(mBinding.arMapScroll, "scrollX", 0, mScrollMaxValue, mScrollMaxValue / 2).apply {
            duration = 3000
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd.invoke()
                }
            })
            start()
        }
    }

    /**
     * Blows away the cloud at that position (an index of the three clouds).
     */
    fun startCloudAnimate(position: Int) {
        val cloud = mClouds.getOrNull(position) ?: return
        cloud.animate().alpha(0f).translationYBy(-cloud.height.toFloat()).setDuration(1500)
            .withEndAction { cloud.visibility = View.GONE }
            .start()
    }

    /**
     * Puts a round fence (the scene's latitude, longitude and radius) around each configured
     * scene and logs when the phone enters or leaves one. It needs the location permission, and
     * does nothing without it.
     */
    @SuppressLint("MissingPermission", "UnspecifiedRegisterReceiverFlag")
    fun addRoundFence() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        removeGeoFence()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val entering = intent.getBooleanExtra(LocationManager.KEY_PROXIMITY_ENTERING, false)
                Logger.log(TAG, "scene fence ${intent.getStringExtra("sceneName")} entering:$entering")
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, IntentFilter(FENCE_ACTION), Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, IntentFilter(FENCE_ACTION))
        }
        mFenceReceiver = receiver
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        SxlyAR.scenesConfig.forEachIndexed { index, info ->
            val scene = info.sceneServerConfigInfo ?: return@forEachIndexed
            if (scene.radius <= 0) return@forEachIndexed
            val intent = Intent(FENCE_ACTION).setPackage(context.packageName).putExtra("sceneName", info.sceneName)
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            val pendingIntent = PendingIntent.getBroadcast(context, index, intent, flags)
            locationManager.addProximityAlert(scene.latitude, scene.longitude, scene.radius.toFloat(), -1, pendingIntent)
            mFenceIntents.add(pendingIntent)
        }
    }

    /**
     * Takes away the fences addRoundFence put up.
     */
    @SuppressLint("MissingPermission")
    fun removeGeoFence() {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        mFenceIntents.forEach { locationManager.removeProximityAlert(it) }
        mFenceIntents.clear()
        mFenceReceiver?.let { context.unregisterReceiver(it) }
        mFenceReceiver = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mSceneUpdateListener?.let { SxlyAR.scenesConfigUpdateListeners.remove(it) }
    }
}
