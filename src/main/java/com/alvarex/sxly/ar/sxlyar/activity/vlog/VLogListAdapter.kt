package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.databinding.ListItemBinding
import com.alvarex.sxly.ar.sxlyar.model.Work
import com.alvarex.sxly.ar.sxlyar.util.CalculateUtil
import com.bumptech.glide.Glide

/**
 * The user's works: a done one (status 200) shows its length and a "new" mark until read, one in
 * progress its percentage, a failed one (1004) the failure. A tap on a done or in-progress work
 * opens its detail; the delete button takes the row out and hands its requestId to onDelete.
 */
class VLogListAdapter(
    private val context: Context,
    private val list: MutableList<Work>,
    private val onDelete: (requestId: String) -> Unit
) : RecyclerView.Adapter<VLogListAdapter.ViewHolder>() {

    class ViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val work = list[position]
        val binding = holder.binding
        val done = work.status == 200
        val failed = work.status == 1004
        binding.listItemCombineGroup.visibility = if (done || failed) View.GONE else View.VISIBLE
        binding.listItemFailGroup.visibility = if (failed) View.VISIBLE else View.GONE
        binding.listItemPlay.visibility = if (done) View.VISIBLE else View.GONE
        binding.listItemNew.visibility = if (done && !work.readStatus) View.VISIBLE else View.GONE
        binding.listItemDuration.text = if (done) CalculateUtil.INSTANCE.formatListSecond(work.duration) else ""
        binding.listItemCombine.text = context.getString(R.string.vlog_list_combining, work.progress)
        Glide.with(context).load(work.thumbUrl).into(binding.listItemThumb)

        binding.arDeleteVlog.setOnClickListener {
            val index = list.indexOf(work)
            if (index >= 0) {
                list.removeAt(index)
                notifyItemRemoved(index)
            }
            onDelete(work.requestId)
        }
        binding.listRoot.setOnClickListener {
            if (!failed) {
                VLogDetailActivity.start(
                    context, done, work.requestId, if (done) work.videoUrl else work.thumbUrl ?: "",
                    work.readStatus, (work.duration * 1000).toLong(), work.jobId ?: ""
                )
            }
        }
    }
}
