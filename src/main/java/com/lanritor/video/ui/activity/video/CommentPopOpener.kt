/*
 * Shows the comment bottom pop, creating and wiring it on the first call and reusing the same
 * instance on later calls.
 */
package com.lanritor.video.ui.activity.video

import androidx.lifecycle.lifecycleScope
import com.lanritor.video.ui.view.pop.CommentBottomPop
import f5.f_2
import kotlinx.coroutines.launch

/** 打开评论弹窗 */
class CommentPopOpener(private val activity: VideoDetailNewActivity) : () -> Unit {
    override fun invoke() {
        // The pop is kept on the activity, so setData and the page listener run only when it is
        // first created.
        if (activity.commentPop == null) {
            activity.commentPop = CommentBottomPop(activity.activityContext)
            activity.commentPop!!.setData(activity.commentData)
            // Each page request starts a coroutine in the activity's lifecycle scope that fetches
            // that page and hands it to setComments; the scope cancels it when the activity is
            // destroyed.
            activity.commentPop!!.setPageListener { page ->
                activity.lifecycleScope.launch {
                    activity.commentPop!!.setComments(activity.fetchComments(page))
                }
            }
        }
        f_2.a_2(activity.activityContext).m(false).d(activity.commentPop).G()
    }
}
