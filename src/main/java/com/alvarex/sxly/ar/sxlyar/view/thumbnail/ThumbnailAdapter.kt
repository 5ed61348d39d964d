package com.alvarex.sxly.ar.sxlyar.view.thumbnail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.databinding.EffectThunbPlaceHolderLayoutBinding
import com.alvarex.sxly.ar.sxlyar.databinding.RecyclerThunbnailItemBinding
import com.bumptech.glide.Glide

/**
 * Milliseconds of video that one thumbnail (dp40 wide) stands for.
 */
const val THUMB_IMAGE_DURATION = 1000L

/**
 * Frames shown in the 7 s cut window, whose width is this many thumbnails.
 */
private const val WINDOW_THUMBS = 7

/**
 * The cut strip: a placeholder, one item per thumbnail (the last one narrower when the video
 * ends inside its second), and a placeholder. The placeholders fill the room beside the centred
 * 7 s window, so the strip's scroll offset is the time at the window's left edge.
 */
class ThumbnailAdapter(private val context: Context, private var infos: MutableList<ThumbnailInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var restImageWidth = 0

    private var strip: RecyclerView? = null

    fun setThumbnailInfos(infos: MutableList<ThumbnailInfo>, restImageWidth: Int) {
        this.infos = infos
        this.restImageWidth = restImageWidth
        notifyDataSetChanged()
    }

    override fun getItemCount() = infos.size + 2

    override fun getItemViewType(position: Int) = if (position == 0 || position == itemCount - 1) 0 else 1

    /**
     * The strip has no width before its first layout, so the placeholders are sized again each
     * time its width changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        strip = recyclerView
        recyclerView.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
            if (right - left != oldRight - oldLeft) {
                recyclerView.post {
                    notifyItemChanged(0)
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == 0) {
            return PlaceViewHolder(EffectThunbPlaceHolderLayoutBinding.inflate(inflater, parent, false))
        }
        return ThumbViewHolder(RecyclerThunbnailItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceViewHolder) {
            val thumb = context.resources.getDimensionPixelSize(R.dimen.dp40)
            holder.binding.effectPlaceView.layoutParams.width = maxOf(0, (strip!!.width - WINDOW_THUMBS * thumb) / 2)
            holder.binding.effectPlaceView.requestLayout()
        }
        if (holder !is ThumbViewHolder) return
        val index = position - 1
        val image = holder.binding.idImage
        image.layoutParams.width = if (index == infos.size - 1 && restImageWidth != 0) {
            restImageWidth
        } else {
            context.resources.getDimensionPixelSize(R.dimen.dp40)
        }
        image.requestLayout()
        val path = infos[index].path
        if (path == null) {
            image.setImageDrawable(null)
        } else {
            Glide.with(context).load(path).into(image)
        }
    }

    class ThumbViewHolder(val binding: RecyclerThunbnailItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PlaceViewHolder(val binding: EffectThunbPlaceHolderLayoutBinding) : RecyclerView.ViewHolder(binding.root)
}
