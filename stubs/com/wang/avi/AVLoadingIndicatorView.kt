// Stand-in for AVLoadingIndicatorView (com.wang.avi): no animation drawn; show()/hide() set the visibility.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
