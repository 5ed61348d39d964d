/*
 * Shows a list of MakeupItem entries as round icons with captions in a RecyclerView and reports
 * each selection to an OnEffectSelectedListener. The adapter keeps one current index, and taps,
 * changeSource and openBeauty move or restore the enabled flag around it. Icon size, icon
 * background and which shared id a tap records all depend on FaceUnityView.mCurrentStyle, read at
 * each bind or tap. On each EffectReloadEvent from RxBus, styles 1 and 3 resend item 0 and then,
 * after a delay, the current item. The subscription starts at construction and is disposed when
 * the adapter is detached from its RecyclerView.
 */
package com.alvarex.sxly.ar.sxlyar.activity.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import makeup.MakeupItem
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.event.EffectReloadEvent
import com.alvarex.sxly.ar.sxlyar.util.CollectionsUtils
import com.alvarex.sxly.ar.sxlyar.util.DisplayUtil
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers

class FaceUnityAdapter(
    private var mContext: Context, private val mListener: OnEffectSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds its own items. changeSource clears it and adds the new ones, so later changes to the
     * caller's list object do not show here.
     */
    private val mList = arrayListOf<MakeupItem>()

    /**
     * Index of the selected item. changeProgress and openBeauty use it directly, so they expect a
     * non-empty list.
     */
    private var mCurrentIndex = 0

    /**
     * Cleared by closeBeauty and set again by openBeauty. The click handler only checks it in
     * style 4.
     */
    private var mEnable = true

    private var mDisposable: Disposable? = null

    companion object {

        private val DP35 = DisplayUtil.dp2px(35f).toInt()

        private val DP60 = DisplayUtil.dp2px(60f).toInt()

        /**
         * These ids live in the companion object, so all adapter instances share them. track
         * overwrites them on a tap. Until then each holds the text "null".
         */
        var mCurrentAddressId = "null"

        var mCurrentSceneId = "null"

        var mCurrentAtmosphereId = "null"
    }

    init {
        //监听资源变化
        mDisposable = RxBus.INSTANCE.toObservable(EffectReloadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Styles 2 and 4 ignore the event. The listener first gets item 0, then the
                // current item through ThreadUtils with delay argument 150. When the current index
                // is 0, nothing is sent.
                when (FaceUnityView.mCurrentStyle) {
                    1 -> {
                        if (mCurrentIndex != 0) {
                            mListener.onEffectSelected(mList[0], 0)
                            ThreadUtils.runOnMainThread({
                                mListener.onEffectSelected(mList[mCurrentIndex], mCurrentIndex)
                            }, 150)
                        }
                    }
                    3 -> {
                        if (mCurrentIndex != 0) {
                            mListener.onEffectSelected(mList[0], 0)
                            ThreadUtils.runOnMainThread({
                                mListener.onEffectSelected(mList[mCurrentIndex], mCurrentIndex)
                            }, 150)
                        }
                    }
                }
            }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // A discarded adapter stops following the bus.
        mDisposable?.dispose()
    }

    /**
     * 根据当前样式获取图标尺寸
     */
    private fun height(): Int {
        // Only style 4 gets the smaller DP35 size. Styles 1 and 2 and every other value get DP60.
        when (FaceUnityView.mCurrentStyle) {
            1 -> {
                return DP60
            }
            2 -> {
                return DP60
            }
            4 -> {
                return DP35
            }
            else -> {
                return DP60
            }
        }
    }

    fun changeSource(list: List<MakeupItem>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
        // The index is reset before isNoneSelected(), which may move it to the first item whose
        // isEnabled is true. If none is, item 0 is sent; an empty list sends nothing.
        mCurrentIndex = 0
        //如果当前所有都没有被选中 则默认选中第一个
        if (isNoneSelected() && mList.isNotEmpty()) {
            mListener.onEffectSelected(mList[0], 0)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FaceHolder
        val item = mList[position]
        // When DisplayUtil.isEmpty reports the name as empty, Glide loads the iconId resource.
        // Otherwise it loads the name itself as the model.
        val obj: Any = if (DisplayUtil.isEmpty(item.name)) {
            item.iconId
        } else {
            item.name
        }
        Glide.with(mContext)
            .load(obj)
            .dontAnimate()
            .transform(CircleCrop())
            .into(viewHolder.mItemIv)

        //样式4不显示圆形背景
        when (FaceUnityView.mCurrentStyle) {
            4 -> {
                viewHolder.mItemIv.background = null
            }
            else -> {
                viewHolder.mItemIv.background =
                    SxlyAR.application().getDrawable(R.drawable.circle_shape)
            }
        }

        viewHolder.mItemTv.text = text(item)
        // The caption alpha comes from item.alpha and the icon alpha from item.scale. renderMode
        // is passed straight through as a View visibility value.
        viewHolder.mItemTv.alpha = item.alpha
        viewHolder.mItemIv.alpha = item.scale
        viewHolder.mItemHolder.visibility = item.renderMode
        // The click handler reads this tag to find the position from the latest bind.
        viewHolder.mRootView.tag = position

        //切换类型改变高度
        val params = viewHolder.mItemIv.layoutParams as ConstraintLayout.LayoutParams
        // Width and height are set to the same value so the icon stays square: DP35 in style 4,
        // DP60 otherwise.
        params.height = height()
        params.width = height()

        //点击
        viewHolder.mRootView.setOnClickListener {
            //关闭后，样式4下不响应点击
            if (!mEnable && FaceUnityView.mCurrentStyle == 4) return@setOnClickListener
            val currentPosition = it.tag as Int
            // Tapping an item whose isEnabled is already true changes nothing and sends nothing.
            if (mList[currentPosition].isEnabled) return@setOnClickListener
            // The old index is cleared first, so only the tapped item keeps setEnabled(true),
            // even when it is the item at the old index.
            mList[mCurrentIndex].setEnabled(false)
            mList[currentPosition].setEnabled(true)
            mCurrentIndex = currentPosition
            mListener.onEffectSelected(mList[currentPosition], mCurrentIndex)
            notifyDataSetChanged()
            track(mList[currentPosition])
        }
    }

    /**
     * 获取显示文字
     */
    private fun text(item: MakeupItem): String {
        // Kinds 1, 3 and 4 show the label. Kind 2 looks up nameId as a string resource. Any other
        // kind shows "NONE".
        return when (item.kind) {
            1 -> {
                item.label
            }
            2 -> {
                SxlyAR.application().getString(item.nameId)
            }
            3 -> {
                item.label
            }
            4 -> {
                item.label
            }
            else -> {
                "NONE"
            }
        }
    }

    /**
     * 上报参数
     */
    private fun track(item: MakeupItem) {
        when (FaceUnityView.mCurrentStyle) {
            1 -> {
                mCurrentAddressId = item.label
            }
            // Style 2 records the resolved resource text as the scene id. Other styles record
            // nothing.
            2 -> {
                mCurrentSceneId = SxlyAR.application().getString(item.nameId)
            }
            3 -> {
                mCurrentAtmosphereId = item.label
            }
        }
    }

    /**
     * 判断当前资源是否都没有被选中
     */
    private fun isNoneSelected(): Boolean {
        // Stops at the first enabled item and stores its index, as mList.indexOf gives it. If
        // items compare equal, that is the index of the first equal one.
        mList.forEach {
            if (it.isEnabled) {
                mCurrentIndex = mList.indexOf(it)
                return false
            }
        }
        return true
    }

    fun changeProgress(progress: Int) {
        // Maps a percentage to a fraction, for example 35 gives 0.35. There is no clamping, so 150
        // gives 1.5.
        mList[mCurrentIndex].strength = progress * 1.0f / 100
    }

    fun closeBeauty() {
        // Clears every enabled flag but leaves mCurrentIndex alone, so openBeauty can enable the
        // same item again. The listener is not called.
        mList.forEach { it.setEnabled(false) }
        notifyDataSetChanged()
        mEnable = false
    }

    /**
     * 重置美颜
     */
    fun resetBeauty() {
        mList.forEach {
            // Sets every item's strength back to 0.5. It does not notify the RecyclerView or the
            // listener.
            it.strength = 0.5f
        }
    }

    fun openBeauty() {
        // Re-enables only the item at the stored index, which is the one selected before
        // closeBeauty. It does not call the listener.
        mList[mCurrentIndex].setEnabled(true)
        notifyDataSetChanged()
        mEnable = true
    }

    override fun getItemCount(): Int {
        return CollectionsUtils.INSTANCE.size(mList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false, because RecyclerView attaches item views
        // itself.
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_face_unity, parent, false)
        return FaceHolder(view)
    }

    /**
     * Looks up the four child views once, when the holder is created, so binding does not search
     * the view tree again.
     */
    class FaceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mRootView: ConstraintLayout = itemView.findViewById(R.id.cl_root)

        val mItemIv: ImageView = itemView.findViewById(R.id.item_face_iv)

        val mItemHolder: ImageView = itemView.findViewById(R.id.item_face_holder)

        val mItemTv: TextView = itemView.findViewById(R.id.item_face_tv)
    }

    /**
     * Receives the chosen item and its index in the list. It is called from taps, from
     * changeSource and from reload events.
     */
    interface OnEffectSelectedListener {
        fun onEffectSelected(effect: MakeupItem, position: Int)
    }
}
