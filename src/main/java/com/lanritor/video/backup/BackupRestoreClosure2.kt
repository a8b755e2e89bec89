/*
 * Restores app data from a backup zip: it unzips the archive into the archive's own folder, checks
 * that each table's JSON file that is present parses as a list, then empties the database and
 * refills it table by table. After the tables it restores preference values from sp.json and
 * replaces the app's root directory with the extracted TvBox folder. The class is itself a suspend
 * function that takes a CoroutineScope, so a caller can launch it directly as a coroutine body;
 * the scope is never used. firstUnreadable is the gate that must pass before DbManager.clearAll
 * runs. Once the database is cleared, failures only affect one file at a time.
 */
package com.lanritor.video.backup

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.database.DbRepository as DbManager
import com.od.json.JsonUtils
import com.od.config.PathConfig
import com.blankj.utilcode.util.SPStaticUtils as SpPrefs
import toast.ToastHelper as ToastLog
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.dbentity.DbErrorPlayUrl
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.dbentity.DbLiveItem
import com.lanritor.video.dbentity.DbLiveUrls
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.utils.ZipUtils

import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import kotlinx.coroutines.CoroutineScope

/**
 * zipPath is the archive to restore. Its parent directory serves as both the extraction target and
 * the place where every JSON file is later read from.
 */
internal class BackupRestoreClosure2(private val zipPath: String) : suspend (CoroutineScope) -> Unit {

