package com.lanritor.video.ui.view.pop

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.database.DbRepository
import com.blankj.utilcode.util.ClipboardUtils
import com.google.android.material.textfield.TextInputLayout
import com.lanritor.video.R
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.okhttp.NetTestServer
import com.lanritor.video.ui.activity.setting.confirmDialog
import com.lanritor.video.ui.activity.setting.idleUntil
import com.lanritor.video.ui.activity.setting.latestToast
import com.lanritor.video.ui.activity.setting.views
import com.lxj.xpopup.XPopup
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import java.io.File

/** Job 35 through its pop: back up, rename, share, delete, and restore from the list, a URL or a picked file. */
@RunWith(AppTestRunner::class)
class BackupBottomPopTest : NetTestServer() {

    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Shows the pop with history "甲" and makes one backup through its button. */
    private fun popWithBackup(): BackupBottomPop {
        DbRepository.saveHistory(DbHistory().apply { name = "甲"; current = 0L })
        val pop = BackupBottomPop(host)
        XPopup.Builder(host).asCustom(pop).show()
        pop.findViewById<View>(R.id.button).performClick()
        idleUntil { pop.mAdapter.data.size == 1 }
        return pop
    }

    private fun BackupBottomPop.item(): View {
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun BackupBottomPop.row(id: Int): View = item().findViewById(id)

    private fun inputPop() = host.views().filterIsInstance<CommonInputFilePop>().last()

    @Test
    fun backupRenameAndRestoreFromTheList() {
        val pop = popWithBackup()
        assertEquals(1, pop.mAdapter.data.size)

        // long press renames through the input pop
        pop.item().performLongClick()
        host.findViewById<EditText>(R.id.et_url).setText("周末备份")
        host.findViewById<View>(R.id.tv_pop_ok).performClick()
        assertEquals("周末备份", DbRepository.getAllBackups().single().name)

        // restore from the row brings the history back
        DbRepository.clearAll()
        pop.row(R.id.tv_restore).performClick()
        // the restore runs on and off the main looper: wait for its end, not a table it fills midway
        idleUntil { latestToast() == "恢复成功!" }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
    }

    @Test
    fun shareUploadsOnceThenCopiesTheLinkAndDeleteRemovesTheBackup() {
        val pop = popWithBackup()
        val zip = File(pop.mAdapter.data.single().localPath!!)
        val api = "https://api.github.com/repos/example-user/VideoResource/contents/backup/${zip.name}"
        routes["api.github.com/repos/example-user/VideoResource/contents/backup/${zip.name}"] = json("{}", 201)

        pop.row(R.id.tv_share).performClick()
        idleUntil { !DbRepository.getAllBackups().single().sharePath.isNullOrEmpty() }
        assertEquals("PUT", server.takeRequest().method)
        assertEquals(api, DbRepository.getAllBackups().single().sharePath)
        assertTrue(ClipboardUtils.getText().endsWith("/example-user/VideoResource/master/backup/${zip.name}"))
        // shared already: the stored link is copied, nothing is uploaded
        pop.row(R.id.tv_share).performClick()
        assertEquals(api, ClipboardUtils.getText().toString())

        pop.row(R.id.tv_delete_local).performClick()
        confirmDialog()
        assertTrue(pop.mAdapter.data.isEmpty())
        assertTrue(DbRepository.getAllBackups().isEmpty())
        assertFalse(zip.exists())
    }

    @Test
    fun restoreFromAUrlAndFromAPickedFile() {
        val pop = popWithBackup()
        val zip = File(pop.mAdapter.data.single().localPath!!)
        val picked = zip.copyTo(File(host.cacheDir, "picked.zip"), true)
        local("/share/backup.zip", MockResponse().setBody(Buffer().write(zip.readBytes())))

        // from a URL typed into the input pop the left icon opens
        DbRepository.clearAll()
        pop.findViewById<View>(R.id.left_image).performClick()
        inputPop().findViewById<EditText>(R.id.et_url).setText("$base/share/backup.zip")
        inputPop().findViewById<View>(R.id.tv_pop_ok).performClick()
        idleUntil { DbRepository.getHistories().isNotEmpty() }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
        idleUntil { latestToast() == "恢复成功!" }

        // from a file picked through the same pop's file icon
        DbRepository.clearAll()
        pop.findViewById<View>(R.id.left_image).performClick()
        inputPop().findViewById<TextInputLayout>(R.id.file_choose)
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        host.activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // its last step records the picked file beside the backup and the URL restore's record
        idleUntil { DbRepository.getAllBackups().size == 3 }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
    }
}
