/*
 * Shows the user's saved collections from the local database as a paged list with pull-to-refresh
 * and load-more. initViews wires the refresh listeners, builds the adapter with a delete callback
 * and loads the first page. Every load reads the page for pageNum: page 1 replaces the list, while
 * later pages are appended. Tapping a row rebuilds the stored video details from JSON and opens
 * the detail screen. Deleting asks for confirmation, then removes the row from both the database
 * and the list.
 */
package com.lanritor.video.ui.activity.collect

import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanritor.video.R
import com.lanritor.video.databinding.CommonListBinding
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.CollectListAdapter
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.ErrorLogUtil
import ext.IntentBuilder
import douban.fetch.PlayerParams

class CollectActivity : MyBaseActivity() {

    //控件获取
    private val mViewBinding by viewBinding(CommonListBinding::bind, R.id.srl_content)
    // 变量
    lateinit var adapter: CollectListAdapter

    override fun readIntentExtras(extras: Bundle?) {
    }

    override fun getTitleText(): String {
        return "我的收藏"
    }

    override fun getLayoutId(): Int {
        return R.layout.common_list
    }

    override fun initListeners() {
    }

    override fun loadData() {}

    override fun initViews() {
        /**
         * 设置刷新监听器
         */
        mViewBinding.smartRefreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        /**
         * 设置加载更多监听器
         */
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }

        // The adapter must be assigned before reloadCollects runs below, because it is lateinit
        // and reading it earlier throws.
        adapter = CollectListAdapter (del = {id:Long,position: Int-> confirmDelete(id , position)})

        // 设置适配器
        mViewBinding.rvContent.setAdapter(adapter)

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        reloadCollects()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to page 1 makes reloadCollects replace the list instead of appending to it.
        pageNum = 1
        reloadCollects()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // pageNum is raised before loading so the next page is fetched; with pages 1 and 2 shown,
        // this loads page 3.
        pageNum++
        reloadCollects()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds only while the adapter's data is filled from findCollectPage results.
        val collect = adapter.data[position] as DbCollect;
        // Each collect keeps its video as a JSON string, which Gson turns back into a VideoDetail
        // for the detail screen.
        var videoDetail: VideoDetail = GsonUtils.fromJson (collect.jsonStr , VideoDetail :: class.java)
        startActivity(IntentBuilder.putExtras(Intent(this, VideoDetailNewActivity::class.java), "videoDetail" to videoDetail));
    }

    fun reloadCollects() {
        var list = DbRepository.findCollectPage(pageNum)
        var page = pageNum
        // Page 1 replaces everything; if it comes back null or empty, the list is cleared and the
        // empty view is shown.
        if (page == 1) {
            if (list == null || list.isEmpty()) {
                adapter.setList(null);
                adapter.setEmptyView(PlayerParams.createEmptyView(getActivityContext()))
            } else {
                adapter.setList(list);
            }
            finishRefreshing(mViewBinding.smartRefreshLayout)
        } else {
            // A null or empty later page means there is nothing more to append, so only the
            // loading indicator is finished.
            if (list == null || list.isEmpty()) {
                finishRefreshingOrLoadingMore(mViewBinding.smartRefreshLayout)
            } else {
                adapter.addData(list);
                finishRefreshing(mViewBinding.smartRefreshLayout)
            }
        }

    }

    override fun inflateBinding() {
        CommonListBinding.inflate(layoutInflater)
    }

    override fun onClick(v: View) {
    }

    /**
     * 删除数据请求
     */
    fun confirmDelete(id:Long, position: Int) {
        // The block runs only after the user confirms; the database row is removed first, then the
        // list row at the same position.
        this.showConfirmDialog(message = "确定删除吗") {
            DbRepository.removeCollect(id)
            adapter.removeAt(position)
            val children = adapter.data
            // Once the last row is deleted, the empty view is shown, just as when page 1 loads
            // nothing.
            if (children == null || children.isEmpty()) {
                adapter.setList(null)
                adapter.setEmptyView(PlayerParams.createEmptyView(getActivityContext()))
            }
            ErrorLogUtil.showToast("删除成功")
        }
    }
}
