/*
 * Downloads spider jars into the TvBox directory, loads them with DexClassLoader, runs each jar's
 * Init.init, and builds Spider objects for site keys, either by reflection for csp_ APIs or
 * through a JS crawler. Shared state lives in concurrent maps: class loaders keyed by local jar
 * path and spiders keyed by site key. A jar is normally loaded through loadRemoteJar or
 * loadSiteJar before createSpider runs. If its loader is missing, createCspSpider loads the jar
 * itself. Failures come back as false or SpiderNull and are logged rather than thrown.
 */
package app.spider

import android.content.Context
import app.database.DbRepository
import util.ErrorLogUtil
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.github.catvod.crawler.Spider
import com.github.catvod.crawler.SpiderNull
import com.lanritor.video.application.MyApplication
import com.lanritor.video.dbentity.DbVideoSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalvik.system.DexClassLoader
import douban.fetch.PlayerParams
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap
import http.DownloadAwaiter
import http.HttpCalls
import http.HttpClient

object SpiderLoader {
    /**
     * Entries are added only after Init.init succeeds, so a present entry means the jar is ready,
     * and loadJar returns at once for it.
     */
    val classLoaders = ConcurrentHashMap<String, DexClassLoader>()
    /**
     * SpiderNull results are never stored, so a failed creation is tried again on the next call
     * with the same key.
     */
    val spiders = ConcurrentHashMap<String, Spider>()
    val initMethods = ConcurrentHashMap<String, Method>()

    /**
     * After this, the next loadJar for a path builds a new loader and runs Init.init again, and
     * every key's spider is created again.
     */
    fun clearCache() {
        classLoaders.clear()
        spiders.clear()
        initMethods.clear()
    }

    suspend fun loadSiteJar(dbVideoSource: DbVideoSource): Boolean {
        // The cache name is the MD5 hex of the remote URL plus ".jar", so the same URL always maps
        // to the same file and later calls skip the download.
        val localSiteJarUrl = PlayerParams.getTvBoxDir() + "/" + EncryptUtils.encryptMD5ToString(dbVideoSource.tvboxSiteRemoteJar) + ".jar"
        if (FileUtils.isFileExists(localSiteJarUrl)) {
            LogUtils.e(dbVideoSource.tvboxSiteRemoteJar + "已有缓存")
            dbVideoSource.tvboxSiteLocalJar = localSiteJarUrl
            DbRepository.saveVideoSource(dbVideoSource)
            // isMainJar is false, so a failed load is only written to LogUtils; true is still
            // returned because loadJar catches its own errors.
            loadJar(localSiteJarUrl, "sitejar爬虫加载成功", false)
            return true
        }
        val request = HttpClient.get(dbVideoSource.tvboxSiteRemoteJar)
        val call = HttpCalls.download(request, localSiteJarUrl)
        // A null result means tryAwait failed and the handler logged it; an empty path is also
        // treated as failure.
        val localUrl = DownloadAwaiter.tryAwait(call, SiteJarFailureHandler) ?: return false
        if (localUrl.isEmpty()) return false
        LogUtils.e("Sitejar下载完成" + localUrl)

        dbVideoSource.tvboxSiteLocalJar = localUrl
        DbRepository.saveVideoSource(dbVideoSource)
        loadJar(localUrl, "sitejar爬虫加载成功", false)
        return true
    }

    suspend fun loadRemoteJar(subscribeUrl: String, remoteSpiderUrl: String): Boolean {
        val localSpiderPath = PlayerParams.getTvBoxDir() + "/" + EncryptUtils.encryptMD5ToString(remoteSpiderUrl) + ".jar"
        // The stored local path is cleared before downloading and set only on success, so a failed
        // download leaves it empty.
        updateTvBoxSpider(subscribeUrl, remoteSpiderUrl, "")

        val request = HttpClient.get(remoteSpiderUrl)
        val call = HttpCalls.download(request, localSpiderPath)
        val localUrl = DownloadAwaiter.tryAwait(call, JarFailureHandler) ?: return false
        if (localUrl.isEmpty()) return false
        LogUtils.e("下载完成" + localUrl)
        updateTvBoxSpider(subscribeUrl, remoteSpiderUrl, localUrl)
        // The default isMainJar is true, so a load failure here is also reported through
        // ErrorLogUtil.
        loadJar(localUrl, "主爬虫加载成功")
        return true
    }

