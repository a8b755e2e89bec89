/*
 * Checks that NewsTypeFragment requests its category from the news URL and shows the titles. When
 * the reply has no data, it must toast the server's message instead. HttpHelper.client is replaced
 * by a client whose interceptor sends each request to a local MockWebServer, and the original
 * client is put back after each test. Replies arrive on OkHttp's thread, so the test sleeps and
 * idles the main looper until the view changes.
 */
package com.kc.openset.news

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.kc.openset.HttpHelper
import com.kc.openset.bean.NewsItem
import com.lanritor.video.R
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.AppTestRunner

@RunWith(AppTestRunner::class)
class NewsTypeFragmentTest {

    private val server = MockWebServer()
    /**
     * Kept so the shared client can be restored in stop.
     */
    private val defaultClient = HttpHelper.client

    // The news URL is fixed; this client sends its requests to the local server instead.
    @Before
    fun routeNewsHostToServer() {
        server.start()
        // Only scheme, host and port change; path and query stay, so open can check them.
        HttpHelper.client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
    }

    @After
    fun stop() {
        HttpHelper.client = defaultClient
        server.shutdown()
    }

    private val listener = object : StartTimeListener {
        override fun startActivityDetials(item: NewsItem) {}
        override fun start() {}
        override fun onStopScroll() {}
    }

    private fun open(): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // configure sets the category news_hot, which the request must carry.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NewsTypeFragment().configure("news_hot", "m1", 5, "", listener))
            .commitNow()
        // Waits up to five seconds for the fragment's first request; if none comes, the test fails
        // on !!.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/content/toutiao", request.requestUrl!!.encodedPath)
        assertEquals("news_hot", request.requestUrl!!.queryParameter("category"))
        return activity
    }

    // The reply is handled on OkHttp's thread, which posts to the main looper.
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after five seconds, checking every 20 ms; the caller's assert then reports the
        // failure.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun loadsTheNewsListFromTheNewsUrlAndShowsIt() {
        // The reply's data array holds the two titles the list should show.
        server.enqueue(MockResponse().setBody("""{"batch":2,"data":[{"title":"新闻一"},{"title":"新闻二"}]}"""))
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.lv)
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("新闻一", "新闻二"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun replyWithoutNewsShowsTheServersMessage() {
        server.enqueue(MockResponse().setBody("""{"message":"appKey无效"}"""))
        open()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("appKey无效", ShadowToast.getTextOfLatestToast())
    }
}
