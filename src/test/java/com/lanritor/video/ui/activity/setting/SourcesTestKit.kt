package com.lanritor.video.ui.activity.setting

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.lanritor.video.R
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Opens a screen the way MyFragment does: an Intent with no extras. */
fun <T : Activity> launch(cls: Class<T>): T =
    Robolectric.buildActivity(cls, Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

/** Runs the main looper until [done] holds (network replies come on other threads). */
fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
    val end = System.nanoTime() + timeoutMs * 1_000_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.nanoTime() < end) { "timed out; latest toast: ${latestToast()}" }
        Thread.sleep(20)
    }
}

/** Lets the throttled click listeners (500 ms per view) accept the next tap. */
fun passClickInterval() {
    Thread.sleep(550)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550))
}

private fun View.all(): List<View> =
    listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

fun Activity.views(): List<View> = window.decorView.all()

/** Taps the view showing [text] (a popup menu row or button). */
fun Activity.tapText(text: String) {
    passClickInterval()
    views().filterIsInstance<TextView>().last { it.text.toString() == text }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Opens a source list's "more" menu and taps [item]. */
fun Activity.tapMenu(item: String) {
    passClickInterval()
    findViewById<View>(R.id.ll_more).performClick()
    tapText(item)
}

/** A list's import from a URL refuses an empty address and one that is no URL, with the code's messages. */
fun Activity.refusesBadImportAddresses() {
    tapMenu("从网络导入")
    confirmInput("")
    assertEquals("地址不能为空", latestToast())
    tapMenu("从网络导入")
    confirmInput("not a url")
    assertEquals("请输入正确的url地址", latestToast())
}

/** Types into the input popup and confirms it. */
fun Activity.confirmInput(value: String) {
    views().filterIsInstance<EditText>().last().setText(value)
    tapText("确定")
}

/** Presses the positive button of the latest confirm dialog. */
fun confirmDialog() {
    val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
    dialog.getActionButton(WhichButton.POSITIVE).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Text of the latest toast (blankj ToastUtils shows its text in the toast's view). */
fun latestToast(): String? {
    val toast = ShadowToast.getLatestToast() ?: return null
    return ShadowToast.getTextOfLatestToast()?.toString()
        ?: toast.view?.all()?.filterIsInstance<TextView>()?.firstOrNull()?.text?.toString()
}

fun clearToasts() = ShadowToast.reset()
