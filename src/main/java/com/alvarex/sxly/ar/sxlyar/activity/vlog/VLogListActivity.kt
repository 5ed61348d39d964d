/*
 * Shows the user's vlog works in one RecyclerView. mList backs the adapter, with in-progress works
 * (status 1000) kept above completed ones (statuses 200 and 1004). onCreate loads the completed
 * list once, and onResume starts a poll whose in-progress results flow through updateCombineList.
 * When tracked works drop out of a poll or it comes back empty, a follow-up completed request goes
 * through updateComplete and swaps those rows in place. mCombineList records in-progress works
 * already shown, mCancelList records deleted ids so later polls skip them, and rows leave the list
 * only when a DeleteWork event arrives on RxBus.
 */
package com.alvarex.sxly.ar.sxlyar.activity.vlog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuwen.network.bean.ResponseResult
import com.alvarex.sxly.ar.sxlyar.R
import com.alvarex.sxly.ar.sxlyar.SxlyAR
import com.alvarex.sxly.ar.sxlyar.activity.photo.PhotoActivity
import com.alvarex.sxly.ar.sxlyar.base.BaseActivity
import com.alvarex.sxly.ar.sxlyar.databinding.ActivityVLogBinding
import com.alvarex.sxly.ar.sxlyar.event.NetworkEvent
import com.alvarex.sxly.ar.sxlyar.model.DeleteWork
import com.alvarex.sxly.ar.sxlyar.model.Work
import com.alvarex.sxly.ar.sxlyar.model.WorkListInfo
import com.alvarex.sxly.ar.sxlyar.model.WorkListRequestBody
import com.alvarex.sxly.ar.sxlyar.model.WorkState
import com.alvarex.sxly.ar.sxlyar.model.XrWorksRequest
import com.alvarex.sxly.ar.sxlyar.request.VlogRequestInteraction
import com.alvarex.sxly.ar.sxlyar.request.XrApiRequest
import com.alvarex.sxly.ar.sxlyar.util.CollectionsUtils
import com.alvarex.sxly.ar.sxlyar.util.DisplayUtil
import com.alvarex.sxly.ar.sxlyar.util.RxBus
import com.alvarex.sxly.ar.sxlyar.util.ThreadUtils
import com.alvarex.sxly.ar.sxlyar.util.track.TrackHelper
import com.alvarex.sxly.ar.sxlyar.view.NullItemAnimator
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import log.Logger
import rx.RxTransformers
import java.util.Collections
import java.util.concurrent.TimeUnit

/**
 * Vlog列表
 */
class VLogListActivity : BaseActivity(), View.OnClickListener {

    companion object {
        private const val TAG = "VLogListActivity=="

        /**
         * Lives in the companion, so every instance of the activity shares it; each poll tick
         * stamps it with the current wall-clock time in milliseconds.
         */
        private var mRequestTime: Long = 0L

        fun launch(context: Context) {
            context.startActivity(Intent(context, VLogListActivity::class.java))
        }
    }

    // binding
    private lateinit var mBinding: ActivityVLogBinding

    // adapter
    private lateinit var mListAdapter: VLogListAdapter

    // 展示列表
    private val mList: MutableList<Work> = ArrayList()

    // 合成列表
    private val mCombineList: MutableList<Work> = ArrayList()

    // 合成中 - 删除
    private val mCancelList: MutableList<Work> = ArrayList()

    // 合成是否为空
    private var mIsCombineEmpty: Boolean = false

    // 已合成是否为空
    private var mIsCompleteEmpty: Boolean = false

    // 自动刷新
    private var mDisposable: Disposable? = null

    // 是否更新数据
    private var mIsUpdate: Boolean = false

    // 防抖
    private var mIsLoading: Boolean = false

