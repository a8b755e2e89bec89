// Stand-in for DslTabLayout (com.angcyo.tablayout): a horizontal row whose children are the tabs;
// a tapped tab becomes the selected one.
package com.angcyo.tablayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A plain LinearLayout that draws no indicator, unlike the library; selection only sets each
 * child's selected state.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Tabs share the width equally when true. */
    var itemIsEquWidth = false
        set(value) {
            field = value
            for (i in 0 until childCount) fitWidth(getChildAt(i))
        }

    private var currentItemIndex = -1

    internal var onTabClick: ((Int) -> Unit)? = null

    fun setCurrentItem(index: Int) {
        currentItemIndex = index
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (itemIsEquWidth) fitWidth(child)
        child.isSelected = indexOfChild(child) == currentItemIndex
        child.setOnClickListener {
            val index = indexOfChild(it)
            setCurrentItem(index)
            onTabClick?.invoke(index)
        }
    }

    private fun fitWidth(child: View) {
        val lp = child.layoutParams as LayoutParams
        lp.width = if (itemIsEquWidth) 0 else LayoutParams.WRAP_CONTENT
        lp.weight = if (itemIsEquWidth) 1f else 0f
        child.layoutParams = lp
    }
}
