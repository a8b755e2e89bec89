// PENDING: move to src/test/java once CommonInputFilePop (tvbox-live) is merged and BackupBottomPop leaves kept-out.txt; passed with it.
package com.lanritor.video.ui.view.pop

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbHistory
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner

/** Job 35 through its pop: back up, rename the record, restore it from the list. */
@RunWith(AppTestRunner::class)
class BackupBottomPopTest {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun backupRenameAndRestoreFromTheList() {
        DbRepository.saveHistory(DbHistory().apply { name = "甲"; current = 0L })
        val pop = BackupBottomPop(host)
        XPopup.Builder(host).asCustom(pop).show()

        pop.findViewById<View>(R.id.button).performClick()
        idleUntil { pop.mAdapter.data.size == 1 }
        assertEquals(1, pop.mAdapter.data.size)

        val list = pop.findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // long press renames through the input pop
        list.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        host.findViewById<EditText>(R.id.et_url).setText("周末备份")
        host.findViewById<View>(R.id.tv_pop_ok).performClick()
        assertEquals("周末备份", DbRepository.getAllBackups().single().name)

        // restore from the row brings the history back
        DbRepository.clearAll()
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_restore).performClick()
        idleUntil { DbRepository.getHistories().isNotEmpty() }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
    }
}