    /**
     * Subscribes to three RxBus event types on the main thread and hands each subscription to
     * addDisposable. onCreate runs this after mBinding and mListAdapter are set, because every
     * handler touches them.
     */
    private fun addListener() {
        // 删除
        val rxDisposableDelete = RxBus.INSTANCE.toObservable(DeleteWork::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The Work built from the event's request id serves only as a lookup key:
                // contains, indexOf and remove find the listed entry through Work equality. The id
                // goes into mCancelList even when no row shows it, so a later in-progress poll
                // that still returns it drops it instead of inserting it again.
                val work = Work(it.requestId)
                mCancelList.add(work)
                if (mList.contains(work)) {
                    // The position is taken and notified before the removal, while indexOf can
                    // still find the row; after the removal indexOf would return -1.
                    mListAdapter.notifyItemRemoved(mList.indexOf(work))
                    mList.remove(work)

                    // Dropping the work from mCombineList as well keeps it out of
                    // updateCombineList's count comparison and row refresh.
                    if (mCombineList.contains(work)) {
                        mCombineList.remove(work)
                    }
                    // 全部删除，显示空界面
                    if (mList.isEmpty()) {
                        mBinding.listTvNew.visibility = View.GONE
                        mBinding.listEmpty.visibility = View.VISIBLE
                    }
                }
            }

        // 已读状态更新
        val rxDisposableRead = RxBus.INSTANCE.toObservable(WorkState::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A work read elsewhere may not be shown here.
                val index = mList.indexOf(Work(it.requestId))
                if (index >= 0) {
                    mList[index].readStatus = true
                    // indexOf is recomputed here and gives the same position as index, since
                    // nothing changes mList between the two calls on the main thread.
                    mListAdapter.notifyItemChanged(mList.indexOf(Work(it.requestId)))
                }
            }

        // 网络改变
        val rxDisposableNetwork = RxBus.INSTANCE.toObservable(NetworkEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // When the event carries a non-empty network and the flag is still false, the flag
                // is set and retry reloads the completed list and restarts the poll. Every other
                // event clears the flag, including a second non-empty one that arrives while the
                // flag is already true.
                if (!DisplayUtil.isEmpty(it.network) && mCurrentNetworkStyle.not()) {
                    mCurrentNetworkStyle = true
                    retry()
                } else {
                    mCurrentNetworkStyle = false
                }
            }

        addDisposable(rxDisposableDelete)
        addDisposable(rxDisposableRead)
        addDisposable(rxDisposableNetwork)
    }

    /**
     * 删除请求
     */
    private fun deleteVlog(requestId: String) {
        // The when expression picks the source by SxlyAR.startApp and yields the Observable that
        // the single subscribe below attaches to. Only the "hqg" branch applies ioToMain.
        when (SxlyAR.startApp) {
            "hqg" -> {
                XrApiRequest
                    .api
                    .deleteWork(XrWorksRequest(SxlyAR.userId, null, null, null, null, requestId))
                    .compose(RxTransformers.ioToMain())
            }
            else -> {
                VlogRequestInteraction
                    .deleteWork(requestId)
            }
        }.subscribe(object : Observer<ResponseResult<Any>> {

                // This only reports the result. The row leaves mList only when a DeleteWork event
                // is handled in addListener.
                override fun onNext(t: ResponseResult<Any>) {
                    showToast("删除VLog成功")
                }

                override fun onComplete() {
                }

                // On failure the list stays as it was, since nothing in this observer touches
                // mList.
                override fun onError(e: Throwable) {
                    showToast("删除VLog失败")
                }

                override fun onSubscribe(d: Disposable) {
                    mCompositeDisposable.add(d)
                }
            })
    }

    /**
     * 循环请求列表
     */
    private fun loop() {
        Logger.info(TAG, "loop  ---  loop  --- loop")

        // The first poll runs after 1 s and then every 5 s. It queries status 1000 as the
        // in-progress list, and results are handled on the main thread. A poll already running
        // stops first, so only one runs at a time.
        mDisposable?.dispose()
        // Example: ticks land about 1 s, 6 s and 11 s after subscription, each one sending a
        // separate request.
        mDisposable = Flowable.interval(1000, 5 * 1000, TimeUnit.MILLISECONDS)
            .toObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mRequestTime = System.currentTimeMillis()

                // isLoop true sends a non-empty response into updateCombineList and makes an empty
                // one set mIsCombineEmpty.
                request(listOf(1000), true)
            }

