/*
 * Backs up the app's database tables and preferences as JSON files next to a TvBox folder, zips
 * them into one archive, and records the archive; restores unpack such an archive. backup writes
 * each table through writeListToJson and the preferences through writeMapToJson. It then zips the
 * paths built from backupFileNames into an archive named after the backup directory and adds a
 * DbBackup row through addBackupRecord. All restore entry points (URL download, content Uri, plain
 * path) end in restore, which checks every zip entry before unzipping beside the archive and
 * handing the TvBox folder to FileUtils.b.
 */
package com.lanritor.video.backup

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.od.json.JsonUtils
import com.od.dialog.LoadingDialog
import com.blankj.utilcode.util.SPStaticUtils as SpPrefs
import http.HttpClient.get
import http.toDownload
import app.database.DbRepository as DbManager
import com.od.config.PathConfig
import com.blankj.utilcode.util.UriUtils
import toast.ToastHelper as ToastLog
import com.lanritor.video.dbentity.DbBackup
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.dbentity.DbErrorPlayUrl
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.utils.ZipUtils
import java.io.File
import java.io.IOException
import java.util.zip.ZipFile
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object Backup {

    /**
     * Names zipped by backup, relative to the backup directory; each must match a file name given
     * to writeListToJson or writeMapToJson, or the TvBox folder, or that data is left out of the
     * archive. A name whose file was not written in this run, because its getter returned null, is
     * still handed to ZipUtils.zipFiles.
     */
    private val backupFileNames by lazy {
        arrayOf(
            "collect.json",
            "liveGroup.json",
            "liveItem.json",
            "liveUrls.json",
            "history.json",
            "live.json",
            "tvBox.json",
            "videoSource.json",
            "superVideoSource.json",
            "parseSource.json",
            "downLoad.json",
            "sp.json",
            "errorPlayUrl.json",
            "backup.json",
            "TvBox",
        )
    }


    /**
     * 备份开始
     */
    suspend fun backup(context: Context) {
        // Backup and both URL and Uri restores build their zip path from this same directory name,
        // so every run targets the same archive path.
        val backupDir = PathConfig.getBackupDir()
        LogUtils.e(JsonUtils.toJson(DbManager.getHistories()))
        // Ids are set to 0 on the objects DbManager returned, so the JSON carries no row keys; a
        // null list skips the file altogether.
        DbManager.getCollects()?.run {
            val map = ArrayList<DbCollect>()
            forEach { dbCollect ->
                dbCollect.id = 0
                map.add(dbCollect)
            }
            writeListToJson(map, backupDir, "collect.json")
        }
        DbManager.getDownloads()?.run {
            val map = ArrayList<DbDownLoad>()
            forEach { dbDownLoad ->
                dbDownLoad.id = 0
                map.add(dbDownLoad)
            }
            writeListToJson(map, backupDir, "downLoad.json")
        }
        DbManager.getAllErrorPlayUrls()?.run {
            val map = ArrayList<DbErrorPlayUrl>()
            forEach { dbErrorPlayUrl ->
                dbErrorPlayUrl.id = 0
                map.add(dbErrorPlayUrl)
            }
            writeListToJson(map, backupDir, "errorPlayUrl.json")
        }
        DbManager.getHistories()?.run {
            val map = ArrayList<DbHistory>()
            forEach { dbHistory ->
                dbHistory.id = 0
                map.add(dbHistory)
            }
            writeListToJson(map, backupDir, "history.json")
        }
        // Live tables are written exactly as returned, ids included.
        DbManager.findLives()?.run {
            writeListToJson(this, backupDir, "live.json")
        }
        DbManager.getLiveGroups()?.run {
            writeListToJson(this, backupDir, "liveGroup.json")
        }
        DbManager.getLiveItems()?.run {
            writeListToJson(this, backupDir, "liveItem.json")
        }
        DbManager.getLiveUrls()?.run {
            writeListToJson(this, backupDir, "liveUrls.json")
        }
        DbManager.findParseSourcesOrdered()?.run {
            val map = ArrayList<DbParseSource>()
            forEach { dbParseSource ->
                dbParseSource.id = 0
                map.add(dbParseSource)
            }
            writeListToJson(map, backupDir, "parseSource.json")
        }
        DbManager.getSuperVideoSources()?.run {
            val map = ArrayList<DbSuperVideoSource>()
            forEach { dbParseSource ->
                dbParseSource.id = 0
                map.add(dbParseSource)
            }
            writeListToJson(map, backupDir, "superVideoSource.json")
        }
        DbManager.findTvBoxes()?.run {
            val map = ArrayList<DbTvBox>()
            forEach { dbTvBox ->
                dbTvBox.id = 0
                map.add(dbTvBox)
            }
            writeListToJson(map, backupDir, "tvBox.json")
        }
        DbManager.findVideoSourcesOrdered()?.run {
            val map = ArrayList<DbVideoSource>()
            forEach { dbTvBox ->
                dbTvBox.id = 0
                map.add(dbTvBox)
            }
            writeListToJson(map, backupDir, "videoSource.json")
        }
        // All preferences go into sp.json as a single map, keyed by preference name.
        SpPrefs.getAll().run {
            LogUtils.e(JsonUtils.toJson(this))
            writeMapToJson(this as Map<String, Any>, backupDir, "sp.json")
        }
        FileUtils.copy(
            PathConfig.getDataDir(),
            backupDir + File.separator + "TvBox"
        )
        // Turns each name into a full path, so collect.json becomes backupDir + separator +
        // collect.json, before zipping.
        val files = backupFileNames.toCollection(ArrayList())
        for (i in files.indices) files[i] = backupDir + File.separator + files[i]
        val backupName = File(backupDir).name
        // The archive sits inside the directory it archives and takes that directory's name: for a
        // backupDir ending in bak, the result is bak/bak.zip.
        val zipPath = backupDir + File.separator + backupName + ".zip"
        ZipUtils.zipFiles(files, zipPath)
        for (file in files) {
            FileUtils.delete(file)
        }
        // Id and name are both the directory name, so every backup record shares them.
        addBackupRecord(backupName, zipPath)
    }

    /**
     * 恢复备份
     */
    suspend fun restore(path: String) {
        // All file work runs on the IO dispatcher, and the archive is unpacked into its own parent
        // folder.
        withContext(Dispatchers.IO) {
            // A path with no parent, such as a bare file name, makes restore return without doing
            // anything.
            val restoreDir = File(path).parent ?: return@withContext
            // Runs before unzipping, so an entry that resolves outside restoreDir throws
            // IOException and nothing is extracted.
            checkZipEntries(path, restoreDir)
            ZipUtils.unzipFile(path, restoreDir)
            FileUtils.copy(restoreDir + File.separator + "TvBox", PathConfig.getDataDir())
            BackupRestoreClosure2(path).invoke(this)
        }
    }

    /**
     * 恢复网络备份
     */
    suspend fun restoreByUrl(context: Context, url: String) {
        // Only the prefix is checked, so both http and https links pass.
        if (!url.startsWith("http")) {
            ToastLog.error("请输入正确的链接")
            return
        }
        val dialog = LoadingDialog(context, "导入备份中")
        dialog.setView(ToastLog.loadingView(context))
        dialog.show()
        try {
            val backupDir = PathConfig.getBackupDir()
            val backupName = File(backupDir).name
            // Downloads to the same zip path that backup produces.
            val zipPath = backupDir + File.separator + backupName + ".zip"
            get(url).toDownload(zipPath)
                .onProgress { LogUtils.e(it) }
                .collect { zipFile ->
                    restore(zipFile)
                    // The source url is kept as the record's remote path.
                    addBackupRecord(backupName, zipFile, url)
                }
        } catch (e: Throwable) {
            // Any failure other than cancellation ends here, including an IOException from a
            // rejected zip entry; the dialog is closed in every case.
            if (e is CancellationException) throw e
            ToastLog.error("复制解压文件出错")
            e.printStackTrace()
        } finally {
            dialog.dismiss()
        }
    }

    /**
     * 恢复本地备份
     */
    suspend fun restoreByLocalFile(context: Context, uri: Uri) {
        val backupDir = PathConfig.getBackupDir()
        val backupName = File(backupDir).name
        val zipPath = backupDir + File.separator + backupName + ".zip"
        val uriPath = UriUtils.uri2File(uri).path
        LogUtils.e(uriPath)
        // The Uri is resolved to a file path and passed with zipPath to FileUtils.copy, and restore
        // then reads zipPath.
        FileUtils.copy(uriPath, zipPath)
        // Only restore and the record insert are inside the try; errors from resolving the Uri
        // reach the caller.
        try {
            restore(zipPath)
            addBackupRecord(backupName, zipPath)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            ToastLog.error("恢复备份出错")
        }
    }

    /**
     * Unlike restoreByUrl and restoreByLocalFile, this adds no backup record.
     */
    suspend fun restoreByLocalPath(context: Context, path: String) {
        try {
            restore(path)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            ToastLog.error("恢复备份出错")
        }
    }

    /**
     * remotePath stays empty for local restores and backups; type is always 0 for records made
     * here.
     */
    suspend fun addBackupRecord(backupName: String, localPath: String, remotePath: String = "") {
        val dbBackup = DbBackup()
        dbBackup.backupId = backupName
        dbBackup.name = backupName
        dbBackup.localPath = localPath
        dbBackup.remotePath = remotePath
        dbBackup.type = 0
        DbManager.insertBackup(dbBackup)
    }

    /**
     * Guards against zip entries escaping destDir by comparing canonical paths, which resolve ..
     * segments and symlinks. With base /a/b, entry ../c resolves to /a/c, which does not start
     * with /a/b/, so it throws. The separator suffix keeps /a/bc from passing as inside /a/b.
     */
    private fun checkZipEntries(zipPath: String, destDir: String) {
        val base = File(destDir).canonicalFile
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(base.path + File.separator)) {
                    throw IOException("Invalid zip entry: ${entry.name}")
                }
            }
        }
    }

    /**
     * Checks for cancellation first, so a cancelled backup stops between tables. mkdirs runs for
     * every file, so the directory exists whichever table is written first, and writeText replaces
     * any earlier file of the same name.
     */
    private suspend fun writeListToJson(list: List<Any>, backupPath: String, fileName: String) {
        coroutineContext.ensureActive()
        withContext(Dispatchers.IO) {
            File(backupPath).mkdirs()
            File(backupPath + File.separator + fileName).writeText(JsonUtils.toJson(list))
        }
    }

    /**
     * Works like writeListToJson but takes a map, whose values may be null.
     */
    private suspend fun writeMapToJson(map: Map<String, Any?>, backupPath: String, fileName: String) {
        coroutineContext.ensureActive()
        withContext(Dispatchers.IO) {
            File(backupPath).mkdirs()
            File(backupPath + File.separator + fileName).writeText(JsonUtils.toJson(map))
        }
    }

}
