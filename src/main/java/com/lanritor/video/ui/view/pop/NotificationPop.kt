/*
 * Shows a fixed notice popup whose text comes from string resources, with the group number inside
 * it turned into a blue link. Tapping the link calls PlayerParams.openQq, and the close icon and
 * confirm button dismiss the popup. Views come from a binding delegate that finds pop_root lazily
 * at run time.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.lxj.xpopup.core.CenterPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopDialogNotificationBinding
import douban.fetch.PlayerParams

class NotificationPop(mContext: Context) : CenterPopupView(mContext) {

    private val mViewBinding: PopDialogNotificationBinding
        get() = bindingDelegate.getValue(this, this::mViewBinding)
    private val bindingDelegate: ViewBindingProperty<ViewGroup, PopDialogNotificationBinding> =
        if (isInEditMode) {
            EagerViewBindingProperty(PopDialogNotificationBinding.bind(this))
        } else {
            LazyViewBindingProperty({ }) { viewGroup: ViewGroup ->
                PopDialogNotificationBinding.bind(ViewCompat.requireViewById(viewGroup, R.id.pop_root))
            }
        }

    override fun getImplLayoutId(): Int = R.layout.pop_dialog_notification
    override fun onCreate() {
        super.onCreate()
        mViewBinding.closeIcon.setOnClickListener { dismiss() }
        mViewBinding.confirmButton.setOnClickListener { dismiss() }

        val content = context.getString(R.string.notification)
        val queueText = context.getString(R.string.qq_group)
        val start = content.indexOf(queueText)
        // 可点击区域为群号文字起始处的10个字符
        val end = start + 10
        val stringBuilder = SpannableString(content)
        // With EXCLUSIVE_INCLUSIVE, text inserted right before start stays outside the span, while
        // text inserted at end joins it.
        stringBuilder.setSpan( object : ClickableSpan(){
            override fun onClick(widget: View) {
                PlayerParams.openQq(context)
            }
        },start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)

        stringBuilder.setSpan(ForegroundColorSpan(Color.BLUE),start,end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        mViewBinding.noticeText.text = stringBuilder
        // Without this movement method the ClickableSpan receives no taps.
        mViewBinding.noticeText.movementMethod = LinkMovementMethod.getInstance()
    }
}
