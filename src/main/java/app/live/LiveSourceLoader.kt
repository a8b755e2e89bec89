package app.live

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.dbentity.DbLiveItem
import com.lanritor.video.dbentity.DbLiveUrls
import app.spider.TvboxConfigLoader
import com.od.dialog.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import http.DownloadAwaiter
import http.HttpClient
import http.call
import app.database.DbRepository
import util.ErrorLogUtil
import com.od.json.JsonUtils as CollectionFormatter
import java.util.regex.Pattern

object LiveSourceLoader {
    /**
     * Matched against the whole trimmed line, so the leading and trailing .* are required; the
     * alternation also accepts an empty title. For example, #EXTINF:-1 group-title="News",CH1
     * gives "News", and group-title="" gives "".
     */
    private val groupTitlePattern: Pattern = Pattern.compile(".*group-title=\"(.?|.+?)\".*")
    private val tvgLogoPattern: Pattern = Pattern.compile(".*tvg-logo=\"(.?|.+?)\".*")
    /**
     * The greedy .* makes this capture everything after the last comma, so a channel name that
     * itself contains a comma keeps only its final part.
     */
    private val namePattern: Pattern = Pattern.compile(".*,(.+?)$")
    /**
     * Returns this so that calls can be chained.
     */
    suspend fun attachDialog(dialog: LoadingDialog): LiveSourceLoader {
        this.dialog = dialog
        return this
    }
    /**
     * 删除tvboxUrl相关的直播
     */
    suspend fun deleteTvboxSource(tvboxUrl: String) {
        // Urls go first, then items, then lives, and groups are cleared only afterwards, once
        // emptied of children. Any Throwable is only logged, and the steps done before it are not
        // undone here.
        try {
            DbRepository.removeLiveUrlsByTvBoxUrl(tvboxUrl)
            DbRepository.removeLiveItemsByTvBoxUrl(tvboxUrl)
            DbRepository.removeLivesByTvBoxUrl(tvboxUrl)
            DbRepository.removeEmptyLiveGroups()
        } catch (_: Throwable) {
            LogUtils.e("删除失败?")
        }
    }
    // 去掉首尾空白后整行匹配，返回第一个分组，不匹配时返回空串
    private fun matchLine(line: String, pattern: Pattern): String {
        // Returns "" both when nothing matches and when the captured value is empty, so callers
        // cannot tell the two cases apart.
        val matcher = pattern.matcher(line.trim())
        return if (matcher.matches()) {
            matcher.group(1)
        } else ""
    }

