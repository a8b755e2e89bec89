/*
 * Imports a TvBox-style subscription into the local database. loadTvBox fetches the subscription
 * and guesses its shape from the body text: a multi-warehouse list, a multi-source list or a
 * single configuration. It hands each resolved configuration body to parseTvBoxResponse, which
 * records the subscription, downloads spider jars and stores sites, parses and lives through
 * DbManager, JarLoader and LiveUtils. Progress goes to the shared ParseDialog, so initDialog must
 * run before any load. Errors inside both loading methods are caught and shown through ToastLog
 * instead of reaching the caller.
 */
package com.lanritor.video.tvbox

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.od.server.Address
import com.od.dialog.ParseDialog
import com.blankj.utilcode.util.TimeUtils
import app.spider.JsonUtils as JsonArrays
import com.od.utils.PathUtils
import com.od.parser.ContentFetcher
import app.spider.JsonUtils
import app.bean.ParseBean
import app.bean.SiteBean
import http.HttpCalls
import http.HttpClient as Http
import app.video.parse.BeiResourceMapper as DbConverter
import app.spider.JsonUtils as JsonChecker
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.entity.StoreHouseData
import com.lanritor.video.entity.TvboxUrlsData
import com.lanritor.video.live.LiveUtils
import app.database.DbRepository as DbManager
import com.od.common.ToastLog
import rxhttp.k

object TvBoxUtils {

    /**
     * Shared by every call on this singleton; being lateinit, any appendLog before initDialog
     * throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: ParseDialog

    /**
     * Returns the object itself so setup and loading can be chained, as in
     * initDialog(d).loadTvBox(u).
     */
    suspend fun initDialog(dialog: ParseDialog):TvBoxUtils {
        this.dialog = dialog
        return this
    }

