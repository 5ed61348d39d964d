/*
 * load rebuilds mFiles from the photo and video folders on every resume and refresh, and sorts
 * them newest first. It reads each video's duration into mDurations before telling the adapter.
 * The adapter reads both collections by position, and a tap hands the file and its duration to
 * pick. onCreate sends one page event that carries the caller's "from" value.
 */
package com.alvarex.sxly.ar.sxlyar.activity.photo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.sxly.ar.sxlyar.activity.vlog.VLogPreviewActivity
import com.alvarex.sxly.ar.sxlyar.base.BaseActivity
import com.alvarex.sxly.ar.sxlyar.databinding.ActivityPhotoBinding
import com.alvarex.sxly.ar.sxlyar.databinding.EffectPhotoItemLayoutBinding
import com.alvarex.sxly.ar.sxlyar.model.Meterial
import com.alvarex.sxly.ar.sxlyar.util.CalculateUtil
import com.alvarex.sxly.ar.sxlyar.util.ConstantsKt
import com.alvarex.sxly.ar.sxlyar.util.getVideoDuration
import com.alvarex.sxly.ar.sxlyar.util.isImage
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.bumptech.glide.Glide
import java.io.File

/**
 * The gallery of the app's own captures, photos and videos, newest first; a pick opens the VLog
 * preview as a photo-entry material.
 */
class PhotoActivity : BaseActivity() {

    companion object {
        /**
         * This extra key carries the caller's name into the page event's "from" parameter; if the
         * extra is missing, an empty string is sent.
         */
        private const val FROM = "from"

        fun launch(context: Context, from: String) {
            context.startActivity(Intent(context, PhotoActivity::class.java).putExtra(FROM, from))
        }
    }

    private lateinit var mBinding: ActivityPhotoBinding

    private val mFiles = ArrayList<File>()

    /**
     * Only files that are not images get an entry here. No entry means a photo, which shows a
     * blank time.
     */
    private val mDurations = HashMap<File, Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityPhotoBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.photoBack.setOnClickListener { finish() }
        mBinding.effectPhotoRefresh.setOnClickListener { load() }
        mBinding.photoListView.layoutManager = GridLayoutManager(this, 3)
        mBinding.photoListView.adapter = PhotoAdapter()
        TrackHelper.track("page", "Photo", ArrayMap<String, String>().apply {
            put("from", intent.getStringExtra(FROM) ?: "")
        })
    }

    override fun onResume() {
        super.onResume()
        // Loading on every resume makes captures taken on other pages appear when the user comes
        // back.
        load()
    }

    private fun load() {
        mFiles.clear()
        mDurations.clear()
        for (dir in listOf(ConstantsKt.getAppPhotoDir(), ConstantsKt.getAppVideoDir())) {
            // listFiles returns null for a folder that is missing or can't be read, and then
            // nothing is added. Empty files are left out.
            File(dir).listFiles()?.filter { it.isFile && it.length() > 0 }?.let { mFiles.addAll(it) }
        }
        // The sort runs over both folders together, so photos and videos are mixed by their
        // last-modified time.
        mFiles.sortByDescending { it.lastModified() }
        for (file in mFiles) {
            // Each video's duration is read on the main thread, on every load.
            if (!file.path.isImage()) mDurations[file] = getVideoDuration(file.absolutePath)
        }
        mBinding.effectNoPhotoView.visibility = if (mFiles.isEmpty()) View.VISIBLE else View.GONE
        // The whole list is rebuilt, so the adapter is told that everything changed.
        mBinding.photoListView.adapter?.notifyDataSetChanged()
    }

    private fun pick(file: File) {
        // A file that is not an image counts as a video. A missing duration is passed as 0.
        VLogPreviewActivity.start(this, file.absolutePath, !file.path.isImage(), mDurations[file] ?: 0L, Meterial.MATERIAL_TYPE_PHOTO)
    }

    private inner class PhotoAdapter : RecyclerView.Adapter<PhotoHolder>() {
        override fun getItemCount() = mFiles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            PhotoHolder(EffectPhotoItemLayoutBinding.inflate(LayoutInflater.from(this@PhotoActivity), parent, false))

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            val file = mFiles[position]
            Glide.with(this@PhotoActivity).load(file).into(holder.binding.photoItemImage)
            // Images have no entry, so their time stays empty. A 65000 ms video goes to
            // formatListMillSecond as 65000.
            val duration = mDurations[file]
            holder.binding.photoItemTimeView.text =
                if (duration == null) "" else CalculateUtil.INSTANCE.formatListMillSecond(duration.toInt())
            // The listener captures the file bound here, so a recycled holder gets a new listener
            // when it is bound again.
            holder.binding.root.setOnClickListener { pick(file) }
        }
    }

    private class PhotoHolder(val binding: EffectPhotoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
