/*
 * Shows a bottom sheet of comments that the caller loads one page at a time. Each load-more pull
 * raises pageNo and passes the new value to the registered loader, which can add rows through
 * appendComments. Pull-to-refresh is turned off, so load-more is the only way to get more pages.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.PopVideoCommentBinding
import com.lanritor.video.entity.CommentData
import com.lanritor.video.ui.adapter.CommentListAdapter
import util.ErrorLogUtil
import com.blankj.utilcode.util.SizeUtils

/**
 * setData must run before onCreate(), because onCreate() attaches the lateinit adapter. setLoadMoreListener must
 * run before the first load-more.
 */
class CommentBottomPop(context: Context): BottomPopupView(context) {
    private val mViewBinding: PopVideoCommentBinding by viewBinding(PopVideoCommentBinding::bind, R.id.pop_root)
    lateinit var adapter: CommentListAdapter
    var pageNo = 1
    lateinit var loadMoreComment: (pageNo: Int) -> Unit
    override fun onCreate() {
        super.onCreate()
        mViewBinding.ivClose.setOnClickListener {
            dismiss()
        }
        mViewBinding.rvContent.adapter = adapter
        mViewBinding.srlContent.setEnableRefresh(false)
        // pageNo starts at 1 and is raised before each call, so pulls request pages 2 to 5; after
        // page 5, each pull only shows a message. finishLoadMore runs right away in both cases.
        mViewBinding.srlContent.setOnLoadMoreListener {
            if(pageNo >= 5){
                ErrorLogUtil.show("已加载全部评论")
            }else{
                loadMoreComment(++pageNo)
            }
            mViewBinding.srlContent.finishLoadMore()
        }
    }

    /**
     * Needs setData to have created the adapter first.
     */
    fun appendComments(list:MutableList<CommentData>) {
        adapter.addData(list)
    }

    fun setLoadMoreListener(loadMore:(pageNo: Int) -> Unit){
        loadMoreComment = loadMore
    }

    fun setData(list:MutableList<CommentData>) {
        adapter = CommentListAdapter()
        adapter.setList(list)
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) - XPopupUtils.getStatusBarHeight(hostWindow)) - SizeUtils.dp2px(250f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video_comment
    }
}
