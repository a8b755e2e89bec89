/*
 * Shows videos in a three-column grid with pull-to-refresh, where each refresh calls refreshData.
 * Tapping a video opens VideoDetailNewActivity with that item and closes this screen.
 */
package com.lanritor.video.ui.activity.recent

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.CommonListBinding
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.VideoListAdapter
import ext.withExtras

class RecentActivity : MyBaseActivity() {

    /**
     * Binds CommonListBinding from the view with id srl_content, so it is only usable once the
     * common_list layout is inflated.
     */
    val mViewBinding by viewBinding(CommonListBinding::bind, R.id.srl_content)
    override fun getTitleText(): String
        = "最近更新"
    override fun getLayoutId(): Int
        = R.layout.common_list
    /**
     * Assigned in initView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: VideoListAdapter
    override fun initExtras(extras: Bundle?) {
    }

    override fun initData() {
    }

    override fun initView() {

        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        // With load-more off, pull-to-refresh is the only gesture here that reaches refreshData.
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)

        adapter = VideoListAdapter()
        mViewBinding.rvContent.layoutManager = GridLayoutManager(mContext, 3)
        mViewBinding.rvContent.adapter = adapter
        // The lambda's adapter parameter shadows the field, and the item at position is cast to
        // VideoDetail, which throws if it is another type.
        adapter.setOnItemClickListener { adapter, _, position ->
            startActivity(
                Intent(this, VideoDetailNewActivity::class.java)
                    .withExtras("videoDetail" to adapter.data[position] as VideoDetail)
            )
            // Finishing after the start drops this screen from the back stack, so back from the
            // detail screen skips it.
            this.finish()
        }
    }

    override fun onInitComplete() {
    }

    fun refreshData() {
        launchRequest {

        }

    }

    override fun onClick(v: View?) {
    }
}
