/*
 * Inflates a layout with a fragment's own inflater and no parent, as an extension and as a plain
 * function.
 */
package viewext

import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import kotlin.jvm.JvmName

/** 用 Fragment 的 LayoutInflater 加载一个布局 */
fun Fragment.inflateView(@LayoutRes layoutId: Int): View = layoutInflater.inflate(layoutId, null)

/**
 * Without a separate JVM name, both functions compile to the same static inflateView(Fragment,
 * int) signature and clash.
 */
@JvmName("inflateViewOf")
fun inflateView(fragment: Fragment, @LayoutRes layoutId: Int): View = fragment.inflateView(layoutId)
