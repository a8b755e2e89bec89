// Stand-in for XPopup 2.x (com.lxj.xpopup.core): popups shown inside the activity's content view.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

/** Options set through XPopup.Builder. */
class PopupInfo {
    var hasShadowBg = true
    var dismissOnTouchOutside = true
    var dismissOnBackPressed = true
    var autoDismiss = true
    var autoOpenSoftInput = false
    var moveUpToKeyboard = true
    var enableDrag = true
    var isDestroyOnDismiss = false
    var isRequestFocus = true
    var isClickThrough = false
    var isTouchThrough = false
    var maxHeight = 0
    var maxWidth = 0
    var atView: View? = null
    var popupPosition: PopupPosition? = null
    var popupAnimation: PopupAnimation? = null
}

open class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    var popupInfo = PopupInfo()
    private val registry = LifecycleRegistry(this)
    private var created = false
    private var showing = false

    override val lifecycle: Lifecycle get() = registry

    val hostWindow: Window get() = activity().window

    protected open fun getImplLayoutId(): Int = 0
    protected open fun getMaxHeight(): Int = popupInfo.maxHeight
    protected open fun getMaxWidth(): Int = popupInfo.maxWidth
    protected open fun onCreate() {}
    protected open fun onDismiss() {}
    protected open fun onDestroy() {}
    internal open fun popupGravity(): Int = Gravity.CENTER

    fun isShow(): Boolean = showing

    /** Adds the popup over the activity's content; onCreate() runs before the first show. */
    open fun show(): BasePopupView {
        if (showing) return this
        // The popup appears at once with no enter animation, unlike XPopup, which animates the
        // popup in.
        activity().findViewById<ViewGroup>(android.R.id.content).addView(this, -1, -1)
        showing = true
        if (!created) {
            created = true
            if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
            (activity() as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) destroy()
            })
        }
        val info = popupInfo
        setBackgroundColor(if (info.hasShadowBg) 0x7f000000 else Color.TRANSPARENT)
        setOnClickListener(if (info.isTouchThrough) null else View.OnClickListener { if (info.dismissOnTouchOutside) dismiss() })
        isClickable = !info.isTouchThrough
        getChildAt(0)?.let { content ->
            content.isClickable = true
            val lp = content.layoutParams as LayoutParams
            val anchor = info.atView
            if (anchor != null) {
                val a = IntArray(2).also { anchor.getLocationInWindow(it) }
                val p = IntArray(2).also { (parent as View).getLocationInWindow(it) }
                lp.gravity = Gravity.TOP or Gravity.START
                lp.leftMargin = a[0] - p[0]
                lp.topMargin = a[1] - p[1] + anchor.height
            } else {
                lp.gravity = popupGravity()
            }
            content.layoutParams = lp
        }
        if (info.isRequestFocus) {
            isFocusableInTouchMode = true
            requestFocus()
        }
        registry.currentState = Lifecycle.State.RESUMED
        return this
    }

    /**
     * The view is removed and onDismiss runs at once, unlike XPopup, which plays its dismiss
     * animation first and calls onDismiss only when it ends.
     */
    open fun dismiss() {
        if (!showing) return
        showing = false
        (parent as? ViewGroup)?.removeView(this)
        registry.currentState = Lifecycle.State.CREATED
        onDismiss()
        if (popupInfo.isDestroyOnDismiss) destroy()
    }

    /** Ends the popup for good, at dismiss when isDestroyOnDismiss is set, else when its activity is destroyed. */
    private fun destroy() {
        // Unlike XPopup, where destroy() is public, only dismiss with isDestroyOnDismiss and the
        // activity's ON_DESTROY reach it here.
        if (registry.currentState == Lifecycle.State.DESTROYED) return
        registry.currentState = Lifecycle.State.DESTROYED
        onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode != KeyEvent.KEYCODE_BACK || !popupInfo.dismissOnBackPressed) return super.dispatchKeyEvent(event)
        if (event.action == KeyEvent.ACTION_UP) dismiss()
        return true
    }

    // Keeps the content within getMaxWidth()/getMaxHeight() when they are set.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val c = getChildAt(0) ?: return
        val w = c.measuredWidth.let { if (getMaxWidth() in 1 until it) getMaxWidth() else it }
        val h = c.measuredHeight.let { if (getMaxHeight() in 1 until it) getMaxHeight() else it }
        if (w != c.measuredWidth || h != c.measuredHeight) {
            c.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        }
    }

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)

/**
 * This popup sits at the bottom but can't be dragged down to close, unlike XPopup's bottom popup
 * when enableDrag is set.
 */
open class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun popupGravity() = Gravity.BOTTOM
}

open class DrawerPopupView(context: Context) : BasePopupView(context) {
    override fun popupGravity() = if (popupInfo.popupPosition == PopupPosition.Right) Gravity.END else Gravity.START
}
