package com.lanritor.video.live

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import app.database.DbRepository as DbManager
import com.od.dialog.LoadingDialog
import http.HttpCalls
import http.HttpClient
import com.od.json.JsonUtils
import com.od.kf.z
import com.od.prefs.SpPrefs
import com.od.toast.ToastLog
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.dbentity.DbLiveItem
import com.lanritor.video.dbentity.DbLiveUrls
import com.lanritor.video.tvbox.TvBoxUtils
import kotlinx.coroutines.withContext
import rxhttp.tryAwait
import java.util.regex.Pattern

object LiveUtils {
    /**
     * Captures the quoted group-title value of an #EXTINF line, for example News from
     * ...group-title="News",CCTV1; matchGroup matches it against the whole trimmed line.
     */
    private val GROUP = Pattern.compile(".*group-title=\"(.?|.+?)\".*")
    private val LOGO_PATTERN = Pattern.compile(".*tvg-logo=\"(.?|.+?)\".*")
    /**
     * Because the leading .* is greedy, this captures the text after the last comma, so #EXTINF:-1
     * group-title="A,B",CCTV1 yields CCTV1.
     */
    private val NAME = Pattern.compile(".*,(.+?)\$")

    /**
     * Must be assigned through attachDialog before either loadLive overload runs; reading it unset
     * throws, and the DbLive overload reads it before its try block, so that error reaches the
     * caller.
     */
    lateinit var dialog: LoadingDialog

    /**
     * Returns this object so the caller can chain a loadLive call after setting the dialog.
     */
    suspend fun attachDialog(dialog: LoadingDialog): LiveUtils {
        this.dialog = dialog
        return this
    }

    suspend fun loadLive(fileName: String) {
        if (fileName.startsWith("http")) {
            val liveUtils = TvBoxUtils.initDialog(dialog)
            liveUtils.loadTvBox(fileName, true)
        } else if (fileName.startsWith("file://")) {
            val live = DbLive()
            live.setUrl(fileName)
            // The file content becomes the epg text, so the parsing overload skips the network
            // fetch; the DbLive carries only the URL, so its id, name and type stay at whatever
            // DbLive defaults to.
            val epgInfo = FileIOUtils.readFile2String(fileName.replace("file://", ""))
            loadLive(live, epgInfo)
        }
    }

