/*
 * Shows a horizontal strip of video thumbnails. Loading a path measures the video's duration,
 * creates one empty slot per fixed-length segment, and starts frame extraction on a background
 * thread. Extracted frame paths come back as MSG_SAVE_SUCCESS messages to mHandler, which fills
 * the matching slot and redraws that row. Scroll deltas add up in mTotalDx, which is reported to
 * the listener when dragging starts and when scrolling goes idle. destroy stops extraction,
 * deletes the temp directory and drops pending messages.
 */
package com.alvarex.sxly.ar.sxlyar.view.thumbnail

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.util.FileUtil
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import log.Logger
import java.io.File

class CutView(context: Context) : FrameLayout(context) {

  private lateinit var mThumbnailAdapter: ThumbnailAdapter

  private lateinit var mThumbRecyclerView: RecyclerView

  private val TAG = CutView::class.java.simpleName

  private val mContext = context

  /**
   * Assigned in init, so the layout must be inflated before this lookup.
   */
  private val mCurrentPlayProcessView: View

  private var thumbnailInfos: MutableList<ThumbnailInfo> = ArrayList()

  private lateinit var videoExtractFrameUtils: VideoExtractFrameUtils

  private var mTotalDx = 0

  private var mScrollListener: ((Int, Int) -> Unit)? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.thumbnail_view_layout, this)
    mCurrentPlayProcessView = findViewById(R.id.cut_play_process_view)
    initThumbnailRecycler()
  }

  private fun initThumbnailRecycler() {
    mThumbRecyclerView = findViewById(R.id.recycler_thumbnail)
    mThumbnailAdapter = ThumbnailAdapter(mContext, thumbnailInfos)
    mThumbRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
    mThumbRecyclerView.adapter = mThumbnailAdapter
    mThumbRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Logger.log(TAG, "newState:$newState")
        when (newState) {
          RecyclerView.SCROLL_STATE_DRAGGING -> {
            // The offset passed here is the running total from onScrolled, not this gesture's
            // distance.
            mScrollListener?.invoke(newState, mTotalDx)
          }

          RecyclerView.SCROLL_STATE_IDLE -> {
            mScrollListener?.invoke(newState, mTotalDx)
          }

        }
      }

      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Sums every horizontal delta, so the total is the strip's offset in pixels from where
        // counting began.
        mTotalDx += dx
        Logger.log(TAG, "dx:$dx  mTotalDx:$mTotalDx")
      }
    })

  }

  companion object {
    val MSG_SAVE_SUCCESS = 1000
  }

  /**
   * Built without an explicit Looper, so it runs callbacks on the thread that constructs the view.
   */
  private val mHandler = object : Handler(Handler.Callback { msg ->
    if (msg.what == MSG_SAVE_SUCCESS) {
      val path = msg.obj as String
      val index = msg.arg1
      thumbnailInfos[index].path = path
      // The adapter position is one more than the slot index.
      mThumbnailAdapter.notifyItemChanged(index + 1)
    }
    true
  }) {}

  private fun stopExtractFrame() {
    // Nothing is extracting until a video with a duration has been loaded.
    if (::videoExtractFrameUtils.isInitialized) videoExtractFrameUtils.setStop(true)
  }

  fun destroy() {
    stopExtractFrame()
    val cacheDir = File(ConstantsKt.getAppTempDir())
    if (cacheDir.exists() && cacheDir.isDirectory) {
      FileUtil.deleteDirWihtFile(cacheDir)
    }
    // Drops queued results so late frames don't update the adapter after teardown.
    mHandler.removeCallbacksAndMessages(null)
  }

  fun getCurrentPlayProcessView(): View {
    return mCurrentPlayProcessView
  }

  fun loadThumbnailInfos(path: String) {
    val duration = getVideoDuration(path)
    // With zero duration no slots or extractor are created, which is why stopExtractFrame checks
    // initialization.
    if (duration == 0L) {
      return
    }

    // For a duration of 2.5 intervals: frames is 2 and rest is half an interval. The last image is
    // then half of dp40 wide, and frames becomes 3.
    var frames = (duration / THUMB_IMAGE_DURATION).toInt()
    var rest = duration % THUMB_IMAGE_DURATION
    val restImageWidth =
      if (rest != 0L) (rest * resources.getDimensionPixelSize(R.dimen.dp40) / THUMB_IMAGE_DURATION).toInt() else 0
    if (rest != 0L) {
      frames += 1
    }
    for (i in 0 until frames) {
      thumbnailInfos.add(ThumbnailInfo())
    }
    mThumbnailAdapter.setThumbnailInfos(thumbnailInfos, restImageWidth)
    videoExtractFrameUtils = VideoExtractFrameUtils(256, 80, mHandler)
    // Frames are written into the temp directory that destroy deletes.
    ThreadUtils.execute { videoExtractFrameUtils.getVideoThumbnailsFromVideo(path, frames, ConstantsKt.getAppTempDir()) }

  }

  fun setScrollListener(listener: (Int, Int) -> Unit) {
    mScrollListener = listener
  }
}
