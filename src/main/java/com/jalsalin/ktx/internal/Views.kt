/*
 * Holds shared maps that back two view helpers. The first is a click throttle that runs an action
 * only after a view is clicked the required number of times, with each click coming within the
 * interval of the one before. The second is a registry of delayed text watchers per EditText, with
 * a lifecycle observer that detaches them all when an activity is destroyed.
 */
package com.jalsalin.ktx.internal

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import textwatcher.DelayedTextWatcher
import viewutil.ViewScrollHelper

object Views {

// view key -> (clicks needed, clicks counted, time of last click)
val clickRecords by lazy { hashMapOf<Int, Triple<Int, Int, Long>>() }

val textChangeMap by lazy { hashMapOf<EditText, Pair<DelayedTextWatcher, Runnable>>() }

private val textChangeObserver by lazy {
object : LifecycleObserver {
@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
fun onDestroyed() {
// Each EditText loses both its pending runnable and its watcher.
textChangeMap.forEach {
val view = it.key
val textWatcher = textChangeMap[view]
view.removeCallbacks(textWatcher?.second)
view.removeTextChangedListener(textWatcher?.first)
}
if (textChangeMap.isNotEmpty()) {
// Only the first key's context is used to find the activity to unregister from, and the whole map
// is then cleared.
val view = textChangeMap.keys.first()
val activity = when(view.context) {
is FragmentActivity -> view.context as FragmentActivity
else -> null
}
activity?.lifecycle?.removeObserver(this)
textChangeMap.clear()
}
}
}
}

/**
* 防止重复点击/双击
*/
fun setThrottledClickListener(
view: View,
doActionAfterTimes: Int,
millisecondInterval: Int,
action: () -> Unit
) {

view.setOnClickListener(object : View.OnClickListener {
override fun onClick(v: View?) {
val viewHash = ViewScrollHelper.keyOf(view)
val triple = clickRecords[viewHash]
// A required count below 1 is treated as 1.
val times = if (doActionAfterTimes < 1) 1 else doActionAfterTimes
val currentTimeMillis = System.currentTimeMillis()

if (times == 1) {
// With interval 500, clicks at 0 and 300 ms run the action once. The ignored click is not
// recorded, so a click at 600 runs it again.
if (triple == null || currentTimeMillis - triple.third >= millisecondInterval) {
action()
clickRecords[viewHash] = Triple(1, 1, currentTimeMillis)
}
} else {
if (triple == null) {
clickRecords[viewHash] =Triple(times, 1, currentTimeMillis)
} else if (currentTimeMillis - triple.third >= millisecondInterval) {
clickRecords[viewHash] =Triple(times, 1, currentTimeMillis)
} else {
// With times 2 and interval 300, clicks at 0 and 200 ms reach a count of 2 and run the action. A
// gap of at least 300 restarts the count at 1.
val updated = triple.copy(second = triple.second + 1, third = currentTimeMillis)
clickRecords[viewHash] = updated
if (updated.second == updated.first) {
action()
clickRecords.remove(viewHash)
}
}

}
}
})
}
}
