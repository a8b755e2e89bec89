/*
 * Turns a subscription address into stored video sites, parse sources and live channels. subscribe
 * downloads the address and looks at the raw text to pick a case: a store-house list (only its
 * first entry is followed), a list of config URLs, or a single config. Each config then goes
 * through parseConfig, which decodes it with ResponseDecoder and parses it as JSON. Unless only
 * live sources are wanted, it re-registers the subscription through saveSubscribeUrl, loads the
 * spider jar and saves sites and parses, and it hands any lives to LiveSourceLoader. attachDialog
 * must run before subscribe, because every stage reports progress through the shared dialog.
 */
package app.spider

import app.bean.ParseBean
import app.bean.SiteBean
import app.database.DbRepository
import com.od.dialog.LoadingDialog
import http.DownloadAwaiter
import http.HttpCalls
import http.HttpClient
import http.call
import app.spider.JsonUtils as JsonExt
import app.spider.JsonUtils
import app.live.LiveSourceLoader
import util.ErrorLogUtil
import app.video.parse.BeiResourceMapper
import app.video.parse.UrlMatcher
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.entity.StoreHouseData
import com.lanritor.video.entity.TvboxUrlsData

object TvboxConfigLoader {

    /**
     * Shared progress sink used by every stage and handed on to LiveSourceLoader; because it is
     * lateinit, any showMessage before attachDialog throws UninitializedPropertyAccessException.
     */
    lateinit var dialog: LoadingDialog

    /**
     * Returns the object itself through apply, so a caller can chain
     * attachDialog(d).subscribe(url).
     */
    suspend fun attachDialog(dialog: LoadingDialog) = apply {
        this.dialog = dialog
    }


