// Stand-in for EasyFloat 2.0.4's com.lzf.easyfloat.EasyFloat: the float window is the layout inflated into a
// view laid over the activity's decor view (no system overlay, so it goes with the activity; no dragging).
package com.lzf.easyfloat

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.interfaces.FloatCallbacks

class EasyFloat {

    class Builder(private val context: Context) {
        private var tag: String? = null
        private var layoutId = 0
        private var invokeView: ((View) -> Unit)? = null
        private var showPattern: ShowPattern? = null
        private var sidePattern = SidePattern.DEFAULT
        private var dragEnable = true
        private var gravity = 0
        private var offsetX = 0
        private var offsetY = 0
        private var widthMatch = false
        private var heightMatch = false
        private val callbacks = FloatCallbacks.Builder()

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setLayout(layoutId: Int, invokeView: ((View) -> Unit)? = null) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setShowPattern(showPattern: ShowPattern) = apply { this.showPattern = showPattern }

        fun setSidePattern(sidePattern: SidePattern) = apply { this.sidePattern = sidePattern }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setGravity(gravity: Int, offsetX: Int = 0, offsetY: Int = 0) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setMatchParent(widthMatch: Boolean = false, heightMatch: Boolean = false) = apply {
            this.widthMatch = widthMatch
            this.heightMatch = heightMatch
        }

        fun registerCallback(builder: FloatCallbacks.Builder.() -> Unit) = apply { callbacks.builder() }

        fun show() {
            var activity: Context? = context
            while (activity !is Activity && activity is ContextWrapper) activity = activity.baseContext
            if (activity !is Activity) {
                callbacks.createdResult?.invoke(false, "no activity to show the float window in", null)
                return
            }
            val decor = activity.window.decorView as ViewGroup
            val view = LayoutInflater.from(activity).inflate(layoutId, decor, false)
            // the layout keeps its own size unless matched to the parent, as in EasyFloat's own frame
            val size = { match: Boolean, own: Int -> if (match) ViewGroup.LayoutParams.MATCH_PARENT else own }
            val params = FrameLayout.LayoutParams(size(widthMatch, view.layoutParams.width), size(heightMatch, view.layoutParams.height), gravity)
            params.leftMargin = offsetX
            params.topMargin = offsetY
            decor.addView(view, params)
            // A second show with the same tag replaces this map entry and leaves the earlier view
            // on screen, unlike EasyFloat, which refuses a repeated tag with a failed
            // createResult.
            floats[tag] = view to callbacks
            invokeView?.invoke(view)
            callbacks.createdResult?.invoke(true, null, view)
            callbacks.showAction?.invoke(view)
        }
    }

    companion object {
        private val floats = HashMap<String?, Pair<View, FloatCallbacks.Builder>>()

        @JvmStatic
        fun with(activity: Context) = Builder(activity)

        @JvmStatic
        @JvmOverloads
        fun dismiss(tag: String? = null) {
            val (view, callbacks) = floats.remove(tag) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            callbacks.dismissAction?.invoke()
        }

        @JvmStatic
        @JvmOverloads
        fun getFloatView(tag: String? = null): View? = floats[tag]?.first
    }
}