        // Keeping the handle in mDisposable lets onStop and the next loop call cancel this poll on
        // its own.
        addDisposable(mDisposable!!)
    }

    /**
     * 替换旧数据
     * @param newList 新数据
     */
    private fun replaceItems(newList: List<Work>) {
        // Copies new data into the first newList.size rows by position, so row i of mList must be
        // the same work as newList[i]. updateCombineList calls this only when the poll returns as
        // many works as mCombineList holds, and those works are inserted at the top of mList.
        // mList needs at least that many rows, or the index access throws.
        val length = newList.size
        for (i in 0 until length) {
            mList[i].replace(newList[i])
        }
    }

    /**
     * 请求列表
     * @param list 查询状态
     * @param notify true：notify
     */
    private fun request(list: List<Int>, isLoop: Boolean, notify: Boolean = false) {
        // Both branches ask for page 1 with up to 100 works. Only the "hqg" source applies
        // RxTransformers.ioToMain() here.
        when (SxlyAR.startApp) {
            "hqg" -> {
                XrApiRequest
                    .api
                    .getWorkList(WorkListRequestBody(1, 100, list, SxlyAR.userId))
                    .compose(RxTransformers.ioToMain())
            }
            else -> {
                VlogRequestInteraction
                    .getWorkList(WorkListRequestBody(1, 100, list, SxlyAR.userId))
            }
        }.subscribe(object : Observer<ResponseResult<WorkListInfo>> {
                override fun onSubscribe(d: Disposable) {
                    this@VLogListActivity.addDisposable(d)
                }

                override fun onNext(t: ResponseResult<WorkListInfo>) {
                    // 有网络
                    mBinding.llNetwork.visibility = View.GONE

                    // 列表不为空
                    if (t.data != null && CollectionsUtils.INSTANCE.isNotEmpty(t.data.list)) {
                        mBinding.listTvNew.visibility = View.GONE
                        mBinding.listEmpty.visibility = View.GONE

                        // 正在合成
                        if (isLoop) {
                            Logger.info(TAG, "合成中  ---  loop  --- ")

                            updateCombineList(t.data.list);
                        } else {
                            // 已合成，第一次进入直接取最新的
                            val workList = t.data.list
                            // A full completed-list load (the first, or a retry) replaces the
                            // whole list, keeping the tracked in-progress works on top. The return
                            // skips the hint handling below.
                            if (!notify) {
                                Logger.info(TAG, "已合成  ---  addAll  ---  ${t.data.list.size}")
                                mList.clear()
                                // Kotlin's minus keeps the tracked in-progress works that are not
                                // in the completed list. Example: mCombineList [A, B] and workList
                                // [B, C, D] give mList [A, B, C, D].
                                mList.addAll(mCombineList - workList)
                                mList.addAll(workList)
                                mListAdapter.notifyDataSetChanged()

                                return
                            } else {
                                // A notify request comes only from updateCombineList.
                                // updateComplete swaps the finished works into their existing rows
                                // instead of rebuilding the list.
                                updateComplete(workList)
                            }
                        }

                        if (mBinding.listTvNew.visibility != View.VISIBLE) {
                            mBinding.listTvNew.visibility = View.GONE
                        }
                    } else {
                        // 列表为空
                        if (isLoop) {
                            mIsCombineEmpty = true
                            // The immutable empty list never reaches the reverse and remove calls
                            // in updateCombineList, because both of its empty-list branches return
                            // first.
                            updateCombineList(Collections.emptyList())
                            Logger.info(TAG, "合成中  ---  空")
                        } else {
                            mIsCompleteEmpty = true
                        }

                        // 都为空才显示提示
                        if (mIsCombineEmpty && mIsCompleteEmpty && !mIsLoading) {
                            // Nothing in this class resets mIsLoading or the two empty flags, so
                            // this runs at most once per activity instance. It needs both the
                            // in-progress poll and the completed request to have come back empty.
                            mIsLoading = true

                            mBinding.listTvNew.visibility = View.GONE
                            mBinding.listEmpty.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onComplete() {
                }

                // Errors are ignored, so a failed poll or load leaves the list and the hint views
                // as they were.
                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * 手动请求
     */
    private fun retry() {
        // notify false rebuilds the whole list from the completed statuses. loop then restarts
        // polling, disposing any poll already running.
        request(listOf(200, 1004), false)

        loop()
    }

    /**
     * 更新列表
     * @param workList 列表信息
     */
    private fun updateCombineList(workList: MutableList<Work>) {
        // Merges one in-progress poll result into mCombineList and the top of mList. When tracked
        // works are missing from the result, it schedules a completed-list request with notify
        // true so updateComplete can swap the finished rows in place.
        Logger.debug("updateCombineList ", "${workList.size}")

        if (mCombineList.isEmpty() && workList.isEmpty()) {
            return; // 空集合不处理
        }

        // 第一次进入
        if (mCombineList.isEmpty()) {
            // On the first non-empty poll, all works go to the top in server order and the view
            // scrolls there.
            mCombineList.addAll(workList)
            mList.addAll(0, workList)
            mListAdapter.notifyItemRangeInserted(0, workList.size)
            mBinding.listRv.scrollToPosition(0)
            Logger.info(TAG, "合成中  ---  第一次进入  --- ${workList.size}")

            return
        }

        // 最新列表返回空数据，重新请求一次
        if (workList.isEmpty() && mCombineList.isNotEmpty()) {
            // 判断列表数据是否有修改
            ThreadUtils.runOnMainThread({
                // notify true sends the completed result to updateComplete rather than rebuilding
                // mList.
                request(listOf(200, 1004), false, true)
            }, 100)

            return
        }

        mIsUpdate = false

        // 反转后逐条插入到顶部，保持原有顺序
        workList.reverse()
        // Walking the reversed list and inserting each new work at position 0 keeps server order.
        // Example: server order [A, B, C] with A and B new reverses to [C, B, A]. C is skipped, B
        // goes to 0, then A goes to 0, which leaves A and B above the older rows.
        val iterator = workList.iterator()
        while (iterator.hasNext()) {
            val work = iterator.next()
            // 取消 - 合成中 - 继续走删除流程
            if (mCancelList.contains(work)) {
                // Removing cancelled works from workList itself also keeps them out of the count
                // comparison and out of replaceItems below.
                iterator.remove()
                continue
            }

            // 正在合成，插入新数据
            if (!mCombineList.contains(work)) {
                mCombineList.add(0, work)
                mList.add(0, work)
                mListAdapter.notifyItemInserted(0)
                mBinding.listRv.scrollToPosition(0)
                mIsUpdate = true
            }
        }

        // 恢复顺序后判断数据是否有变化
        workList.reverse()
        // Every work left in workList is now in mCombineList, so a smaller count means some
        // tracked works were missing from this poll.
        if (workList.size > mCombineList.size) {
            Logger.info(TAG, "合成中 --- 本次数量 --- 大于 --- 上次数量")
        } else if (workList.size == mCombineList.size) {
            Logger.info(TAG, "合成中 --- 本次数量 --- 等于 --- ${workList.size}")

            // With equal counts the same works are tracked, and replaceItems refreshes the first
            // workList.size rows by position.
            replaceItems(workList)
            for (i in 0 until workList.size) {
                mListAdapter.notifyItemChanged(0 + i)
            }
        } else if (workList.size < mCombineList.size) {
            Logger.info(TAG, "合成中 --- 本次数量 --- 小于 --- 上次数量")

            // Each tracked work that still has a row is replaced with the mCombineList entry found
            // by equality. Works this poll no longer returned keep their last data until the
            // follow-up completed request matches them.
            for (work in mCombineList) {
                val oldIndex = mList.indexOf(work)
                if (mList.contains(work)) {
                    val newIndex = mCombineList.indexOf(work)
                    mList[oldIndex].replace(mCombineList[newIndex])
                    mListAdapter.notifyItemChanged(oldIndex)
                }
            }

            // 判断列表数据是否有修改
            ThreadUtils.runOnMainThread({
                request(listOf(200, 1004), false, true)
            }, 100)
        }
    }

    /**
     * 刷新已完成
     */
    private fun updateComplete(workList: List<Work>) {
        // Each tracked in-progress work found in the completed list has its row replaced in place
        // and loses its in-progress mark. The loop walks a copy, as it removes from mCombineList.
        try {
            // If a tracked work has no row in mList, indexOf returns -1 and the index access
            // throws. The catch then ends the loop, and the remaining works stay tracked.
            for (work in mCombineList.toList()) {
                // Example: with mCombineList [A, B] and completed list [B, C], B's row takes the
                // completed B and B leaves mCombineList, while A stays tracked for a later poll.
                if (workList.contains(work)) {
                    val completeIndex = workList.indexOf(work)
                    // 更换已合成状态
                    val index = mList.indexOf(work)
                    mList[index].replace(workList[completeIndex])
                    mListAdapter.notifyItemChanged(index)

                    // 移除合成中标记
                    mCombineList.remove(work)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Every exit through finish, including the close button, sends the back tracking event after
     * super.finish.
     */
    override fun finish() {
        super.finish()

        TrackHelper.track("app", "back", ArrayMap<String, String>().apply {
            put("page", "TripVLog")
        })
    }

    /**
     * The hint and the empty view both open PhotoActivity with the tripVLog source. The retry
     * button reloads the list and restarts polling.
     */
    override fun onClick(v: View?) {
        val id = v?.id

        when (id) {
            R.id.list_tv_new,
            R.id.list_empty -> {
                PhotoActivity.launch(this, "tripVLog")
            }

            R.id.list_network_retry -> {
                retry() // 手动请求
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        mBinding = ActivityVLogBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)

        // 关闭
        mBinding.listIvClose.setOnClickListener {
            finish()
        }

        // 列表+列表适配器
        mListAdapter = VLogListAdapter(this, mList) {
            deleteVlog(it)
        }
        mBinding.listRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.listRv.adapter = mListAdapter
        mBinding.listRv.itemAnimator = NullItemAnimator()

        // 提示
        mBinding.listTvNew.setOnClickListener(this)

        // 空列表
        mBinding.listEmpty.setOnClickListener(this)

        // 无网络
        mBinding.listNetworkRetry.setOnClickListener(this)

        Collections.synchronizedList(mList)
        Collections.synchronizedList(mCombineList)
        Collections.synchronizedList(mCancelList)

        // The completed list is loaded once here with notify false, and polling for in-progress
        // works starts in onResume. The adapter must exist first, because the response handlers
        // notify it.
        request(listOf(200, 1004), false)

        addListener()

        TrackHelper.track("page", "TripVLog")
    }

    override fun onResume() {
        super.onResume()

        // 无网络
        if (!DisplayUtil.isNetwork() && mList.isEmpty()) {
            mBinding.llNetwork.visibility = View.VISIBLE
            mBinding.listEmpty.visibility = View.GONE

            return
        }

        mBinding.llNetwork.visibility = View.GONE

        loop()
    }

    override fun onStop() {
        super.onStop()

        // Stopping the poll here pairs with loop in onResume, so in-progress requests run only
        // between onResume and onStop.
        mDisposable?.dispose()
    }

    override fun isRegisterNetwork(): Boolean {
        return true
    }
}
