/*
 * Lists the user's watch history from the local database, with pull-to-refresh and paged loading.
 * setupContent wires the refresh layout, the adapter and the clear button, then loads the first
 * page. refreshList reads the page given by the inherited pageNum and either replaces or extends
 * the adapter's list. Deleting and clearing change the database first and then the adapter, and
 * they show an empty view from PlayerParams once no rows remain.
 */
package com.lanritor.video.ui.activity.history

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.GsonUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.CommonListBinding
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.HistoryListAdapter
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import ext.buildIntent
import util.ErrorLogUtil
import douban.fetch.PlayerParams

// CommonListBinding names its refresh layout smartRefreshLayout
private val CommonListBinding.srlContent get() = smartRefreshLayout

class HistoryActivity : MyBaseActivity() {
    val mViewBinding: CommonListBinding by viewBinding(CommonListBinding::bind, R.id.srl_content)
    lateinit var adapter: HistoryListAdapter

    override fun handleExtras(extras: Bundle?) { }

    override fun getPageTitle(): String { return "观看历史" }

    override fun getLayoutId(): Int { return R.layout.common_list }

    override fun initView() { }

    /**
     * Asks for confirmation, then removes the row by id from the database and the item at position
     * from the adapter, so both arguments must refer to the same entry.
     */
    fun deleteHistory(id: Long, position: Int) {
        showConfirmDialog(message = "确定删除吗") {
            DbRepository.removeHistory(id)
            adapter.removeAt(position)

            // Once the last item is gone the list is reset and the empty view shown. For example,
            // deleting the only entry leaves size 0 and triggers this branch.
            if (null == adapter.data || adapter.data.isEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(getContext()))
            }
            ErrorLogUtil.showMessage("删除成功")
        }
    }

    override fun initListener() { }

    override fun setupContent() {
        // A refresh resets to page 1, so refreshList replaces the list rather than appending to
        // it.
        mViewBinding.srlContent.setOnRefreshListener {
            pageNum = 1
            refreshList()
        }
        // Load-more advances pageNum before fetching, so the first load-more requests page 2 and
        // appends it.
        mViewBinding.srlContent.setOnLoadMoreListener {
            ++pageNum
            refreshList()
        }
        adapter = HistoryListAdapter { id, position -> deleteHistory(id, position) }
        mViewBinding.rvContent.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.data[position] as DbHistory
            // Each history row stores the video as JSON. It is decoded back into VideoDetail and
            // passed on with historyResultFlag set to true.
            val videoDetail: VideoDetail = GsonUtils.fromJson(entity.jsonStr, VideoDetail::class.java)
            startActivity(Intent(this, VideoDetailNewActivity::class.java).buildIntent(Pair("videoDetail", videoDetail), Pair("historyResultFlag", true)))
        }

        // Clearing wipes every history row from the database, then empties the adapter and shows
        // the empty view.
        addRightButton("清空") {
            showConfirmDialog(message = "确定清空所有历史记录吗") {
                DbRepository.clearHistory()
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(getContext()))
            }
        }
        refreshList()
    }

    fun refreshList() {
        val data = DbRepository.findHistoryPage(pageNum)
        // Page 1 replaces the whole list, and an empty result shows the empty view. Later pages
        // append, and an empty later page adds nothing.
        if (pageNum == 1) {
            if (data.isNullOrEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(getContext()))
            } else {
                adapter.setList(data)
            }
            finishRefreshing(mViewBinding.srlContent)
        } else {
            if (data.isNullOrEmpty()) {
                finishRefreshingOrLoadingMore(mViewBinding.srlContent)
            } else {
                adapter.addData(data)
                finishRefreshing(mViewBinding.srlContent)
            }
        }
    }

    override fun initObserver() { }

    override fun onClick(view: View?) { }
}
