/*
 * Text view that handles link taps and scrolls long text within itself. LinkMovementMethod
 * supplies both, and the enabled scrollbar shows the scroll position.
 */
package com.lanritor.video.ui.view.textview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** 可滚动的文本（长文本在自身内滚动，链接可点） */
class InertiaScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        movementMethod = LinkMovementMethod.getInstance()
        isVerticalScrollBarEnabled = true
    }
}