    /**
     * When epg is null or empty, the playlist text is fetched from the live URL; otherwise epg is
     * parsed directly. Nothing happens unless the boolean preference shown is true. Any throwable
     * inside the block only changes the dialog message and is logged, and rows saved before it
     * stay in the database.
     */
    suspend fun loadLive(_live: DbLive, epg: String? = null) {
        if (!SpPrefs.getBoolean("wbg.video.menu.bottom.live", false)) {
            LogUtils.j("没有直播菜单栏就不加载直播")
            return
        }
        dialog!!.setMessage("加载直播~")
        LogUtils.j(JsonUtils.toJson(_live))
        try {
            withContext(z.b()) {
                var epgUrl = epg
                // A failed or non-200 request, or an empty body, leaves epgUrl as an empty string,
                // which falls through to the load-failed toast below.
                if (epg == null || epg!!.isEmpty()) {
                    val request = HttpClient.get(_live.getUrl())
                    epgUrl = ""
                    val response = HttpCalls.asResponse(request)
                        .toAwait()
                        .tryAwait()
                    if (response != null && response.code() == 200) {
                        val  epgUrl_ = response.body()!!
                        if (epgUrl_.length > 0) {
                            epgUrl = epgUrl_
                        } else {
                            LogUtils.j("直播链接请求失败")
                            epgUrl = ""
                        }
                    } else {
                        LogUtils.j("直播链接请求失败")
                    }
                }
                if (epgUrl != null && epgUrl!!.isNotEmpty()) {
                    // Format is decided by content, M3U first, so text containing #EXTM3U is never
                    // treated as the txt format even if it also has #genre# lines.
                    if (epgUrl!!.contains("#EXTM3U")) {// m3u
                        val livePageList = ArrayList<DbLiveGroup>()
                        val lines = epgUrl!!.lines()
                        var epgName = ""
                        for (line in lines) {
                            if (line.isNotEmpty()) {
                                LogUtils.j("每行: $line")
                                // Each #EXTINF line saves a new group, even when its group-title
                                // repeats an earlier one, and sets the channel name used by the
                                // URL lines that follow; a line that does not match a pattern
                                // gives an empty name.
                                if (line.startsWith("#EXTINF:")) {
                                    val liveGroup = DbLiveGroup()
                                    liveGroup.setLiveId(_live.getId())
                                    liveGroup.setLiveName(_live.getName())
                                    liveGroup.setName(matchGroup(line, GROUP))
                                    val liveGroup_ = DbManager.saveLiveGroup(liveGroup)
                                    livePageList.add(liveGroup_)
                                    LogUtils.j("保存成功" + JsonUtils.toJson(liveGroup_))
                                    epgName = matchGroup(line, NAME)
                                } else if (!line.startsWith("#") && line.contains("://")) {
                                    val lines = line.split("|")
                                    val httpUrl = lines[0]
                                    // URLs already stored are skipped, and this also drops repeats
                                    // later in the same playlist, since each URL is saved as soon
                                    // as it is seen.
                                    if (DbManager.hasLiveUrl(httpUrl)) {
                                        continue
                                    }
                                    if (!httpUrl.startsWith("http")) {
                                        continue
                                    }
                                    // A URL that comes before the first #EXTINF line has no group
                                    // to attach to and is skipped.
                                    val liveGroup = livePageList.lastOrNull() ?: continue

                                    val liveItem = DbLiveItem()
                                    liveItem.setGroupId(liveGroup.getId())
                                    liveItem.setLiveId(liveGroup.getLiveId())
                                    liveItem.setLiveName(liveGroup.getLiveName())
                                    liveItem.setType("直播")
                                    liveItem.setLiveUrl(_live.getUrl())
                                    liveItem.setName(epgName)
                                    liveItem.setLiveType(_live.getType())
                                    liveItem.setCategory(_live.getCategory())
                                    liveItem.setGroupName(liveGroup.getName())
                                    // The id of the saved item, not of the unsaved object, is what
                                    // links the URL row below to that item.
                                    val liveItem_ = DbManager.saveLiveItem(liveItem)

                                    val liveGroupUrls = DbLiveUrls()
                                    liveGroupUrls.setItemId(liveItem_.getId())
                                    liveGroupUrls.setLiveId(liveItem_.getLiveId())
                                    liveGroupUrls.setLiveName(liveItem_.getLiveName())
                                    liveGroupUrls.setGroupId(liveItem_.getGroupId())
                                    liveGroupUrls.setGroupName(liveItem_.getGroupName())
                                    // The title number counts the URLs already stored for this
                                    // item, so an item with none stored gets 1.
                                    liveGroupUrls.setTitle("源" + (DbManager.getLiveUrls(liveItem_.getId()).size + 1))
                                    liveGroupUrls.setUrl(httpUrl)
                                    // Any URL containing mp4 anywhere, not only as an extension,
                                    // gets type 1; other URLs keep the DbLiveUrls default.
                                    if (httpUrl.contains("mp4")) {
                                        liveGroupUrls.setType(1)
                                    }
                                    liveGroupUrls.setPlayerType(_live.getPlayerType())
                                    liveGroupUrls.setName(liveItem_.getName())
                                    DbManager.saveLiveUrls(liveGroupUrls)
                                    LogUtils.j("保存成功" + JsonUtils.toJson(liveGroupUrls))
                                }
                            }
                        }
                    } else if (epgUrl!!.contains("#genre#")) { // txt
                        val livePageList = ArrayList<DbLiveGroup>()
                        val passage = epgUrl
                        val lines = passage!!.lines()
                        for (line in lines) {
                            if (line.isNotEmpty()) {
                                // A group header is a line with both #genre# and a comma. Its name
                                // is the part before the first comma, split at underscores, so
                                // Sports_HD,#genre# gives name Sports and suffix HD, while a_b_c
                                // keeps only a and b.
                                if (line.contains("#genre#") && line.contains(",")) {
                                    val channelName = line.split(",")

                                    val liveGroup = DbLiveGroup()
                                    liveGroup.setLiveId(_live.getId())
                                    liveGroup.setLiveName(_live.getName())
                                    if (channelName[0].contains("_")) {
                                        liveGroup.setName(channelName[0].split("_")[0])
                                        liveGroup.setNameSuffix(channelName[0].split("_")[1])
                                    } else {
                                        liveGroup.setName(channelName[0])
                                    }
                                    val liveGroup_ = DbManager.saveLiveGroup(liveGroup)
                                    livePageList.add(liveGroup_)
                                } else if (line.contains(",")) {
                                    val lines = line.split(",")
                                    val epgName = lines[0]
                                    val httpUrl = lines[1]

                                    if (DbManager.hasLiveUrl(httpUrl)) {
                                        continue
                                    }
                                    if (!httpUrl.startsWith("http")) {
                                        continue
                                    }
                                    val liveGroup = livePageList.lastOrNull() ?: continue

                                    val liveItem = DbLiveItem()
                                    liveItem.setGroupId(liveGroup.getId())
                                    liveItem.setLiveId(liveGroup.getLiveId())
                                    liveItem.setLiveName(liveGroup.getLiveName())
                                    liveItem.setType("直播")
                                    liveItem.setLiveUrl(_live.getUrl())
                                    liveItem.setName(epgName)
                                    liveItem.setLiveType(_live.getType())
                                    liveItem.setCategory(_live.getCategory())
                                    liveItem.setGroupName(liveGroup.getName())
                                    val liveItem_ = DbManager.saveLiveItem(liveItem)

                                    val liveGroupUrls = DbLiveUrls()
                                    liveGroupUrls.setItemId(liveItem_.getId())
                                    liveGroupUrls.setLiveId(liveItem_.getLiveId())
                                    liveGroupUrls.setLiveName(liveItem_.getLiveName())
                                    liveGroupUrls.setGroupId(liveItem_.getGroupId())
                                    liveGroupUrls.setGroupName(liveItem_.getGroupName())
                                    liveGroupUrls.setTitle("源" + (DbManager.getLiveUrls(liveItem_.getId()).size + 1))
                                    liveGroupUrls.setUrl(httpUrl)
                                    if (httpUrl.contains("mp4")) {
                                        liveGroupUrls.setType(1)
                                    }
                                    liveGroupUrls.setPlayerType(_live.getPlayerType())
                                    liveGroupUrls.setName(liveItem_.getName())
                                    DbManager.saveLiveUrls(liveGroupUrls)
                                }
                            }
                        }
                    } else {
                        // Unrecognised text returns from the block before saveLive, so the DbLive
                        // is not stored and no change is notified.
                        LogUtils.j("直播格式不正确")
                        ToastLog.showError("直播格式不正确")
                        return@withContext
                    }
                    // Because the source is saved and listeners notified only after parsing, they
                    // see the groups, items and URLs together; a thrown error skips both steps.
                    DbManager.saveLive(_live)
                    DbManager.notifyLiveChanged()
                } else {
                    LogUtils.j("加载直播失败")
                    ToastLog.showError("加载直播失败")
                }
            }
        } catch (th: Throwable) {
            dialog!!.setMessage("加载直播失败~")
            th.printStackTrace()
            LogUtils.j(th.message)
        }
    }

    /**
     * Uses matches(), so the pattern must cover the whole trimmed line; when there is no match it
     * returns an empty string rather than null.
     */
    private fun matchGroup(paragraph: String, pattern: Pattern): String {
        val matcher = pattern.matcher(paragraph.trim())
        return if (matcher.matches()) {
            matcher.group(1)
        } else ""
    }

    /**
     * Deletes groups, then items, then URLs for the given title, then notifies listeners. If any
     * delete throws, the remaining deletes and the notification are skipped and the error is only
     * logged.
     */
    suspend fun deleteSource(title: String) {
        try {
            DbManager.deleteLiveGroups(title)
            DbManager.deleteLiveItems(title)
            DbManager.deleteLiveUrls(title)
            DbManager.notifyLiveChanged()
        } catch (th: Throwable) {
            LogUtils.j("删除失败?")
        }
    }
}
