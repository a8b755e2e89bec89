/*
 * Centered popup that shows a title and a notice text; the close icon and the confirm button both
 * only dismiss it.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopDialogAnnouncementBinding

/**
 * 公告类弹窗
 */
class AnnouncementPop(mContext: Context) : CenterPopupView(mContext) {
    private val mViewBinding by viewBinding(PopDialogAnnouncementBinding::bind, R.id.pop_root)
    /**
     * Read once in onCreate, so title and content must be set before the popup is first created;
     * later assignments leave the views unchanged.
     */
    var title: String = "公告"
    var content: String = ""
    override fun onCreate() {
        super.onCreate()
        mViewBinding.apply {
            closeIcon.setOnClickListener {
                dismiss()
            }
            confirmButton.setOnClickListener {
                dismiss()
            }
            titleText.text = title
            noticeText.text = content
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_dialog_announcement
    }

}
