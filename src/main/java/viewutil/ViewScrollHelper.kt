package viewutil

import android.view.View

object ViewScrollHelper {

    /**
     * Views 防重复点击记录用的 key
     */
    fun keyOf(view: View): Int = view.hashCode()
}
