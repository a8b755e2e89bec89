/*
 * Drives the history and favourites screens through Robolectric against the real DbRepository.
 * Each test stores one row, builds the activity and clicks that row to check the launch intent,
 * then clears or deletes it through a MaterialDialog and reads the store's count. The row helper
 * forces a measure and layout pass first, because a RecyclerView built off-screen binds no view
 * holders until it is laid out. Counts are only asserted after the main looper is idled, so work
 * the confirm click posted has run.
 */
package com.lanritor.video.ui.activity.history

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.blankj.utilcode.util.GsonUtils
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.collect.CollectActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.AppTestRunner

/** History and favourites lists, opened as the My tab opens them. */
@RunWith(AppTestRunner::class)
class HistoryCollectTest {

    /**
     * Measures with spec 0 (unspecified) and lays out in a 1000 by 2000 box so adapter position i
     * gets a view holder; the !! fails the test if row i still has none, as when the list holds
     * fewer rows.
     */
    private fun RecyclerView.row(i: Int) = run { measure(0, 0); layout(0, 0, 1000, 2000); findViewHolderForAdapterPosition(i)!!.itemView }

    @Test
    fun historyOpensTheDetailAndClearsAfterConfirm() {
        // Stores a single row whose jsonStr is an empty VideoDetail serialised with Gson; the
        // itemCount check of 1 relies on the store holding only this row.
        DbRepository.saveHistory(DbHistory().apply { name = "甲"; partName = "第1集"; current = 0L; jsonStr = GsonUtils.toJson(VideoDetail()) })
        val activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        assertEquals(1, list.adapter!!.itemCount)

        list.row(0).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(VideoDetailNewActivity::class.java.name, intent.component!!.className)
        // Reading with default false makes a missing extra fail as well as a false one.
        assertTrue(intent.getBooleanExtra("historyResultFlag", false))

        activity.findViewById<TextView>(R.id.tv_base_right).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        // Flushes what the confirm click posted to the main looper before the count is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, DbRepository.dbHistory.count())
    }

    @Test
    fun favouritesOpenTheDetailAndDeleteAfterConfirm() {
        DbRepository.dbCollect.put(DbCollect().apply { name = "乙"; sourceKey = "k"; jsonStr = GsonUtils.toJson(VideoDetail()) })
        val activity = Robolectric.buildActivity(CollectActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        list.row(0).performClick()
        assertEquals(VideoDetailNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The delete icon lives inside row 0's item view, so the row helper's layout pass is what
        // makes it reachable.
        list.row(0).findViewById<android.view.View>(R.id.iv_del).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0L, DbRepository.dbCollect.count())
    }
}
