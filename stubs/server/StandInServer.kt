// Stand-in for the remote hosts the app reads (they cannot be reached here): the daily quote
// (hitokoto), the Douban lists, suggestions and comments, the Sogou variety list, the iQiyi search
// tips, the update/announcement/source-square files and the share uploads (GitHub and its mirrors),
// the news feed, and the user-entered kinds of source: CMS video APIs in JSON and XML form, a web
// source, a parse API, TVBox configs and live lists. One JDK HTTP server on 127.0.0.1 answers them
// in the formats the app's parsers read, worked out from the small files in stubs/server/data/.
// Fixed hosts are told apart by the request's host (absolute request URI, else the Host header);
// any other host gets the user-source routes, whose links point back at http://127.0.0.1:<port>.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

// the data files from the project root, or from target/ where the tests run
class StandInServer(
    private val dataDir: File = listOf("stubs/server/data", "../stubs/server/data").map(::File).first { it.isDirectory }
) {
    private var server: HttpServer? = null
    private var base = ""
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val gson = Gson()

    fun start(port: Int = 0): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex ->
            try {
                handle(ex)
            } catch (e: Exception) {
                send(ex, 500, "text/plain", e.toString())
            }
        }
        s.start()
        server = s
        base = "http://127.0.0.1:${s.address.port}"
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    fun hosts(): Set<String> = HOSTS

    /** One title of catalogue.json, with what the replies derive from it. */
    private class Title(val o: JsonObject, val typeId: Int) {
        fun s(k: String): String = o.get(k)?.asString ?: ""
        fun list(k: String): List<String> = o.getAsJsonArray(k).map { it.asString }
        val id get() = s("id")
        val name get() = s("name")
    }

    private fun text(name: String) = File(dataDir, name).readText().replace("{base}", base)
    private fun json(name: String) = JsonParser.parseString(text(name))

    private fun catalogue(): List<Title> {
        val items = json("catalogue.json").asJsonArray.map { it.asJsonObject }
        val types = items.map { it.get("type").asString }.distinct()
        return items.map { Title(it, types.indexOf(it.get("type").asString) + 1) }
    }

    private fun cover(t: Title) = "$base/covers/${t.id}.png"

    // "第1集$url#第2集$url" per line, lines joined by $$$, as vod_play_url and the XML <dd> carry
    private fun playUrls(t: Title) = t.list("lines").mapIndexed { li, _ ->
        t.list("episodes").mapIndexed { i, ep -> "$ep\$$base/play/${t.id}/${li + 1}-${i + 1}.m3u8" }.joinToString("#")
    }

    private fun handle(ex: HttpExchange) {
        val uri = ex.requestURI
        val host = (uri.host ?: ex.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
        val path = uri.rawPath
        val q = query(uri.rawQuery)
        val cat = catalogue()
        when {
            host == "v1.hitokoto.cn" -> send(ex, 200, "text/plain", File(dataDir, "quotes.txt").readLines().filter { it.isNotBlank() }.random())
            host == "suggest.video.iqiyi.com" -> sendJson(ex, JsonObject().apply {
                addProperty("code", "A00000")
                add("data", arr(cat.filter { it.name.contains(q["key"] ?: "") }.map {
                    obj("name" to it.name, "year" to it.s("year").toInt(), "final_score" to it.s("score").toDouble())
                }))
            })
            host == "movie.douban.com" && path == "/j/subject_suggest" -> sendJson(ex, arr(
                cat.filter { it.name.contains(q["q"] ?: "") }.map {
                    obj("episode" to it.list("episodes").size.toString(), "id" to it.s("douban"), "img" to cover(it),
                        "sub_title" to it.s("class"), "title" to it.name, "type" to it.s("kind"),
                        "url" to "https://movie.douban.com/subject/${it.s("douban")}/", "year" to it.s("year"))
                }))
            host == "movie.douban.com" && path == "/j/search_subjects" -> {
                val start = q["page_start"]?.toIntOrNull() ?: 0
                val found = cat.filter { it.s("kind") == (q["type"] ?: "movie") && it.list("tags").contains(q["tag"] ?: "热门") }
                sendJson(ex, JsonObject().apply {
                    add("subjects", arr(found.drop(start).take(q["page_limit"]?.toIntOrNull() ?: 20).map {
                        obj("cover" to cover(it), "cover_x" to 300, "cover_y" to 420, "episodes_info" to it.s("remarks"),
                            "id" to it.s("douban"), "is_new" to false, "playable" to true, "rate" to it.s("score"),
                            "title" to it.name, "url" to "https://movie.douban.com/subject/${it.s("douban")}/")
                    }))
                })
            }
            host == "movie.douban.com" && path.matches(Regex("/subject/\\w+/comments")) -> comments(ex, path.split('/')[2], q, cat)
            host == "m.douban.com" && path.matches(Regex("/rexxar/api/v2/subject_collection/\\w+/items")) -> {
                val kind = path.split('/')[5].substringBefore('_')
                val start = q["start"]?.toIntOrNull() ?: 0
                val found = cat.filter { it.s("kind") == kind }.sortedByDescending { it.s("time") }
                sendJson(ex, JsonObject().apply {
                    addProperty("count", q["count"]?.toIntOrNull() ?: 20)
                    addProperty("start", start)
                    addProperty("total", found.size)
                    add("subject_collection_items", arr(found.drop(start).take(q["count"]?.toIntOrNull() ?: 20).map {
                        obj("id" to it.s("douban"), "title" to it.name, "info" to it.s("des"), "year" to it.s("year"),
                            "directors" to arr(it.s("director").split(',')), "actors" to arr(it.s("actor").split(',')),
                            "cover" to obj("url" to cover(it)), "rating" to obj("value" to it.s("score"), "star" to it.s("score")),
                            "type" to kind, "subtype" to kind, "card_subtitle" to "${it.s("year")} / ${it.s("area")} / ${it.s("class")}",
                            "url" to "https://movie.douban.com/subject/${it.s("douban")}/", "release_date" to it.s("time").take(10))
                    }))
                })
            }
            host == "m.v.sogou.com" && path.startsWith("/napi/video/classlist") -> {
                val type = mapOf("tvshow" to "综艺", "movie" to "电影", "teleplay" to "电视剧", "cartoon" to "动漫")[q["listTab"]]
                val same = cat.filter { it.s("type") == type }
                // the chosen style, zone and year narrow the list (empty: every value)
                var found = same.filter { t ->
                    listOf("style" to "class", "zone" to "area", "year" to "year")
                        .all { (p, k) -> q[p].isNullOrEmpty() || t.s(k).split(',').contains(q[p]) }
                }
                if (q["order"] == "time" || q["order"] == "最新") found = found.sortedByDescending { it.s("time") }
                if (q["order"] == "评分") found = found.sortedByDescending { it.s("score").toDouble() }
                val start = q["start"]?.toIntOrNull() ?: 0
                // the filter rows: the type's own values, each row led by 全部
                fun options(k: String) = listOf("全部") + same.flatMap { it.s(k).split(',') }.distinct()
                val filters = listOf("类型" to options("class"), "地区" to options("area"), "年代" to options("year"),
                    "排序" to listOf("全部", "最新", "评分")).map { (name, list) -> obj("name" to name, "option_list" to list) }
                sendJson(ex, obj("status" to 0, "listData" to obj("list" to obj("filter_list" to arr(filters)),
                    "totalitems" to found.size.toString(), "matches" to found.size.toString(), "type" to q["listTab"],
                    "results" to arr(found.drop(start).take(q["len"]?.toIntOrNull() ?: 18).map {
                        obj("name" to it.name, "style" to it.s("class"), "year" to it.s("year"), "director" to it.s("director"),
                            "starring" to it.s("actor"), "zone" to it.s("area"), "v_picurl" to cover(it), "picurl" to cover(it),
                            "score" to it.s("score"), "dockey" to it.id)
                    }))))
            }
            host == "content-api.newsfeed.example" && path == "/content/toutiao" -> {
                // news paged 2 at a time; batch is the next page to ask for
                val batch = q["batch"]?.toIntOrNull() ?: 0
                val news = json("news.json").asJsonArray.map { it.asJsonObject }
                    .filter { q["category"].isNullOrEmpty() || it.get("category").asString == q["category"] }
                sendJson(ex, obj("code" to 0, "message" to "ok", "batch" to batch + 1,
                    "data" to arr(news.drop(batch * 2).take(2))))
            }
            host == "api.github.com" && path.startsWith("/repos/") && (ex.requestMethod == "PUT" || ex.requestMethod == "POST") -> {
                // share upload: keep the file so the raw links the app copies can read it back
                val p = path.removePrefix("/repos/").split('/', limit = 4) // owner, repo, "contents", path
                val body = JsonParser.parseString(ex.requestBody.readBytes().toString(Charsets.UTF_8)).asJsonObject
                uploads["/${p[0]}/${p[1]}/master/${p[3]}"] = Base64.getMimeDecoder().decode(body.get("content").asString)
                sendJson(ex, obj("content" to obj("path" to p[3], "name" to p[3].substringAfterLast('/'))), 201)
            }
            host in RAW_HOSTS -> {
                val key = path.removePrefix("/https://raw.githubusercontent.com").removePrefix("/gh").replace("@master/", "/master/")
                val file = File(dataDir, path.substringAfterLast('/'))
                when {
                    uploads[key] != null -> send(ex, 200, "text/plain", uploads[key]!!)
                    path.substringAfterLast('/') in CONFIG_FILES -> send(ex, 200, "application/json", text(file.name))
                    else -> send(ex, 404, "text/plain", "404: Not Found")
                }
            }
            host in LINK_HOSTS -> send(ex, 200, "text/html", "<html><body><h1>$host</h1><p>$path</p></body></html>")
            else -> userSource(ex, path, q, cat)
        }
    }

    private fun comments(ex: HttpExchange, doubanId: String, q: Map<String, String>, cat: List<Title>) {
        if (cat.none { it.s("douban") == doubanId }) return send(ex, 404, "text/html", "<html><body>页面不存在</body></html>")
        val all = json("comments.json").asJsonArray.map { it.asJsonObject }.filter { it.get("douban").asString == doubanId }
        val page = all.drop(q["start"]?.toIntOrNull() ?: 0).take(q["limit"]?.toIntOrNull() ?: 20)
        if (page.isEmpty()) return send(ex, 200, "text/html", "<html><body><div class=\"comment-list\">还没有人写过短评</div></body></html>")
        val html = page.joinToString("\n") { c ->
            fun f(k: String) = c.get(k).asString
            """<div class="comment-item" data-cid="${c.hashCode()}">
  <div class="avatar"><a title="${f("user")}" href="#"><img src="${f("avatar")}"></a></div>
  <div class="comment"><h3><span class="comment-vote"><span class="votes vote-count">${f("votes")}</span></span>
  <span class="comment-info"><a href="#">${f("user")}</a><span class="allstar${f("stars")}0 rating" title=""></span>
  <span class="comment-time " title="${f("time")}">${f("time").take(10)}</span></span></h3>
  <p class=" comment-content"><span class="short">${f("text")}</span></p></div>
</div>"""
        }
        send(ex, 200, "text/html", "<html><body><div id=\"comments\">\n$html\n</div></body></html>")
    }

    /** The routes a user-entered URL points at: CMS APIs, parse API, web source, files, covers, streams. */
    private fun userSource(ex: HttpExchange, path: String, q: Map<String, String>, cat: List<Title>) {
        val types = cat.distinctBy { it.typeId }
        // search by wd, the asked ids, and the type (t or type; 0 or empty is every type)
        var found = cat.filter { t ->
            (q["wd"].isNullOrEmpty() || t.name.contains(q["wd"]!!)) &&
                (q["ids"].isNullOrEmpty() || q["ids"]!!.split(',').contains(t.id)) &&
                ((q["t"] ?: q["type"]).let { it.isNullOrEmpty() || it == "0" || it == t.typeId.toString() })
        }
        val limit = (q["limit"] ?: q["pagesize"])?.toIntOrNull() ?: 20
        val pg = (q["pg"] ?: q["page"])?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val total = found.size
        val pageCount = maxOf(1, (total + limit - 1) / limit)
        fun page(list: List<Title>) = list.drop((pg - 1) * limit).take(limit)
        when {
            path.startsWith("/api.php/provide/vod/at/xml") -> {
                val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<rss version=\"5.1\">")
                sb.append("<list page=\"$pg\" pagecount=\"$pageCount\" pagesize=\"$limit\" recordcount=\"$total\">")
                for (t in page(found)) {
                    sb.append("<video><last>${t.s("time")}</last><id>${t.id}</id><tid>${t.typeId}</tid>")
                        .append("<name><![CDATA[${t.name}]]></name><type>${t.s("type")}</type><pic>${cover(t)}</pic>")
                        .append("<lang>${t.s("lang")}</lang><area>${t.s("area")}</area><year>${t.s("year")}</year><state></state>")
                        .append("<note><![CDATA[${t.s("remarks")}]]></note><actor><![CDATA[${t.s("actor")}]]></actor>")
                        .append("<director><![CDATA[${t.s("director")}]]></director><dl>")
                    t.list("lines").zip(playUrls(t)).forEach { (line, urls) -> sb.append("<dd flag=\"$line\"><![CDATA[$urls]]></dd>") }
                    sb.append("</dl><des><![CDATA[${t.s("des")}]]></des></video>")
                }
                sb.append("</list><class>")
                types.forEach { sb.append("<ty id=\"${it.typeId}\">${it.s("type")}</ty>") }
                send(ex, 200, "text/xml", sb.append("</class></rss>").toString())
            }
            path.startsWith("/api.php/provide/vod") -> sendJson(ex, obj(
                "code" to 1, "msg" to "数据列表", "page" to pg, "pagecount" to pageCount, "limit" to limit.toString(),
                "total" to total, "list" to arr(page(found).map { vod(it) }),
                "class" to arr(types.map { obj("type_id" to it.typeId, "type_name" to it.s("type")) })))
            path.startsWith("/api.php/v1.vod") -> {
                // the v1 form (CatBaseData): data.list, each item with its type and the type's filter values
                found = found.filter { t ->
                    listOf("class", "area", "lang", "year").all { k -> q[k].isNullOrEmpty() || t.s(k).split(',').contains(q[k]) }
                }
                sendJson(ex, obj("code" to 1, "msg" to "数据列表", "data" to obj(
                    "limit" to limit, "page" to pg, "total" to found.size,
                    "list" to arr(page(found).map { t ->
                        val same = cat.filter { it.typeId == t.typeId }
                        fun values(k: String) = same.flatMap { it.s(k).split(',') }.distinct().joinToString(",")
                        vod(t).apply {
                            add("type", obj("type_id" to t.typeId, "type_name" to t.s("type"), "type_extend" to obj(
                                "area" to values("area"), "lang" to values("lang"), "year" to values("year"), "class" to values("class"))))
                        }
                    }))))
            }
            path.startsWith("/parse") -> {
                // a catalogue episode link is returned as it is; any other page gets a stream named after it
                val url = ex.requestURI.rawQuery?.substringAfter("url=")?.let { URLDecoder.decode(it, "UTF-8") } ?: ""
                if (url.isEmpty()) return sendJson(ex, obj("code" to 404, "msg" to "缺少url"))
                val play = if (url.startsWith("$base/play/")) url else "$base/play/parsed/${Integer.toHexString(url.hashCode())}.m3u8"
                sendJson(ex, obj("code" to 200, "msg" to "解析成功", "url" to play, "type" to "m3u8"))
            }
            path == "/web/search" -> send(ex, 200, "text/html", "<html><body><ul class=\"vod-list\">" +
                found.joinToString("") { t ->
                    "<li class=\"vod-item\"><a class=\"vod-link\" href=\"/web/detail/${t.id}.html\">" +
                        "<img class=\"vod-pic\" src=\"/covers/${t.id}.png\"/><span class=\"vod-name\">${t.name}</span></a>" +
                        "<span class=\"vod-type\">${t.s("type")}</span><span class=\"vod-director\">${t.s("director")}</span>" +
                        "<span class=\"vod-actor\">${t.s("actor")}</span><span class=\"vod-status\">${t.s("remarks")}</span>" +
                        "<p class=\"vod-des\">${t.s("des")}</p></li>"
                } + "</ul></body></html>")
            path.matches(Regex("/web/detail/\\d+\\.html")) -> {
                val t = cat.find { it.id == path.substringAfterLast('/').substringBefore('.') }
                    ?: return send(ex, 404, "text/html", "<html><body>404</body></html>")
                send(ex, 200, "text/html", "<html><body><h1 class=\"vod-name\">${t.name}</h1>" +
                    t.list("lines").joinToString("") { "<h3 class=\"line-name\">$it</h3>" } +
                    playUrls(t).joinToString("") { urls ->
                        "<ul class=\"play-list\">" + urls.split('#').joinToString("") {
                            "<li><a href=\"${it.substringAfter('$').removePrefix(base)}\">${it.substringBefore('$')}</a></li>"
                        } + "</ul>"
                    } + "</body></html>")
            }
            path.startsWith("/files/") && File(dataDir, path.removePrefix("/files/")).isFile ->
                send(ex, 200, if (path.endsWith(".json")) "application/json" else "text/plain", text(path.removePrefix("/files/")))
            path.matches(Regex("/covers/\\w+\\.png")) -> send(ex, 200, "image/png", png(path.substringAfterLast('/')))
            path.matches(Regex("/(play|live/stream)/.+\\.m3u8")) -> send(ex, 200, "application/vnd.apple.mpegurl",
                "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\n${path.substringAfterLast('/').substringBefore('.')}-0.ts\n#EXT-X-ENDLIST\n")
            else -> send(ex, 404, "text/plain", "404: Not Found")
        }
    }

    /** The CMS vod_* fields of one title, as list and detail replies carry them. */
    private fun vod(t: Title) = obj(
        "vod_id" to t.id.toInt(), "type_id" to t.typeId, "type_name" to t.s("type"), "vod_name" to t.name,
        "vod_time" to t.s("time"), "vod_remarks" to t.s("remarks"), "vod_pic" to cover(t), "vod_class" to t.s("class"),
        "vod_actor" to t.s("actor"), "vod_director" to t.s("director"), "vod_area" to t.s("area"), "vod_lang" to t.s("lang"),
        "vod_year" to t.s("year"), "vod_score" to t.s("score"), "vod_content" to t.s("des"), "vod_douban_id" to t.s("douban"),
        "vod_play_from" to t.list("lines").joinToString("$$$"), "vod_play_url" to playUrls(t).joinToString("$$$"))

    // a one-colour cover whose colour follows the name
    private fun png(name: String): ByteArray {
        val img = BufferedImage(300, 420, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color.getHSBColor((name.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
        g.fillRect(0, 0, 300, 420)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun obj(vararg kv: Pair<String, Any?>) = JsonObject().apply {
        for ((k, v) in kv) add(k, gson.toJsonTree(v))
    }

    private fun arr(items: List<Any?>) = JsonArray().apply { items.forEach { add(gson.toJsonTree(it)) } }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun sendJson(ex: HttpExchange, body: Any, code: Int = 200) = send(ex, code, "application/json", gson.toJson(body))

    private fun send(ex: HttpExchange, code: Int, type: String, body: String) = send(ex, code, type, body.toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", if (type.startsWith("image")) type else "$type; charset=utf-8")
        if (ex.requestMethod == "HEAD") return ex.sendResponseHeaders(code, -1).also { ex.close() }
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    companion object {
        /** GitHub raw files and their mirrors: the config files, and the share uploads read back. */
        private val RAW_HOSTS = setOf("mirror.ghproxy.com", "raw.githubusercontent.com", "cdn.jsdelivr.net", "rawcdn.githack.com")
        private val CONFIG_FILES = setOf("version.json", "announcement.json", "square.json")

        /** Pages the app only opens as links (browser, web view); answered with a plain page. */
        private val LINK_HOSTS = setOf("app-download.example", "downloads.example", "community.example", "chat.example",
            "feedback.example", "v.youku.com")

        /** Every fixed host the app's code names in its URL constants. */
        val HOSTS: Set<String> = setOf("v1.hitokoto.cn", "suggest.video.iqiyi.com", "movie.douban.com", "m.douban.com",
            "m.v.sogou.com", "content-api.newsfeed.example", "api.github.com") + RAW_HOSTS + LINK_HOSTS
    }
}