    /**
     * The casts to List<DbX> and Map<String, Any> cannot check element types at runtime. Element
     * types come only from the parameterized TypeToken passed to Gson.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val zip = File(zipPath)
        LogUtils.e("地址:" + zip.path)
        // The parent path logged here is the same directory that is stored in path further down.
        LogUtils.e("解压地址:" + zip.parentFile.path)

        // onFailure is inline, so the return inside it leaves invoke entirely. If unzipping
        // throws, the database and preferences are left as they were.
        runCatching {
            ZipUtils.unzip(zip, zip.parentFile.path)
        }.onFailure {
            ToastLog.error("解压文件出错")
            return
        }

        // This runs before the database is cleared, so a corrupt table file aborts the whole
        // restore with nothing lost. The toast shows that file's name, for example "live.json".
        firstUnreadable(zip.parentFile.path)?.also {
            ToastLog.error(it + "\n读取文件出错")
            return
        }

        // 先清空数据库
        DbManager.clearAll()

        // Each table file is expected at the top level of this directory, next to the zip.
        val path = zip.parentFile.path

        // collect
        val collect = File(path, "collect.json")
        // If a table file is absent, it is skipped without a message, and that table stays empty
        // after clearAll.
        if (collect.exists()) {
            // Inside use, getOrThrow rethrows any parse failure, so the stream is closed before
            // the outer catch turns the failure into a toast and a null list. Only Exception is
            // caught here.
            val collectList: List<DbCollect>? = try {
                FileInputStream(collect).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbCollect::class.java).type
                        ) as List<DbCollect>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("collect.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            collectList?.also {
                // The whole parsed list is handed over in one call. An empty JSON array still
                // reaches this call, with an empty list.
                DbManager.saveCollects(it)
            }
        }

        // downLoad
        val downLoad = File(path, "downLoad.json")
        // This follows the same read, toast on failure and skip pattern as collect.json, and each
        // table below repeats it with its own entity type and save method.
        if (downLoad.exists()) {
            val downloadList: List<DbDownLoad>? = try {
                FileInputStream(downLoad).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbDownLoad::class.java).type
                        ) as List<DbDownLoad>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("downLoad.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            downloadList?.also {
                DbManager.saveDownloads(it)
            }
        }

        // errorPlayUrl
        val errorPlayUrl = File(path, "errorPlayUrl.json")
        if (errorPlayUrl.exists()) {
            val errorList: List<DbErrorPlayUrl>? = try {
                FileInputStream(errorPlayUrl).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbErrorPlayUrl::class.java).type
                        ) as List<DbErrorPlayUrl>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("errorPlayUrl.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            errorList?.also {
                DbManager.saveErrorPlayUrls(it)
            }
        }

        // history
        val history = File(path, "history.json")
        if (history.exists()) {
            val historyList: List<DbHistory>? = try {
                FileInputStream(history).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbHistory::class.java).type
                        ) as List<DbHistory>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("history.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            historyList?.also {
                DbManager.saveHistories(it)
            }
        }

        // live
        val live = File(path, "live.json")
        if (live.exists()) {
            // The live, liveGroup, liveItem and liveUrls tables are restored in that order, one
            // after another, each as its own independent read.
            val liveList: List<DbLive>? = try {
                FileInputStream(live).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbLive::class.java).type
                        ) as List<DbLive>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("live.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            liveList?.also {
                DbManager.saveLives(it)
            }
        }

        // liveGroup
        val liveGroup = File(path, "liveGroup.json")
        if (liveGroup.exists()) {
            val liveGroupList: List<DbLiveGroup>? = try {
                FileInputStream(liveGroup).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbLiveGroup::class.java).type
                        ) as List<DbLiveGroup>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("liveGroup.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            liveGroupList?.also {
                DbManager.saveLiveGroups(it)
            }
        }

        // liveItem
        val liveItem = File(path, "liveItem.json")
        if (liveItem.exists()) {
            val liveItemList: List<DbLiveItem>? = try {
                FileInputStream(liveItem).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbLiveItem::class.java).type
                        ) as List<DbLiveItem>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("liveItem.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            liveItemList?.also {
                DbManager.saveLiveItems(it)
            }
        }

        // liveUrls
        val liveUrls = File(path, "liveUrls.json")
        if (liveUrls.exists()) {
            val liveUrlsList: List<DbLiveUrls>? = try {
                FileInputStream(liveUrls).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbLiveUrls::class.java).type
                        ) as List<DbLiveUrls>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("liveUrls.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            liveUrlsList?.also {
                DbManager.saveLiveUrls(it)
            }
        }

        // parseSource
        val parseSource = File(path, "parseSource.json")
        if (parseSource.exists()) {
            val parseSourceList: List<DbParseSource>? = try {
                FileInputStream(parseSource).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbParseSource::class.java).type
                        ) as List<DbParseSource>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("parseSource.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            parseSourceList?.also {
                DbManager.saveParseSources(it)
            }
        }

        // superVideoSource
        val superVideoSource = File(path, "superVideoSource.json")
        if (superVideoSource.exists()) {
            val superVideoSourceList: List<DbSuperVideoSource>? = try {
                FileInputStream(superVideoSource).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbSuperVideoSource::class.java).type
                        ) as List<DbSuperVideoSource>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("superVideoSource.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            superVideoSourceList?.also {
                DbManager.saveSuperVideoSources(it)
            }
        }

        // tvBox
        val tvBox = File(path, "tvBox.json")
        if (tvBox.exists()) {
            val tvBoxList: List<DbTvBox>? = try {
                FileInputStream(tvBox).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbTvBox::class.java).type
                        ) as List<DbTvBox>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("tvBox.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            tvBoxList?.also {
                DbManager.saveTvBoxes(it)
            }
        }

        // videoSource
        val videoSource = File(path, "videoSource.json")
        if (videoSource.exists()) {
            // videoSource is the last table restored. Everything after this point works on
            // preferences and files, not on the database.
            val videoSourceList: List<DbVideoSource>? = try {
                FileInputStream(videoSource).use { inputStream ->
                    runCatching {
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(List::class.java, DbVideoSource::class.java).type
                        ) as List<DbVideoSource>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("videoSource.json\n读取文件出错\n" + e.localizedMessage)
                null
            }

            videoSourceList?.also {
                DbManager.saveVideoSources(it)
            }
        }

        LogUtils.e("还原sp")
        // sp
        val sp = File(path, "sp.json")
        // sp.json is not part of the firstUnreadable check. A bad sp.json is only reported here,
        // after all tables have already been replaced.
        val spMap: Map<String, Any>? = if (sp.exists()) {
            try {
                FileInputStream(sp).use { inputStream ->
                    runCatching {
                        // When the value type is Any, Gson turns JSON numbers into Double, objects
                        // into maps and arrays into lists. That choice decides which branch of the
                        // when below each value takes.
                        Gson().fromJson<Any?>(
                            InputStreamReader(inputStream),
                            TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
                        ) as Map<String, Any>
                    }.getOrThrow()
                }
            } catch (e: java.lang.Exception) {
                ToastLog.error("sp.json\n读取文件出错\n" + e.localizedMessage)
                null
            }
        } else {
            null
        }

        spMap?.also {
            // The full decoded map is logged before any value is written.
            LogUtils.e(JsonUtils.toJson(it))
            // Each entry is stored under its original key, with the branch picked by the value's
            // runtime class.
            it.forEach { (key, value) ->
                when (value) {
                    is String -> {
                        SpPrefs.put(key, value)
                    }

                    is Boolean -> {
                        SpPrefs.put(key, value)
                    }

                    is Int -> {
                        // Values decoded by Gson into Any arrive as Double, so numeric entries
                        // from sp.json go through the Double branch rather than this one.
                        SpPrefs.put(key, value)
                    }

                    is Float -> {
                        SpPrefs.put(key, value)
                    }

                    is Double -> {
                        // A JSON 30 arrives as 30.0 and is stored as 30.0f. Float keeps 24 bits of
                        // mantissa, so 16777217 would be stored as 16777216f.
                        SpPrefs.put(key, value.toFloat())
                    }

                    else -> {
                        // JSON nulls, nested objects and arrays fall through to here. They are
                        // only logged, and no preference is written for them.
                        LogUtils.e("未知类型$key:$value")
                    }
                }
            }
        }

        // 删除原目录
        FileUtils.deleteAllInDir(PathConfig.rootPath())
        // 拷贝解压出来的目录
        FileUtils.copy(path + File.separator + "TvBox", PathConfig.rootPath())
        // 删除零散的文件
        BackupBackupFileNamesClosure2().map {
            // Before this step, the root directory was emptied and then refilled from path/TvBox,
            // in that order. That order means the old contents are gone even if nothing is copied.
            // Each name yielded by BackupBackupFileNamesClosure2 is joined to the extraction
            // directory to build a full path.
            path + File.separator + it
        }.forEach {
            // Each joined path is removed from the extraction directory, while the copy placed in
            // the root directory stays.
            FileUtils.delete(it)
        }
    }

    /**
     * Checks the table files in a fixed order and returns the first name whose file exists but
     * whose parse throws or gives null. For example, if history.json is missing and live.json is
     * empty, it returns "live.json", because Gson yields null for empty input. A null return means
     * every present file parsed. The parsed lists are thrown away, so each good file is read twice
     * during a restore.
     */
    private fun firstUnreadable(path: String): String? = listOf(
        "collect.json" to DbCollect::class.java,
        "downLoad.json" to DbDownLoad::class.java,
        "errorPlayUrl.json" to DbErrorPlayUrl::class.java,
        "history.json" to DbHistory::class.java,
        "live.json" to DbLive::class.java,
        "liveGroup.json" to DbLiveGroup::class.java,
        "liveItem.json" to DbLiveItem::class.java,
        "liveUrls.json" to DbLiveUrls::class.java,
        "parseSource.json" to DbParseSource::class.java,
        "superVideoSource.json" to DbSuperVideoSource::class.java,
        "tvBox.json" to DbTvBox::class.java,
        "videoSource.json" to DbVideoSource::class.java
    ).firstOrNull { (name, cls) ->
        val file = File(path, name)
        // The && stops a missing file from ever being opened. getOrNull maps a thrown exception
        // and a null parse to the same null, and both mark the file as unreadable.
        file.exists() && runCatching {
            // Gson checks only that the JSON maps onto a list of cls. No field values are checked.
            FileInputStream(file).use { inputStream ->
                Gson().fromJson<Any?>(
                    InputStreamReader(inputStream),
                    TypeToken.getParameterized(List::class.java, cls).type
                )
            }
        }.getOrNull() == null
    }?.first
}
