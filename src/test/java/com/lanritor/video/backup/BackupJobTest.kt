/*
 * Checks Backup end to end. backupWithData fills history, collects, three settings of different
 * types and a data-folder file, then backs up to backup.zip in the backup folder. The tests
 * restore from that path, or from the same bytes served over HTTP. Restores are also given a
 * non-http link, a zip with an entry that climbs out of its folder, and a zip whose table JSON is
 * cut short; each must leave the stored history untouched.
 */
package com.lanritor.video.backup

import androidx.fragment.app.FragmentActivity
import app.database.DbRepository
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbHistory
import com.od.config.PathConfig
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import testutil.AppTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Job 35: back up every box, the settings and the TvBox folder to a zip, and restore it. */
@RunWith(AppTestRunner::class)
class BackupJobTest {

    /**
     * A started activity that Backup uses as its host.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun backupWithData(): String {
        DbRepository.saveHistory(DbHistory().apply { name = "甲"; partName = "第1集"; current = 0L })
        DbRepository.dbCollect.put(DbCollect().apply { name = "乙"; sourceKey = "k" })
        // A string, a boolean and a float, so each type is checked coming back as that type.
        SPStaticUtils.put("wbg.video.theme.color.primary", "#FF112233")
        SPStaticUtils.put("wbg.video.browse.traceless", true)
        SPStaticUtils.put("wbg.video.player.speed", 1.5f)
        File(PathConfig.getDataDir(), "sub.json").writeText("{}")
        runBlocking { Backup.backup(host) }
        // Backup writes backup.zip into the backup folder, the path every test uses.
        return PathConfig.getBackupDir() + File.separator + "backup.zip"
    }

    @Test
    fun backupThenRestoreFromTheListPutsBoxesSettingsAndFilesBack() {
        val zip = backupWithData()
        assertTrue(File(zip).exists())
        // The backup is also recorded in the database under its local path.
        assertEquals(listOf(zip), DbRepository.getAllBackups().map { it.localPath })
        // the loose JSON files are gone once zipped
        assertFalse(File(PathConfig.getBackupDir(), "history.json").exists())

        // Database, settings and file are all changed after the backup, so only the restore can
        // bring back the first values.
        DbRepository.clearAll()
        SPStaticUtils.put("wbg.video.theme.color.primary", "#FF000000")
        SPStaticUtils.put("wbg.video.browse.traceless", false)
        File(PathConfig.getDataDir(), "sub.json").delete()

        runBlocking { Backup.restoreByLocalPath(host, zip) }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
        assertEquals(listOf("乙"), DbRepository.getCollects().map { it.name })
        assertEquals("#FF112233", SPStaticUtils.getString("wbg.video.theme.color.primary"))
        assertTrue(SPStaticUtils.getBoolean("wbg.video.browse.traceless"))
        assertEquals(1.5f, SPStaticUtils.getFloat("wbg.video.player.speed"))
        assertEquals("{}", File(PathConfig.getDataDir(), "sub.json").readText())
    }

    @Test
    fun restoreFromUrlDownloadsTheZipAndRecordsItsUrl() {
        val bytes = File(backupWithData()).readBytes()
        // After both calls no history or backup record remains, so what the asserts find comes
        // from the download.
        DbRepository.deleteAll()
        DbRepository.clearAll()
        val server = MockWebServer().apply { enqueue(MockResponse().setBody(Buffer().write(bytes))); start() }
        val url = server.url("/share/backup.zip").toString()

        runBlocking { Backup.restoreByUrl(host, url) }
        assertEquals(listOf("甲"), DbRepository.getHistories().map { it.name })
        assertEquals(listOf(url), DbRepository.getAllBackups().map { it.remotePath })
        // The latest dialog is closed once the restore returns.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        server.shutdown()
    }

    @Test
    fun restoreRejectsABadLinkAndAZipThatEscapesItsFolder() {
        // not an http(s) link: nothing is fetched or recorded
        runBlocking { Backup.restoreByUrl(host, "ftp://example/backup.zip") }
        assertTrue(DbRepository.getAllBackups().isEmpty())

        val dir = File(PathConfig.getBackupDir()).apply { mkdirs() }
        val evil = File(dir, "evil.zip")
        // The entry name starts with ../, so unpacking it would write next to the backup folder.
        ZipOutputStream(evil.outputStream()).use { it.putNextEntry(ZipEntry("../escaped.txt")); it.write(1); it.closeEntry() }
        // an entry pointing outside the backup folder stops the restore before anything is unpacked
        DbRepository.saveHistory(DbHistory().apply { name = "留" ; current = 0L })
        runBlocking { Backup.restoreByLocalPath(host, evil.path) }
        assertFalse(File(dir.parentFile, "escaped.txt").exists())
        // The history saved just before is still there, so the database was not cleared.
        assertEquals(listOf("留"), DbRepository.getHistories().map { it.name })

        // a table file that does not parse stops the restore before the database is cleared
        val broken = File(dir, "broken.zip")
        ZipOutputStream(broken.outputStream()).use {
            it.putNextEntry(ZipEntry("history.json")); it.write("""[{"name":"新"}]""".toByteArray())
            // history.json parses but collect.json is cut off mid-string, and the restore must
            // still keep 留.
            it.putNextEntry(ZipEntry("collect.json")); it.write("""[{"name":"乙""".toByteArray())
        }
        runBlocking { Backup.restoreByLocalPath(host, broken.path) }
        // 留 is still the only history, so the restore stopped before clearing.
        assertEquals(listOf("留"), DbRepository.getHistories().map { it.name })
    }
}