    suspend fun subscribe(subscribeUrl: String, onlyLoadLive: Boolean = false) {
        try {
            //带分号的订阅地址：第一段是配置地址，第三段是解密key
            var url = subscribeUrl
            // Example: "a;b;k" gives url "a" and key "k", while "a;b" gives key "" through
            // getOrElse; the full subscribeUrl is still what gets deleted or stored.
            var key = ""
            if (subscribeUrl.contains(";")) {
                url = subscribeUrl.split(";")[0]
                key = subscribeUrl.split(";").getOrElse(2) { "" }
            }

            val response = DownloadAwaiter.awaitResponse(HttpCalls.create(HttpClient.get(url)).call())
            // A null response and any non-200 code both count as failure, and the subscription
            // record keyed by the full input string is removed.
            if (response == null || response.code() != 200) {
                ErrorLogUtil.log("请检查链接是否正常")
                DbRepository.instance.deleteTvBoxByUrl(subscribeUrl)
                return
            }
            // A 200 reply with no body throws here, and the catch below logs it.
            val body = response.body()!!

            // Plain substring checks on the raw text choose the format, so the order matters:
            // storeHouse wins, then urls-without-sites, and anything else is a single config.
            if (body.contains("storeHouse")) {
                LogUtils.e("tvbox多仓")
                val storeHouseData = Gson().fromJson(body, StoreHouseData::class.java)

                // An empty storeHouse list makes get(0) throw, which ends in the catch; a null
                // list gives a null storeUrl.
                val storeUrl = storeHouseData.storeHouse?.get(0)?.sourceUrl
                LogUtils.e("第一个仓库" + storeUrl)

                val retrofit = DownloadAwaiter.awaitResponse(HttpCalls.create(HttpClient.get(storeUrl)).call())
                if (retrofit == null || retrofit.code() != 200) {
                    ErrorLogUtil.log("$storeUrl 解析失败")
                    return
                }
                val tvboxUrlsData = Gson().fromJson(retrofit.body()!!, TvboxUrlsData::class.java)
                // One-based counter used only for progress text.
                var count = 0
                tvboxUrlsData.urls?.forEach {
                    count++
                    dialog.showMessage("开始解析${count}个")
                    val r = DownloadAwaiter.awaitResponse(HttpCalls.create(HttpClient.get(it.url)).call())
                    if (r != null && r.code() == 200) {
                        // Each child config is parsed under its own URL, so each one gets its own
                        // subscription record; the key and top-level url are still passed on for
                        // decoding.
                        parseConfig(it.url, r.body()!!, key, url, onlyLoadLive)
                    } else {
                        ErrorLogUtil.log("${it.url}解析失败")
                    }
                }
            } else {
                // A single config that mentions "urls" still takes the single-source path here as
                // long as it also contains "sites".
                if (body.contains("urls") && !body.contains("sites")) {
                    LogUtils.e("tvbox多源")
                    val tvboxUrlsData = Gson().fromJson(body, TvboxUrlsData::class.java)
                    var count = 0
                    tvboxUrlsData.urls?.forEach {
                        count++
                        dialog.showMessage("开始解析${count}个")
                        val r = DownloadAwaiter.awaitResponse(HttpCalls.create(HttpClient.get(it.url)).call())
                        if (r != null && r.code() == 200) {
                            parseConfig(it.url, r.body()!!, key, url, onlyLoadLive)
                        } else {
                            ErrorLogUtil.log("${it.url}解析失败")
                        }

                    }
                } else {
                    LogUtils.e("tvbox单源")
                    parseConfig(subscribeUrl, body, key, url, onlyLoadLive)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            ErrorLogUtil.log("订阅失败" + e.message)
        }
    }

    suspend fun parseConfig(subscribeUrl: String, responseStr: String, key: String, url: String, onlyLoadLive: Boolean) {
        try {


            // The decoded text, not the raw body, is what both the JSON branch and the
            // live-playlist branch below inspect.
            val resDecoder = ResponseDecoder.decode(responseStr, key, url)
            if (UrlMatcher.isJsonString(resDecoder)) {

                val root = Gson().fromJson(resDecoder, JsonObject::class.java)
                if (!onlyLoadLive) {
                    // Runs before the jar download, so old sources are already cleared when a jar
                    // failure then deletes the record.
                    saveSubscribeUrl(subscribeUrl)

                    var jarUrl = JsonUtils.safeJsonString(root, "spider", "").trim()
                    jarUrl = jarUrl.replace("\\s+".toRegex(), "")

                    var jarSuccess = false

                    if (jarUrl.isNotEmpty()) {
                        LogUtils.e(jarUrl)
                        if (jarUrl.contains(";md5;")) {
                            jarUrl = jarUrl.split(";md5;")[0]
                            LogUtils.e(jarUrl)
                        }
                        //需要下载jar文件
                        dialog.showMessage("下载爬虫jar包")
                        jarSuccess = SpiderLoader.loadRemoteJar(subscribeUrl, jarUrl)
                    }
                    //如果在解析过程中jar下载不下来，就不保存站点数据
                    if (jarUrl.isNotEmpty() && !jarSuccess) {
                        dialog.showMessage("主框架爬虫jar包下载失败！！！")
                        DbRepository.instance.deleteTvBoxByUrl(subscribeUrl)
                        return
                    } else {
                        if (jarSuccess) {
                            dialog.showMessage("主框架爬虫jar包下载成功")
                        }
                    }

                    LogUtils.e("保存远端站点源")

                    val sites = mutableListOf<SiteBean>()
                    val jsonArray = JsonExt.getJsonArray(root, "sites")
                    for (jsonElement in jsonArray) {
                        val obj = jsonElement as JsonObject
                        val site = SiteBean()
                        // key, name, type and api are required: if one is missing, get returns
                        // null, the call on it throws, and the catch deletes the subscription.
                        site.key = obj.get("key").asString.trim()
                        site.name = obj.get("name").asString.trim()
                        site.type = obj.get("type").asInt

                        site.api = obj.get("api").asString.trim().replace("\\s+".toRegex(), "")

                        // Search, quick search and filtering default to 1 when the field is
                        // absent.
                        site.searchable = JsonUtils.safeJsonInt(obj, "searchable", 1)
                        site.quickSearch = JsonUtils.safeJsonInt(obj, "quickSearch", 1)
                        site.filterable = JsonUtils.safeJsonInt(obj, "filterable", 1)
                        site.playUrl = JsonUtils.safeJsonString(obj, "playUrl", "")

                        if (obj.has("ext") && (obj.get("ext").isJsonObject || obj.get("ext").isJsonArray)) {
                            // An object or array ext is stored as JSON text; stripping whitespace
                            // also removes spaces inside its string values.
                            site.ext = obj.get("ext").toString().replace("\\s+".toRegex(), "")
                        } else {
                            site.ext = JsonUtils.safeJsonString(obj, "ext", "").replace("\\s+".toRegex(), "")
                        }
                        site.categories = JsonUtils.safeJsonList(obj, "categories")
                        site.jar = JsonUtils.safeJsonString(obj, "jar", "")
                            .replace("\\s+".toRegex(), "")
                        site.click = JsonUtils.safeJsonString(obj, "click", "")
                        sites.add(site)
                    }

                    // Looked up after saveSubscribeUrl has stored it, so the sites can be mapped
                    // against that record.
                    val tvBox = DbRepository.instance.findTvBoxByUrl(subscribeUrl)

                    sites.forEachIndexed { index, site ->
                        val source = BeiResourceMapper.tvBoxToDbVideoSource(site, tvBox!!)
                        // A site with its own remote jar is handed to SpiderLoader.loadSiteJar
                        // instead of being saved directly here.
                        if (!source.tvboxSiteRemoteJar.isNullOrEmpty()) {
                            dialog.showMessage("加载子爬虫${index}jar包")
                            SpiderLoader.loadSiteJar(source)
                        } else {
                            DbRepository.instance.saveVideoSource(source)
                        }
                    }


                    if (root.get("parses") != null) {
                        val tvBoxParseSources = mutableListOf<ParseBean>()
                        val aj = root.get("parses").asJsonArray
                        for (json in aj) {
                            // Null entries in the parses array are skipped rather than failing the
                            // cast.
                            if (json == null || json is JsonNull) {
                                continue
                            }
                            val obj = json as JsonObject
                            val parse = ParseBean()
                            parse.name = obj.get("name").asString.trim()
                            parse.url = obj.get("url").asString.trim()
                            // A primitive ext keeps its string value, an object or array becomes
                            // JSON text, and a missing ext becomes "".
                            parse.ext = if (obj.has("ext")) (if (obj.get("ext").isJsonPrimitive) obj.get("ext").asString else obj.get("ext").toString()) else ""
                            parse.type = JsonUtils.safeJsonInt(obj, "type", 0)
                            tvBoxParseSources.add(parse)
                        }

                        tvBoxParseSources.forEach {
                            // All parse entries are read, but only type 1 is saved; other types
                            // are dropped.
                            when (it.type) {
                                1 -> {
                                    DbRepository.instance.saveParseSource(BeiResourceMapper.toTvBoxDbParseSource(it, subscribeUrl))
                                }
                            }
                        }
                    }

                }

                // Lives are read in both modes, so a live-only reload still picks them up from a
                // JSON config.
                if (root.get("lives") != null) {
                    val livesArray = root.get("lives").asJsonArray
                    val lives = mutableListOf<DbLive>()
                    for (liveJson in livesArray) {
                        if (liveJson == null || liveJson is JsonNull) {
                            continue
                        }
                        val liveObj = liveJson as JsonObject
                        // Entries without a url are skipped; every other field is optional.
                        if (liveObj.has("url")) {
                            val tvboxLive = DbLive()
                            if (liveObj.has("name")) {
                                tvboxLive.name = liveObj.get("name").asString.trim()
                            }
                            tvboxLive.url = liveObj.get("url").asString.trim()
                            if (liveObj.has("epg")) {
                                tvboxLive.epg = liveObj.get("epg").asString.trim()
                            }
                            if (liveObj.has("logo")) {
                                tvboxLive.logo = liveObj.get("logo").asString.trim()
                            }
                            if (liveObj.has("playerType")) {
                                tvboxLive.playerType = JsonUtils.safeJsonInt(liveObj, "playerType", 0)
                            }
                            // type is used as the player type only when playerType is absent.
                            if (!liveObj.has("playerType") && liveObj.has("type")) {
                                tvboxLive.playerType = JsonUtils.safeJsonInt(liveObj, "type", 0)
                            }
                            if (liveObj.has("ua")) {
                                tvboxLive.ua = liveObj.get("ua").asString.trim()
                            }
                            tvboxLive.tvboxUrl = subscribeUrl
                            lives.add(tvboxLive)
                        }
                    }
                    for (live in lives) {
                        // Lives load one after another, and each call re-attaches the shared
                        // dialog.
                        LiveSourceLoader.attachDialog(dialog).loadLive(live)
                    }

                }
            } else {
                if (onlyLoadLive) {
                    // In live-only mode, non-JSON text that carries a "#genre#" or "#EXTM3U"
                    // marker is loaded directly as a playlist, under the subscription address.
                    if (resDecoder.contains("#genre#") || resDecoder.contains("#EXTM3U")) {
                        val live = DbLive()
                        live.url = subscribeUrl
                        LiveSourceLoader.attachDialog(dialog).loadLive(live, resDecoder)
                    } else {
                        ErrorLogUtil.log("订阅失败")
                        return
                    }
                } else {
                    // In full mode, non-JSON text fails the subscription and removes its record.
                    ErrorLogUtil.log("订阅失败")
                    DbRepository.instance.deleteTvBoxByUrl(subscribeUrl)
                    return
                }
            }
            ErrorLogUtil.log("订阅成功")
        } catch (e: Throwable) {
            // Any exception removes the subscription, including in live-only mode.
            DbRepository.instance.deleteTvBoxByUrl(subscribeUrl)
            ErrorLogUtil.log(e.message.toString())
            e.printStackTrace()
            LogUtils.e(Unit)
        }
    }

    /**
     * A new URL gets an enabled record. For an existing one, its video sources, parse sources and
     * local spider file are cleared and updateTime is set. In both cases the live sources for the
     * URL are removed before the record is saved, so a reload starts from an empty set.
     */
    suspend fun saveSubscribeUrl(url: String) {
        var tvBox: DbTvBox? = DbRepository.instance.findTvBoxByUrl(url)
        if (tvBox == null) {
            tvBox = DbTvBox()
            tvBox.url = url
            tvBox.enable = true
        } else {
            // The stored url equals the lookup key here, so the deletes target exactly this
            // subscription.
            DbRepository.instance.deleteVideoSourcesByTvBoxUrl(tvBox.url!!)
            DbRepository.instance.deleteParseSourcesByTvBoxUrl(tvBox.url!!)
            val spiderPath = tvBox.localSpiderPath
            // The existence check keeps FileUtils.delete from running when the record has no
            // spider file on disk.
            if (FileUtils.isFileExists(spiderPath)) {
                FileUtils.delete(spiderPath)
            }
            tvBox.url = url
            tvBox.updateTime = TimeUtils.getNowDate().time
        }

        LiveSourceLoader.deleteTvboxSource(url)
        DbRepository.instance.saveTvBox(tvBox)
    }

}
