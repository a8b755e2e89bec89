// Stand-in for HTextView's TyperTextView (com.hanks.htextview.typer): types the text out one character
// at a time, then calls the AnimationListener.
package com.hanks.htextview.typer

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.hanks.htextview.base.AnimationListener
import com.hanks.htextview.base.HTextView

open class TyperTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HTextView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: AnimationListener? = null
    private var target: CharSequence = ""
    private var typed = 0

    private val typeNext = object : Runnable {
        override fun run() {
            if (typed < target.length) {
                text = target.subSequence(0, ++typed)
                handler.postDelayed(this, 100)
            } else {
                listener?.onAnimationEnd(this@TyperTextView)
            }
        }
    }

    override fun animateText(text: CharSequence?) {
        handler.removeCallbacks(typeNext)
        target = text ?: ""
        typed = 0
        this.text = ""
        handler.post(typeNext)
    }

    override fun setAnimationListener(listener: AnimationListener) {
        this.listener = listener
    }
}
