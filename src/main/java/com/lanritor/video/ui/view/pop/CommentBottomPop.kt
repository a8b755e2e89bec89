package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.h_2
import com.lanritor.video.R
import com.lanritor.video.databinding.PopVideoCommentBinding
import com.lanritor.video.entity.CommentData
import com.lanritor.video.ui.adapter.CommentListAdapter
import log.ErrorLogUtil
import size.SizeUtils

/**
 * setData must run before A(), because A() attaches the lateinit adapter. setLoadMoreListener must
 * run before the first load-more.
 */
class CommentBottomPop(context: Context): BottomPopupView(context) {
    private val mViewBinding: PopVideoCommentBinding by viewBinding(PopVideoCommentBinding::bind, R.id.pop_root)
    lateinit var adapter: CommentListAdapter
    var pageNo = 1
    lateinit var loadMoreComment: (pageNo: Int) -> Unit
    override fun A() {
        super.A()
        mViewBinding.ivClose.setOnClickListener {
            m()
        }
        mViewBinding.rvContent.adapter = adapter
        mViewBinding.srlContent.G(false)
        mViewBinding.srlContent.I {
            // pageNo starts at 1 and is pre-incremented, so pages 2 to 5 are requested. After page
            // 5, only the message is shown.
            if(pageNo >= 5){
                ErrorLogUtil.show("已加载全部评论")
            }else{
                loadMoreComment(++pageNo)
            }
            mViewBinding.srlContent.p()
        }
    }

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
        return (h_2.y(context) - h_2.A(hostWindow)) - SizeUtils.dp2px(250)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video_comment
    }
}
