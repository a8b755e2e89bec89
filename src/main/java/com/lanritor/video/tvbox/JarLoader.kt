/*
 * Downloads spider jars, loads them with a DexClassLoader, and creates Spider instances for
 * TVBox-style sources. The download methods build a file path from a hash of the jar URL, record
 * that path in the database, and then call loadJar. loadJar runs each jar's Init.init once and
 * keeps the loader in classLoaders under the jar path. getSpider picks the JS or jar route from
 * the api string, and each route caches the spiders that load successfully under their tag. All
 * state lives in the shared concurrent maps, which clearCache empties.
 */
package com.lanritor.video.tvbox

import android.content.Context
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.od.config.PathConfig
import app.database.DbRepository as DbManager
import http.HttpClient as HttpRequests
import http.toDownloadAwait
import com.od.kf.z
import com.od.toast.ToastLog
import com.od.util.HashUtils
import com.lanritor.video.application.MyApplication
import com.lanritor.video.dbentity.DbVideoSource
import dalvik.system.DexClassLoader
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.withContext
import rxhttp.tryAwait

/**
 * 加载主爬虫
 * 加载初始化的jar爬虫包
 * 解析各站点的JAR包
 */
object JarLoader {
    /**已加载的jar包的ClassLoader，以jar路径为键 */
    private val classLoaders: ConcurrentHashMap<String, DexClassLoader> = ConcurrentHashMap()

    /**对应的站点数据 */

    private val spiders: ConcurrentHashMap<String, Spider> = ConcurrentHashMap()

    /**对应站点的初始化方法 */

    private val initMethods: ConcurrentHashMap<String, Method> = ConcurrentHashMap()

    /**
     * After the maps are cleared, the next getJarSpider call reloads the jar through loadJar, and
     * each spider is created and initialised again.
     */
    fun clearCache() {
        classLoaders.clear()
        spiders.clear()
        initMethods.clear()
    }

    /**
     * 下载各个站点的jar包：
     *  - 1.有缓存先从缓存加载
     *  - 2.jar包下载后保存到localPath
     * JAR的路径读取或缓存存放：PathConfig的 localPath目录下拼接hash("源地址").jar
     * @return 下载是否成功
     */
    suspend fun downloadSiteSpiderJar(source: DbVideoSource): Boolean {
        // The file name depends only on the hash of siteJarUrl, so the same URL always maps to the
        // same file, and that file serves as the cache.
        var localSpider = PathConfig.getLocalPath() + "/" + HashUtils.hash(source.siteJarUrl) + ".jar"
        // When the check on the cached path passes, no download happens: the source record is
        // pointed at the existing file and the jar is loaded from it.
        if (FileUtils.t(localSpider)) {
            LogUtils.j(source.siteJarUrl + "已有缓存")
            source.siteJarPath = localSpider
            DbManager.updateVideoSource(source)
            // With warn false, a load failure is only logged, so this method still returns true
            // once the file exists.
            loadJar(localSpider, "sitejar爬虫加载成功", false)
            return true
        }
        val spiderSourceUrl = source.siteJarUrl
        val request = HttpRequests.get(spiderSourceUrl)
        val call = request.toDownloadAwait(localSpider)
        // tryAwait runs the toast block on failure and yields null. A null or empty path means
        // nothing is saved and the method returns false.
        val result = call.tryAwait { ToastLog.showError("下载Site-jar包失败") }
        if (result.isNullOrEmpty()) {
            return false
        }
        LogUtils.j("Sitejar下载完成"+result)
        // The path returned by the download is stored, not the precomputed localSpider.
        source.siteJarPath = result
        DbManager.updateVideoSource(source)
        loadJar(result, "sitejar爬虫加载成功", false)
        return true
    }

    /**
     *  1.下载jar包
     *  2.下载完成后，获取路径，存入数据库，更新数据源
     *
     * @param subscribeUrl      订阅地址（网络接口）
     * @param spiderJarUrl      爬虫JAR包地址（网络接口）
     */
    suspend fun downloadSpiderJar(subscribeUrl: String, spiderJarUrl: String): Boolean {
        val localSpider = PathConfig.getLocalPath() + "/" + HashUtils.hash(spiderJarUrl) + ".jar"
        //保存爬虫网络地址到本地数据库，和jar包的磁盘路径，用于后续的加载
        saveSpiderPaths(subscribeUrl, spiderJarUrl, "")
        val request = HttpRequests.get(spiderJarUrl)
        val call = request.toDownloadAwait(localSpider)
        val result = call.tryAwait { ToastLog.showError("下载jar包失败") }
        if (result.isNullOrEmpty()) {
            return false
        }
        LogUtils.j("下载完成"+result)
        // On success the empty path is overwritten with the real file path.
        saveSpiderPaths(subscribeUrl, spiderJarUrl, result)
        // warn keeps its default of true here, so a failed load of the main spider shows a toast.
        loadJar(result, "主爬虫加载成功")
        return true
    }