    /**
     * Set only through attachDialog. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialog : LoadingDialog

    // 从多行txt中加载直播
    suspend fun loadLive(dbLive: DbLive, content: String? = null) {
        // When the live menu setting is off, this returns before touching the dialog or the
        // database; the setting defaults to on.
        val enableLivePage = SPStaticUtils.getBoolean("wbg.video.menu.bottom.live", true)
        if (!enableLivePage) {
            LogUtils.e("没有直播菜单栏就不加载直播")
            return
        }
        dialog.updateMessage("加载直播~")
        LogUtils.e(CollectionFormatter.format(dbLive))
        try {
            // 将数据写入数据库
            // 获取直播内容的完整字符串
            withContext (Dispatchers.IO) {
                // Non-empty content passed in wins. Otherwise dbLive.subLiveUrl is fetched, and
                // anything but a 200 with a non-empty body becomes "".
                val liveContent = if(!content.isNullOrEmpty()) {
                    content
                } else {
                    val response = DownloadAwaiter.awaitResponse(HttpClient.get(dbLive.subLiveUrl).call())
                    if (response != null && response.code() == 200 && response.body()!!.isNotEmpty()) {
                        response.body()!!
                    } else {
                        LogUtils.e("直播链接请求失败")
                        ""
                    }
                }
                // This returns only from withContext, so saveLive and group cleanup are skipped
                // for empty input.
                if (liveContent.isNullOrEmpty()) {
                    LogUtils.e("加载直播失败")
                    ErrorLogUtil.record("加载直播失败")
                    return@withContext
                }
                // "#EXTM3U" is checked first, so text containing both markers is parsed as M3U.
                if (liveContent.contains("#EXTM3U")) {
                    var group: DbLiveGroup
                    var item: DbLiveItem? = null
                    val groups = ArrayList<DbLiveGroup>()
                    var name = ""

                    // Lines ending in "\r\n" keep a trailing \r. matchLine and the URL trim remove
                    // it.
                    val array = liveContent.split("\n")
                    for (s in array) {
                        if (s.isNotEmpty()) {
                            LogUtils.e("每行: " + s)
                            // Every #EXTINF line yields a group, with name "" when there is no
                            // group-title. Its channel name is held in `name` for the URL line
                            // that follows.
                            if (s.startsWith("#EXTINF:")) {
                                group = DbLiveGroup()
                                group.subTvboxUrlName = dbLive.subTvboxUrlName
                                group.subTvboxUrl = dbLive.subTvboxUrl
                                group.name = matchLine(s, groupTitlePattern)
                                val g = DbRepository.findOrInsertLiveGroup(group)
                                groups.add(g)

                                LogUtils.e("保存成功" + CollectionFormatter.format(g))

                                // 2. 从直播链接中匹配名称（像 #EXTINF:-1 tvg-id="CCTV1" group-title="央视频道",CCTV1）
                                name = matchLine(s, namePattern)
                            } else if (!s.startsWith("#")) {
                                if (s.contains("://")) {
                                    val url = s.split("|")[0].trim()
                                    val liveUrl = url
                                    if (!DbRepository.hasLiveUrl(liveUrl)) {
                                        if (liveUrl.startsWith("http")) {
                                            // A URL that appears before any group line is skipped.
                                            group = groups.lastOrNull() ?: continue
                                            item = DbLiveItem()
                                            item.groupId = group.id
                                            item.subTvboxUrlName = group.subTvboxUrlName
                                            item.subTvboxUrl = group.subTvboxUrl

                                            item.subLiveUrlName = "直播"
                                            item.subLiveUrl = dbLive.subLiveUrl

                                            item.name = name
                                            item.logo = dbLive.logo
                                            item.epg = dbLive.epg
                                            item.pwd = group.pwd
                                            // The returned row's id is used, and it may be an
                                            // existing item, so several URLs can attach to one
                                            // item.
                                            item = DbRepository.findOrInsertLiveItem(item)
                                            val liveUrls = DbLiveUrls()
                                            liveUrls.itemId = item.id
                                            liveUrls.subTvboxUrlName = item.subTvboxUrlName
                                            liveUrls.subTvboxUrl =  item.subTvboxUrl
                                            liveUrls.subLiveUrlName = item.subLiveUrlName
                                            liveUrls.subLiveUrl = item.subLiveUrl
                                            // The label is a prefix plus the next ordinal, counted
                                            // from the URLs the item already has. An item holding
                                            // 2 URLs gets suffix 3.
                                            liveUrls.name = "源" + (DbRepository.findLiveUrlsByItem(item.id).size + 1)
                                            liveUrls.url = liveUrl
                                            // Any occurrence of "mp4" in the URL sets videoType 1;
                                            // otherwise the entity default stays.
                                            if(liveUrl.contains("mp4")) {
                                                liveUrls.videoType = 1
                                            }
                                            liveUrls.ua = dbLive.ua
                                            liveUrls.pwd = item.pwd

                                            DbRepository.putLiveUrls(liveUrls)
                                            LogUtils.e("保存成功" + CollectionFormatter.format(liveUrls))

                                        }
                                    }
                                }
                            }
                        }

                    }
                } else if(liveContent.contains("#genre#")) {
                    // The expected layout is "Group,#genre#" header lines followed by
                    // "Channel,url" lines.
                    var group: DbLiveGroup
                    var item: DbLiveItem? = null
                    val groups = ArrayList<DbLiveGroup>()

                    for (s in liveContent.split("\n")) {
                        if(s.isNotEmpty()) {
                            // Only text before the first comma names the group.
                            // "Sports_1234,#genre#" gives name "Sports" and pwd "1234", and for
                            // "a_b_c" only "a" and "b" are used.
                            if (s.contains("#genre#") && s.contains(",")) {
                                // 1. 从直播分组中匹配分组名称
                                val array = s.split(",")
                                group = DbLiveGroup()
                                group.subTvboxUrlName = dbLive.subTvboxUrlName
                                group.subTvboxUrl = dbLive.subTvboxUrl
                                if(array[0].contains("_")) {
                                    group.name = array[0].split("_")[0]
                                    group.pwd = array[0].split("_")[1]
                                } else {
                                    group.name = array[0]
                                }
                                val g = DbRepository.findOrInsertLiveGroup(group)
                                groups.add(g)
                            } else if (s.contains(",")) {
                                // 1. 从直播行中取频道名称和链接
                                val array = s.split(",")
                                val name = array[0]
                                val url = array[1].trim()
                                if(!DbRepository.hasLiveUrl(url)) {
                                    if(url.startsWith("http")) {
                                        // As in the M3U branch, channel lines before any header
                                        // are skipped, and the URL is stored only if it is new and
                                        // starts with http.
                                        group = groups.lastOrNull() ?: continue
                                        item = DbLiveItem()
                                        item.groupId = group.id
                                        item.subTvboxUrlName = group.subTvboxUrlName
                                        item.subTvboxUrl = group.subTvboxUrl

                                        item.subLiveUrlName = "直播"
                                        item.subLiveUrl = dbLive.subLiveUrl

                                        item.name = name
                                        item.logo = dbLive.logo
                                        item.epg = dbLive.epg
                                        item.pwd = group.pwd
                                        item = DbRepository.findOrInsertLiveItem(item)

                                        val liveUrls = DbLiveUrls()
                                        liveUrls.itemId = item.id
                                        liveUrls.subTvboxUrlName = item.subTvboxUrlName
                                        liveUrls.subTvboxUrl =  item.subTvboxUrl
                                        liveUrls.subLiveUrlName = item.subLiveUrlName
                                        liveUrls.subLiveUrl = item.subLiveUrl
                                        liveUrls.name = "源" + (DbRepository.findLiveUrlsByItem(item.id).size + 1)
                                        liveUrls.url = url
                                        if(url.contains("mp4")) {
                                            liveUrls.videoType = 1

                                        }
                                        liveUrls.ua = dbLive.ua
                                        // The password comes from the group header through the
                                        // item, so each URL of a "Name_pwd" group carries that
                                        // pwd.
                                        liveUrls.pwd = item.pwd

                                        DbRepository.putLiveUrls(liveUrls)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Content with neither marker is recorded and abandoned without saving dbLive.
                    LogUtils.e("直播格式不正确")
                    ErrorLogUtil.record("直播格式不正确")
                    return@withContext
                }

                //为保险起见，删掉空的分组
                DbRepository.saveLive(dbLive)
                // Groups whose URLs were all skipped stay empty after parsing, and this removes
                // them.
                DbRepository.removeEmptyLiveGroups()
            }

        } catch (e: Throwable) {
            // Network, database and parsing errors, such as a missing second field, all land here.
            // Rows written before the failure remain.
            dialog.updateMessage("加载直播失败~")
            e.printStackTrace()
            LogUtils.e(e.message)
        }
    }

    suspend fun loadFromUrl(url: String) {
        if(!url.startsWith("http")) {
            if(url.startsWith("file://")) {
                //单个文件
                val live = DbLive()
                live.subLiveUrl = url
                val content = FileIOUtils.readFile2String(url.replace("file://", ""))
                loadLive(live, content)
            }
            return
        }
        // http URLs are treated as a tvbox configuration and subscribed through TvboxConfigLoader,
        // which shares this dialog.
        TvboxConfigLoader.attachDialog(dialog).apply {
            subscribe(url, true)
        }
    }
}