    suspend fun createCspSpider(key: String, api: String, ext: String?, localSpiderPath: String): Spider? {
        if (spiders.containsKey(key)) {
            return spiders[key]
        }
        // Every "csp_" is removed, so for example "csp_Demo" resolves to class
        // com.github.catvod.spider.Demo.
        val apiName = api.replace("csp_", "")
        val extStr = ext ?: ""

        // 在后台线程中加载爬虫类并初始化
        val spider = withContext(Dispatchers.IO) {
            try {
                if (classLoaders[localSpiderPath] == null) {
                    LogUtils.e("classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!classLoaders[localSpiderPath]为空!")
                    // If this load fails, the map stays empty and the !! below throws inside the
                    // try, which yields SpiderNull.
                    loadJar(localSpiderPath, "", false)
                }
                val cl = classLoaders[localSpiderPath]!!
                val klass: Class<*> = cl.loadClass("com.github.catvod.spider.${apiName}")
                // The class needs a no-argument constructor; a class that is not a Spider throws
                // ClassCastException, which is caught here.
                val sp = klass.newInstance() as Spider
                sp.init(MyApplication.getContext(), extStr)
                sp
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.e(e.message)
                SpiderNull()
            }
        }
        if (spider !is SpiderNull) spiders[key] = spider
        LogUtils.e("spiders的数量" + spiders.size)
        return spider
    }

    suspend fun createJsSpider(key: String, api: String, ext: String?, localSpiderPath: String): Spider? {
        if (spiders.containsKey(key)) {
            return spiders[key]
        }
        try {
            // 在后台线程中创建JS爬虫
            return withContext(Dispatchers.IO) {
                try {
                    val spider = com.fongmi.quickjs.crawler.Spider(key, api, null)
                    spider.init(MyApplication.getContext(), ext)
                    spider
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtils.e(e.message)
                    SpiderNull()
                }
            }.also { if (it !is SpiderNull) spiders[key] = it }
        } catch (e: Throwable) {
            e.printStackTrace()
            LogUtils.e(e.message)
            return SpiderNull()
        }
    }

    /**
     * The checks run in order and use contains, so an api containing ".py" anywhere gets
     * SpiderNull even if it also contains ".js".
     */
    suspend fun createSpider(key: String, api: String, ext: String?, localSpiderPath: String): Spider? {
        return when {
            api.contains(".py") -> SpiderNull()
            api.contains(".js") -> createJsSpider(key, api, ext, localSpiderPath)
            api.startsWith("csp_") -> createCspSpider(key, api, ext, localSpiderPath)
            else -> SpiderNull()
        }
    }

    suspend fun loadJar(localUrl: String, tips: String = "自定义爬虫代码加载成功!", isMainJar: Boolean = true) {
        if (classLoaders[localUrl] != null) return
        try {
            val app = MyApplication.Companion
            // The app's class loader is the parent, so Spider types named in the jar resolve to
            // the app's own classes, and the cast in createCspSpider can succeed.
            val loader = DexClassLoader(
                localUrl, app.getContext().cacheDir.absolutePath, null, app.getContext().classLoader
            )

            // 调用爬虫包中的 Init.init(Context) 完成初始化
            val initClass = loader.loadClass("com.github.catvod.spider.Init")
            val initMethod = initClass.getDeclaredMethod("init", Context::class.java)
            initMethod.isAccessible = true
            initMethod.invoke(initClass, app.getContext())

            // The loader is stored only after init succeeds, so a failed jar is retried on the
            // next call for the same path.
            classLoaders[localUrl] = loader
        } catch (e: Throwable) {
            if (isMainJar) {
                ErrorLogUtil.log("tvbox加载失败")
            }
            LogUtils.e(e.message)
        }
    }

    /**
     * Only an existing record is changed; an unknown subscribe URL is a no-op.
     */
    fun updateTvBoxSpider(subscribeUrl: String, remoteSpiderUrl: String, localSpiderPath: String) {
        val existtvBox = DbRepository.findTvBoxByUrl(subscribeUrl)
        if (existtvBox != null) {
            existtvBox.remoteSpiderUrl = remoteSpiderUrl
            existtvBox.localSpiderPath = localSpiderPath
            DbRepository.saveTvBox(existtvBox)
        }
    }

    /**
     * Passed to tryAwait; it logs a fixed message and ignores the throwable.
     */
    object SiteJarFailureHandler : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            ErrorLogUtil.log("下载Site-jar包失败")
        }
    }

    object JarFailureHandler : Function1<Throwable, Unit> {
        override fun invoke(it: Throwable) {
            ErrorLogUtil.log("下载jar包失败")
        }
    }
}
