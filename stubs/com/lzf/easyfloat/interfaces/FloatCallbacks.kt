// Stand-in for EasyFloat 2.0.4's com.lzf.easyfloat.interfaces.FloatCallbacks: the Builder of registerCallback's
// DSL. The stand-in's float window is not dragged, hidden or touched by it, so only createResult, show and
// dismiss are ever called back.
package com.lzf.easyfloat.interfaces

import android.view.MotionEvent
import android.view.View

class FloatCallbacks {

    class Builder {
        internal var createdResult: ((Boolean, String?, View?) -> Unit)? = null
        internal var showAction: ((View) -> Unit)? = null
        internal var dismissAction: (() -> Unit)? = null

        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createdResult = action
        }

        fun show(action: (view: View) -> Unit) {
            showAction = action
        }

        fun hide(action: (view: View) -> Unit) {}

        fun dismiss(action: () -> Unit) {
            dismissAction = action
        }

        fun touchEvent(action: (view: View, event: MotionEvent) -> Unit) {}

        fun drag(action: (view: View, event: MotionEvent) -> Unit) {}

        fun dragEnd(action: (view: View) -> Unit) {}
    }
}
