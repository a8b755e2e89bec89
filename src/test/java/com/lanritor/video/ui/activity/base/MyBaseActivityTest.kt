/*
 * Drives MyBaseActivity through a minimal subclass and checks its view states. After setup, the
 * hooks have filled the title, the right button and the content. Then loading, error with reload,
 * and success again change which layers are visible. A second test shows the message dialog and
 * dismisses it. Each state is read through getCurrentViewStatus and the visibility of the base
 * layout's views.
 */
package com.lanritor.video.ui.activity.base

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanritor.video.R
import com.zensatra.base.state.EBaseViewStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Stands for a screen: overrides the hooks under the names the app's screens use. */
class TestScreenActivity : MyBaseActivity() {
    /**
     * Counts loadData calls, so the reload can be told apart from the first load.
     */
    var loads = 0
    /**
     * Incremented by the lambda that initView passes to setRightButton.
     */
    var rightClicks = 0

    override fun getPageTitle() = "测试页"
    override fun getLayoutId() = R.layout.common_empty
    override fun initView() = setRightButton("保存") { rightClicks++ }
    override fun loadData() { loads++ }
    override fun onClick(v: View?) {}
}

@RunWith(RobolectricTestRunner::class)
class MyBaseActivityTest {

    @Test
    fun baseScreenStates() {
        val activity = Robolectric.buildActivity(TestScreenActivity::class.java).setup().get()
        val main = activity.findViewById<View>(R.id.base_main)

        // success: content, title and the right button set up by the screen's hooks
        assertEquals(EBaseViewStatus.SUCCESS, activity.getCurrentViewStatus())
        assertEquals(View.VISIBLE, main.visibility)
        // common_empty is inflated into base_main as its one child.
        assertEquals(1, main.let { (it as android.view.ViewGroup).childCount })
        assertEquals("测试页", activity.findViewById<TextView>(R.id.tv_base_title).text)
        val right = activity.findViewById<TextView>(R.id.tv_base_right)
        assertEquals("保存", right.text)
        right.performClick()
        assertEquals(1, activity.rightClicks)
        // Setup alone called loadData once; the reload below makes it 2.
        assertEquals(1, activity.loads)

        // loading
        activity.showLoadingView()
        assertEquals(EBaseViewStatus.LOADING, activity.getCurrentViewStatus())
        assertEquals(View.GONE, main.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.lottie_loading).visibility)

        // a failing request while loading shows the error page; reload runs loadData again
        activity.launchRequest { throw IllegalStateException("boom") }
        // Idling the main looper lets the thrown exception be handled before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EBaseViewStatus.ERROR, activity.getCurrentViewStatus())
        assertEquals("服务器开小差了,请尝试刷新 /(ㄒoㄒ)/~~", activity.findViewById<TextView>(R.id.tv_error).text)
        activity.findViewById<View>(R.id.tv_reload).performClick()
        assertEquals(2, activity.loads)

        // back to content
        activity.showSuccessView()
        assertEquals(EBaseViewStatus.SUCCESS, activity.getCurrentViewStatus())
        assertEquals(View.VISIBLE, main.visibility)
        // The error animation's parent is the error container, so its visibility is what the
        // success state hides.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lottie_error).let { it.parent as View }.visibility)
    }

    @Test
    fun loadingDialogShowsItsMessage() {
        val activity = Robolectric.buildActivity(TestScreenActivity::class.java).setup().get()
        activity.showLoading("拼命加载中")
        assertTrue(activity.isLoadingShowing)
        // loadingDialog is non-null while it shows, and its message view holds the text passed to
        // showLoading.
        assertEquals("拼命加载中", activity.loadingDialog!!.messageView.text.toString())
        activity.dismissLoading()
        assertTrue(!activity.isLoadingShowing)
    }
}
