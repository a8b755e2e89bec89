/*
 * Base for dialogs built from a layout resource: onCreate sets the subclass's contentView and then
 * calls initView. Each show stretches the window to full screen width and, if a gravity was set
 * beforehand, applies it.
 */
package com.jalsalin.ktx.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import com.jalsalin.ktx.R

abstract class BaseDialog(
    context: Context,
    @StyleRes
    themeResId: Int = R.style.DialogTheme,
) : Dialog(context, themeResId) {

    @get:LayoutRes
    abstract val contentView: Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        initView()
    }

    fun setFullWidth(isFullWidth: Boolean = true) {
        window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            val attr = attributes
            attr.width = WindowManager.LayoutParams.MATCH_PARENT
            attr.horizontalMargin = 0f
            attributes = attr
            decorView.minimumWidth = this@BaseDialog.context.resources.displayMetrics.widthPixels
        }
    }

    /**
     * Zero means no gravity was chosen, so show leaves the window's gravity unchanged.
     */
    private var mGravity: Int = 0
    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    override fun show() {
        super.show()
        setFullWidth()
        if (mGravity != 0) {
            window!!.setGravity(mGravity)
        }
    }
}
