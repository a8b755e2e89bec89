// Stand-in for HTextView's base classes (com.hanks.htextview.base).
package com.hanks.htextview.base

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

fun interface AnimationListener {
    fun onAnimationEnd(hTextView: HTextView)
}

abstract class HTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    abstract fun animateText(text: CharSequence?)
    abstract fun setAnimationListener(listener: AnimationListener)
}
