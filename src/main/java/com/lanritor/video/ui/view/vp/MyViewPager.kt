/*
 * A ViewPager whose paging is switched by the public scrollble flag. While the flag is false, both
 * touch hooks return false without calling the superclass, so drags neither turn pages nor get
 * consumed here.
 */
package com.lanritor.video.ui.view.vp

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class MyViewPager : ViewPager {
    var scrollble = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if(scrollble) {
            return super.onInterceptTouchEvent(ev);
        }
        // This line is reached only when scrollble is false, so it returns false and the event
        // passes on to the children or the parent.
        return scrollble;
    }
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if(scrollble) {
            return super.onTouchEvent(ev);
        }
        return scrollble;
    }
}
