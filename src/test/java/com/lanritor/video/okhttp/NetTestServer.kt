package com.lanritor.video.okhttp

import app.database.DbRepository
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import rxhttp.RxHttpPlugins
import testutil.assumeObjectBoxNative

/**
 * Base of the network tests: a local server plays every remote host. The client given to
 * RxHttpPlugins sends each request there, with the original host in a header, so fixed URLs stay
 * as written. Replies are looked up by "host/path?query" (query optional) in [routes]; a key ending
 * in "*" answers every path it begins.
 */
abstract class NetTestServer {
    val server = MockWebServer()
    val routes = mutableMapOf<String, MockResponse>()
    val base get() = server.url("/").toString().trimEnd('/')

    @Before
    fun startServer() {
        assumeObjectBoxNative()
        RuntimeEnvironment.getApplication()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = request.getHeader("X-Host")
                val url = request.requestUrl!!
                val path = url.encodedPath
                val key = listOfNotNull(url.query?.let { "$host$path?$it" }, "$host$path")
                return key.firstNotNullOfOrNull { routes[it] }
                    ?: routes.entries.firstOrNull { it.key.endsWith("*") && "$host$path".startsWith(it.key.dropLast(1)) }?.value
                    ?: MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val target = server.url("/")
        RxHttpPlugins.init(OkHttpClient.Builder().addInterceptor { chain ->
            val req = chain.request()
            val url = req.url.newBuilder().scheme("http").host(target.host).port(target.port).build()
            chain.proceed(req.newBuilder().url(url).header("X-Host", req.url.host).build())
        }.build())
    }

    @After
    fun stopServer() {
        server.shutdown()
        runCatching { DbRepository.boxStore.close() }
    }

    fun json(body: String, code: Int = 200) =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    fun text(body: String, type: String = "text/xml") = MockResponse().setHeader("Content-Type", type).setBody(body)

    /** Route for a URL on the local server (a source's stored URL). */
    fun local(pathAndQuery: String, reply: MockResponse) {
        routes["${server.url("/").host}$pathAndQuery"] = reply
    }
}