    /**
     * settingRight is passed on as isLocal, which makes parseTvBoxResponse skip the subscription
     * record, spider, sites and parses and handle only lives.
     */
    suspend fun loadTvBox(url_: String, settingRight: Boolean = false) {
        var url = url_
        var extUrl = ""
        try {
            // A local file URL is rewritten onto the local server address, then every occurrence
            // of the storage root path is removed from the result.
            if (url_.startsWith("file:///")) {
                val filePrefix = Address.getInstance().getAddress("file/")
                var path = url_.replace("file:///", filePrefix)
                path = path.replace(PathUtils.rootPath(), "");
                url = path
                LogUtils.j("本地源 $path")
            }
            // The semicolon form is read by position: with "a;b;c" the fetched URL is "a", extUrl
            // is "c" and "b" is ignored; with "a;b" extUrl stays "".
            if (url_.contains(";")) {
                val split = url_.split(";")
                url = split[0]
                extUrl = split.getOrElse(2) { "" }
            }
            val response = HttpCalls.request(Http.get(url))
                .callAwait()
                .k()
            // A null or non-200 reply removes any stored records for the original string url_.
            if (response != null && response.code == 200) {
                LogUtils.j("结果:$response")
                val result = response.body!!
                // The shape is chosen by plain substring tests on the raw body, so "storeHouse"
                // anywhere in the text, even inside a value, selects the warehouse branch before
                // the others are tried.
                if (result.contains("storeHouse")) {
                    LogUtils.j("tvbox多仓")
                    val tvboxUrlsData = Gson().fromJson(result, StoreHouseData::class.java)
                    // Only the first warehouse is followed. An empty list makes get(0) throw, and
                    // the outer catch reports it.
                    val sourceUrl = tvboxUrlsData.storeHouse?.get(0)?.sourceUrl
                    LogUtils.j("第一个仓库$sourceUrl")
                    val response2 = HttpCalls.request(Http.get(sourceUrl))
                        .callAwait()
                        .k()
                    if (response2 == null || response2.code != 200) {
                        ToastLog.show("$sourceUrl 解析失败")
                        return
                    }
                    val result2 = response2.body!!
                    val urlsData = Gson().fromJson(result2, TvboxUrlsData::class.java)
                    // A warehouse reply without urls ends the load silently, with no toast.
                    val urls = urlsData.urls ?: return
                    // Each listed URL is fetched in turn and logged with a count starting at 1. A
                    // failed entry only shows a toast and the loop goes on, and every entry is
                    // stored under its own URL.
                    for ((index1, item1) in  urls.withIndex()){
                        dialog.appendLog("开始解析${index1+1}个")
                        val response3 = HttpCalls.request(Http.get(item1.url))
                            .callAwait()
                            .k()
                        if (response3 != null && response3.code == 200) {
                            parseTvBoxResponse(item1.url, response3.body!!, extUrl, url, settingRight)
                        } else {
                            ToastLog.show(item1.url + "解析失败")
                        }
                    }
                }else if (result.contains("urls") && !result.contains("sites")) {//多源
                    LogUtils.j("tvbox多源")
                    val tvboxUrlsData = Gson().fromJson(result, TvboxUrlsData::class.java)
                    val urls = tvboxUrlsData.urls ?: return
                    for ((index1, item1) in  urls.withIndex()) {
                        dialog.appendLog("开始解析${index1+1}个")
                        val response3 = HttpCalls.request(Http.get(item1.url))
                            .callAwait()
                            .k()
                        if (response3 != null && response3.code == 200) {
                            parseTvBoxResponse(item1.url, response3.body!!, extUrl, url, settingRight)
                        } else {
                            ToastLog.show(item1.url + "解析失败")
                        }
                    }
                } else {//单源
                    LogUtils.j("tvbox单源")
                    // The single source is keyed by url_ as given, including any semicolon suffix
                    // or file prefix, while the resolved url is passed as sourceUrl.
                    parseTvBoxResponse(url_, result, extUrl, url, settingRight)
                }

            } else {
                ToastLog.show("请检查链接是否正常")
                DbManager.deleteByUrl(url_)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ToastLog.show("订阅失败" + e.message)
        }
    }

    /**
     * url is the key under which the subscription, its sites, parses and lives are stored and
     * later deleted.
     */
    suspend fun parseTvBoxResponse(url: String, result: String, extUrl: String, sourceUrl: String, isLocal: Boolean) {
        try {
            // The !! turns a null fetch result into an exception, which the catch below handles by
            // deleting everything stored for url.
            val siteJson = ContentFetcher.fetch(result, extUrl,sourceUrl)!!
            if (JsonChecker.isJson(siteJson)) {
                val obj = Gson().fromJson(siteJson, JsonObject::class.java)
                //保存当前源
                if(!isLocal) {
                    // This must run before the sites loop, which reads the record back with
                    // getTvBox(url) and relies on old sites and lives having been cleared.
                    saveDbTvbox(url)
                    //保存spider
                    val spider = JsonUtils.safeJsonString(obj, "spider", "")
                    // All whitespace is removed, not only the ends. A ";md5;" suffix is then cut
                    // off, so "a.jar;md5;x" becomes "a.jar".
                    var jarUrl = spider.trim().replace("\\s+".toRegex(), "")
                    var spiderOk = false
                    if (!jarUrl.isNullOrEmpty()) {
                        LogUtils.j(jarUrl)
                        if (jarUrl.contains(";md5;")) {
                            jarUrl = jarUrl.split(";md5;")[0]
                            LogUtils.j(jarUrl)
                        }
                        dialog.appendLog("下载爬虫jar包")
                        spiderOk = JarLoader.downloadSpiderJar(url, jarUrl)
                    }
                    // A declared spider jar that fails to download aborts the whole import and
                    // removes the subscription. With no spider key the import carries on without a
                    // jar.
                    if (jarUrl.isNotEmpty() && !spiderOk) {
                        dialog.appendLog("主框架爬虫jar包下载失败！！！")
                        DbManager.deleteByUrl(url)
                        return
                    }
                    if (spiderOk) dialog.appendLog("主框架爬虫jar包下载成功")
                    //保存sites
                    LogUtils.j("保存远端站点源")
                    val sites = mutableListOf<SiteBean>()
                    // key, name, type and api are read without checks, so a site missing any of
                    // them throws and the whole import is rolled back. The search and filter flags
                    // default to 1 and the text fields to "".
                    for (element in JsonArrays.getArray(obj, "sites")) {
                        val site1 = element as JsonObject
                        val sb = SiteBean()
                        sb.key = site1["key"].asString.trim()
                        sb.name = site1["name"].asString.trim()
                        sb.type = site1["type"].asInt
                        sb.api = site1["api"].asString.trim().replace("\\s+".toRegex(), "")
                        sb.searchable = JsonUtils.safeInt(site1, "searchable", 1)
                        sb.quickSearch = JsonUtils.safeInt(site1, "quickSearch", 1)
                        sb.filterable = JsonUtils.safeInt(site1, "filterable", 1)
                        sb.playUrl = JsonUtils.safeJsonString(site1, "playUrl", "")
                        // An object or array ext is kept as its JSON text and anything else as a
                        // string. Whitespace is stripped in both cases, including spaces inside
                        // JSON string values.
                        val ext1 = if (site1.has("ext")) {
                            if (site1["ext"].isJsonObject || site1["ext"].isJsonArray) {
                                site1["ext"].toString().replace("\\s+".toRegex(), "")
                            } else {
                                JsonUtils.safeJsonString(site1, "ext", "").replace("\\s+".toRegex(), "")
                            }
                        } else {
                            JsonUtils.safeJsonString(site1, "ext", "").replace("\\s+".toRegex(), "")
                        }
                        sb.ext = ext1
                        sb.categories =
                            JsonUtils.safeList(site1, "categories")
                        sb.jar = JsonUtils.safeJsonString(site1, "jar", "").replace("\\s+".toRegex(), "")
                        sb.click = JsonUtils.safeJsonString(site1, "click", "")
                        sites.add(sb)
                    }
                    val dbTvBox = DbManager.getTvBox(url)
                    // Sites without a jar are saved directly. Sites with a jar go to
                    // JarLoader.downloadSiteSpiderJar and are not saved here. The logged index
                    // starts at 0, unlike the counter in loadTvBox.
                    sites.forEachIndexed { index, site ->
                        val dbSource = DbConverter.toSource(site, dbTvBox!!)
                        if (dbSource.jar.isNullOrEmpty()) {
                            DbManager.saveSource(dbSource)
                        } else {
                            dialog.appendLog("加载子爬虫${index}jar包")
                            JarLoader.downloadSiteSpiderJar(dbSource)
                        }
                    }
                    //保存parse
                    if (obj["parses"] != null) {
                        val parseBeans = mutableListOf<ParseBean>()
                        val parses = obj["parses"].asJsonArray
                        for (element in parses) {
                            // Null entries are skipped. Only entries whose type is 1 are stored,
                            // and type defaults to 0, so parses without a type are dropped.
                            if (element != null && element !is JsonNull) {
                                val parseObj = element as JsonObject
                                val pb = ParseBean()
                                pb.name = parseObj["name"].asString.trim()
                                pb.url = parseObj["url"].asString.trim()
                                pb.ext = if (parseObj.has("ext")) (if (parseObj["ext"].isJsonPrimitive) parseObj["ext"].asString else parseObj["ext"].toString()) else ""
                                pb.type = JsonUtils.safeInt(parseObj, "type", 0)
                                parseBeans.add(pb)
                            }
                        }
                        parseBeans.filter { it.type == 1 }.forEach { p ->
                            val dbParse = DbConverter.toParse(p, url)
                            DbManager.saveParse(dbParse)
                        }
                    }
                }
                //保存lives
                if(obj["lives"]!=null) {
                    val dbLives = mutableListOf<DbLive>()
                    val lives = obj["lives"].asJsonArray
                    for (element in lives) {
                        if (element != null && element !is JsonNull) {
                            val liveObj = element as JsonObject
                            if (liveObj.has("url")) {
                                val dbLive = DbLive()
                                if (liveObj.has("name")) dbLive.name = liveObj["name"].asString.trim()
                                dbLive.url = liveObj["url"].asString.trim()
                                if (liveObj.has("epg")) dbLive.epg = liveObj["epg"].asString.trim()
                                if (liveObj.has("logo")) dbLive.logo = liveObj["logo"].asString.trim()
                                // playerType wins over type, so {"type":2,"playerType":1} gives 1.
                                // If neither key is present, the DbLive default stays.
                                if (liveObj.has("playerType")) dbLive.type = JsonUtils.safeInt(liveObj, "playerType", 0)
                                if (!liveObj.has("playerType") && liveObj.has("type")) dbLive.type = JsonUtils.safeInt(liveObj, "type", 0)
                                if (liveObj.has("ua")) dbLive.ua = liveObj["ua"].asString.trim()
                                dbLive.sourceUrl = url
                                dbLives.add(dbLive)
                            }
                        }
                    }
                    for (live in dbLives){
                        // Lives are loaded one after another, each through LiveUtils with the same
                        // dialog.
                        LiveUtils.attachDialog(dialog).loadLive(live)
                    }
                }
            } else if(isLocal && (siteJson.contains("#genre#")||siteJson.contains("#EXTM3U"))){
                val dbLive = DbLive()
                dbLive.url = url
                LiveUtils.attachDialog(dialog).loadLive(dbLive, siteJson)
            }
            // Success is judged by whether a record exists for url. A local import does not create
            // one here, so the result depends on an earlier import; the spider-failure return
            // above skips this toast.
            if(DbManager.getTvBox(url)!=null){
                ToastLog.show("订阅成功")
            }else{
                ToastLog.show("订阅失败,请检查格式是否正确")
            }
        }catch (throwable: Throwable){
            // Any failure removes all records for url, so a half-finished import is not kept.
            DbManager.deleteByUrl(url);
            ToastLog.show(throwable.message.toString())
            LogUtils.j(throwable.printStackTrace())
        }
    }

    /**
     * Creates an enabled record for a new url. For an existing one it deletes its sites and lives
     * by key, then refreshes url and time, so a reimport replaces the old content.
     */
    suspend fun saveDbTvbox(url: String) {
        var dbTvBox = DbManager.getTvBox(url)
        if (dbTvBox == null) {
            dbTvBox = DbTvBox()
            dbTvBox.url = url
            dbTvBox.enabled = true
        } else {
            DbManager.deleteSites(dbTvBox.key!!)
            DbManager.deleteLives(dbTvBox.key!!)
            if(FileUtils.t(dbTvBox.path)) FileUtils.l(dbTvBox.path)
            dbTvBox.url = url
            dbTvBox.time = TimeUtils.getNowDate().time
        }
        // Lives linked to this url are cleared on both paths before the record is saved.
        LiveUtils.deleteSource(url)//删除源对应的直播
        DbManager.saveTvBox(dbTvBox)
    }

}