    /** 获取java的爬虫 */
    suspend fun getJarSpider(
        tag: String?,
        api: String,
        extend: String?,
        localSpiderPath: String
    ): Spider? {
        // Spiders are cached by tag, so later calls for the same tag reuse the instance that was
        // already initialised.
        if (spiders.containsKey(tag)) return spiders.get(tag)
        // Every "csp_" is removed, for example "csp_Douban" becomes the class
        // com.github.catvod.spider.Douban.
        val apiKey = api.replace("csp_", "")
        var extStr = extend ?: ""
        val sp: Spider = withContext(z.b()) {
            return@withContext try {
                // The jar is loaded lazily when no loader exists for this path. If loadJar fails,
                // the !! below throws, and the catch turns that into SpiderNull.
                if (classLoaders[localSpiderPath] == null) {
                    LogUtils.j("classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!")
                    loadJar(localSpiderPath, "", false)
                }
                val classLoader = classLoaders[localSpiderPath]!!
                val clsMethod =
                    classLoader.loadClass("com.github.catvod.spider.${apiKey}").newInstance()
                as Spider
                // A null extend is passed as an empty string.
                clsMethod.init(MyApplication.getContext(), extStr)
                clsMethod
            } catch (th: Throwable) {
                th.printStackTrace()
                LogUtils.j(th.message)
                // Any Throwable, such as a missing class, a failed cast or a failed init, yields
                // SpiderNull instead of propagating.
                SpiderNull()
            }
        }
        // SpiderNull is never cached, so a failed tag is tried again on the next call.
        if (sp !is SpiderNull) spiders[tag!!] = sp
        LogUtils.j("spiders的数量"+spiders.size)
        return sp
    }

    /** 获取js的爬虫 */
    suspend fun getJsSpider(
        tag: String?,
        api: String,
        extend: String?,
        localSpiderPath: String
    ): Spider? {
        // This uses the same tag cache as jar spiders, so the JS and jar routes share one
        // namespace of tags.
        if (spiders.containsKey(tag)) return spiders.get(tag)
        return try {
            val sp: Spider = withContext(z.b()) {
                loadJsSpider(tag, api, extend)
            }
            // As with jar spiders, only successful instances are cached.
            if (sp !is SpiderNull) spiders[tag!!] = sp
            sp
        } catch (th: Throwable) {
            th.printStackTrace()
            LogUtils.j(th.message)
            SpiderNull()
        }
    }

    /** 入口 type：api(链接)
     * 协程中执行
     * */
    suspend fun getSpider(
        tag: String?,
        api: String,
        extend: String?,
        localSpiderPath: String
    ): Spider? {
        // The checks run in order: an api containing ".py" always gets SpiderNull, even if it also
        // contains ".js". "x.js" goes to the JS loader, "csp_X" goes to the jar loader, and
        // anything else gets SpiderNull.
        return if (api.contains(".py")) {
            SpiderNull()
        } else if (api.contains(".js")) {
            getJsSpider(tag, api, extend, localSpiderPath)
        } else if (api.startsWith("csp_")) {
            getJarSpider(tag, api, extend, localSpiderPath)
        } else {
            SpiderNull()
        }
    }


    /**
     * 加载爬虫的jar包，通过classLoader加载
     * @param spiderJar 爬虫地址
     * @param warn 致命错误提示
     */
    suspend fun loadJar(spiderJar: String,
                        spiderTip:String="自定义爬虫代码加载成功!",
                        warn:Boolean=true
    ) {
        // Each jar path is loaded at most once while its loader stays in the map.
        if (classLoaders[spiderJar] != null) return
        try {
            // The app's class loader is the parent, so classes loaded from the jar see the app's
            // Spider type, and the cast in getJarSpider works.
            val loader =
                DexClassLoader(
                    spiderJar,
                    MyApplication.getContext().cacheDir.absolutePath,
                    null,
                    MyApplication.getContext().classLoader
                )
            val cls = loader.loadClass("com.github.catvod.spider.Init")
            val init = cls.getDeclaredMethod("init", Context::class.java)
            init.isAccessible = true
            //通过上面的方法，可以进行调用和初始化。
            init.invoke(cls, MyApplication.getContext())
            // The loader is registered only after Init.init succeeds. A failure leaves no entry,
            // so the next call tries again.
            classLoaders[spiderJar] = loader
        } catch (th: Throwable) {
            if (warn) ToastLog.showError("tvbox加载失败")
            LogUtils.j(th.message)
        }
    }
    fun saveSpiderPaths(subscribeUrl: String,remoteSpiderUrl:String,localSpiderPath:String){
        // If no TV box record matches subscribeUrl, nothing is saved.
        val dbTvBox = DbManager.getTvBoxBySubscribeUrl(subscribeUrl)
        // 保存爬虫网络地址到本地数据库，和jar包的磁盘路径，用于后续的加载
        dbTvBox?.remoteSpiderUrl = remoteSpiderUrl
        dbTvBox?.localSpiderPath = localSpiderPath
        if (dbTvBox != null) {
            DbManager.updateTvBox(dbTvBox)
        }
    }

    suspend fun loadJsSpider(key: String?, api: String, ext: String?): Spider {
        return try {
            // A QuickJS-based spider is created from the key and api. Any failure while creating
            // it or in init yields SpiderNull.
            val spider = com.fongmi.quickjs.crawler.Spider(key, api, null)
            spider.init(MyApplication.getContext(), ext)
            spider
        } catch (th: Throwable) {
            th.printStackTrace()
            LogUtils.j(th.message)
            SpiderNull()
        }
    }
}
