// Stand-in for Switcher (com.bitvale.switcher.SwitcherX): a switch of a fixed 48dp x 28dp drawn as one
// solid colour (grey off, green on) that toggles on tap and reports the new state.
package com.bitvale.switcher

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

open class SwitcherX @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        setBackgroundColor(Color.LTGRAY)
        setOnClickListener { setChecked(!checked) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension((48 * density).toInt(), (28 * density).toInt())
    }

    fun setChecked(checked: Boolean, withAnimation: Boolean = true) {
        if (this.checked == checked) return
        this.checked = checked
        setBackgroundColor(if (checked) Color.rgb(0x4C, 0xAF, 0x50) else Color.LTGRAY)
        listener?.invoke(checked)
    }

    fun isChecked(): Boolean = checked

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
