// Stand-in for XPopup 2.x (com.lxj.xpopup.XPopup): the Builder and its built-in list, input and image popups.
package com.lxj.xpopup

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.lxj.xpopup.interfaces.XPopupImageLoader

class XPopup private constructor() {

    class Builder(private val context: Context) {
        private val popupInfo = PopupInfo()

        fun hasShadowBg(value: Boolean) = apply { popupInfo.hasShadowBg = value }
        fun dismissOnTouchOutside(value: Boolean) = apply { popupInfo.dismissOnTouchOutside = value }
        fun dismissOnBackPressed(value: Boolean) = apply { popupInfo.dismissOnBackPressed = value }
        fun autoDismiss(value: Boolean) = apply { popupInfo.autoDismiss = value }
        /**
         * This flag, like moveUpToKeyboard, enableDrag, isClickThrough and popupAnimation, is
         * stored but never read in this stub. Here no keyboard opens, no popup moves above the
         * keyboard, no drag or click-through happens and nothing animates, unlike XPopup, which
         * acts on each of these options.
         */
        fun autoOpenSoftInput(value: Boolean) = apply { popupInfo.autoOpenSoftInput = value }
        fun moveUpToKeyboard(value: Boolean) = apply { popupInfo.moveUpToKeyboard = value }
        fun enableDrag(value: Boolean) = apply { popupInfo.enableDrag = value }
        fun isDestroyOnDismiss(value: Boolean) = apply { popupInfo.isDestroyOnDismiss = value }
        fun isRequestFocus(value: Boolean) = apply { popupInfo.isRequestFocus = value }
        fun isClickThrough(value: Boolean) = apply { popupInfo.isClickThrough = value }
        fun isTouchThrough(value: Boolean) = apply { popupInfo.isTouchThrough = value }
        fun maxHeight(value: Int) = apply { popupInfo.maxHeight = value }
        fun maxWidth(value: Int) = apply { popupInfo.maxWidth = value }
        fun atView(view: View?) = apply { popupInfo.atView = view }
        fun popupPosition(position: PopupPosition?) = apply { popupInfo.popupPosition = position }
        fun popupAnimation(animation: PopupAnimation?) = apply { popupInfo.popupAnimation = animation }

        fun asCustom(popupView: BasePopupView?): BasePopupView = popupView!!.also { it.popupInfo = popupInfo }

        /**
         * iconIds is ignored, so each item shows its text only, unlike XPopup, which draws the
         * given icon beside each item.
         */
        fun asAttachList(data: Array<String>, iconIds: IntArray?, selectListener: OnSelectListener): BasePopupView =
            asCustom(ListPopup(context, data, selectListener))

        // Custom layouts (bindLayoutId, bindItemLayoutId) are not supported: the plain list is used.
        fun asAttachList(
            data: Array<String>, iconIds: IntArray?, selectListener: OnSelectListener,
            bindLayoutId: Int, bindItemLayoutId: Int
        ): BasePopupView = asAttachList(data, iconIds, selectListener)

        fun asInputConfirm(title: CharSequence?, content: CharSequence?, confirmListener: OnInputConfirmListener): BasePopupView =
            asInputConfirm(title, content, null, content, confirmListener, null, 0)

        /**
         * content and bindLayoutId are dropped here, so no message text shows above the input,
         * unlike XPopup, which shows content in the dialog.
         */
        fun asInputConfirm(
            title: CharSequence?, content: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
            confirmListener: OnInputConfirmListener, cancelListener: OnCancelListener?, bindLayoutId: Int
        ): BasePopupView = asCustom(InputPopup(context, title, inputContent, hint, confirmListener, cancelListener))

        /**
         * srcView is ignored, so the image simply fills the screen, unlike XPopup, which zooms it
         * out from the source view.
         */
        fun asImageViewer(srcView: ImageView?, url: Any?, imageLoader: XPopupImageLoader): BasePopupView =
            asCustom(ImagePopup(context, url, imageLoader))
    }

    private class ListPopup(context: Context, data: Array<String>, listener: OnSelectListener) : BasePopupView(context) {
        init {
            val list = panel(context)
            data.forEachIndexed { i, text ->
                list.addView(TextView(context).apply {
                    this.text = text
                    setPadding(dp(16), dp(12), dp(16), dp(12))
                    setOnClickListener {
                        listener.onSelect(i, text)
                        if (popupInfo.autoDismiss) dismiss()
                    }
                })
            }
            addView(list, -2, -2)
        }
    }

    private class InputPopup(
        context: Context, title: CharSequence?, inputContent: CharSequence?, hint: CharSequence?,
        confirm: OnInputConfirmListener, cancel: OnCancelListener?
    ) : BasePopupView(context) {
        init {
            val box = panel(context)
            if (!title.isNullOrEmpty()) box.addView(TextView(context).apply { text = title })
            val input = EditText(context).apply { setText(inputContent); this.hint = hint }
            box.addView(input, -1, -2)
            val buttons = LinearLayout(context)
            buttons.addView(Button(context).apply {
                text = "取消"
                setOnClickListener { cancel?.onCancel(); dismiss() }
            })
            buttons.addView(Button(context).apply {
                text = "确定"
                setOnClickListener {
                    confirm.onConfirm(input.text.toString())
                    if (popupInfo.autoDismiss) dismiss()
                }
            })
            box.addView(buttons)
            addView(box, dp(300), -2)
        }
    }

    private class ImagePopup(context: Context, url: Any?, loader: XPopupImageLoader) : BasePopupView(context) {
        init {
            val image = ImageView(context)
            image.setBackgroundColor(Color.BLACK)
            image.setOnClickListener { dismiss() }
            if (url != null) loader.loadImage(0, url, image)
            addView(image, -1, -1)
        }
    }
}

private fun View.dp(value: Int) = (value * resources.displayMetrics.density).toInt()

private fun View.panel(context: Context) = LinearLayout(context).apply {
    orientation = LinearLayout.VERTICAL
    setBackgroundColor(Color.WHITE)
    setPadding(dp(8), dp(8), dp(8), dp(8))
}
