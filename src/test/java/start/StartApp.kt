package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.database.DbRepository
import com.lanritor.video.R
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.search.SearchResultNewActivity
import com.lanritor.video.ui.activity.setting.idleUntil
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testutil.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import rxhttp.RxHttpPlugins
import standin.server.StandInServer

/**
 * The host's part of starting the app (not a test; `mvn -B test -Dtest=StartApp`): Robolectric has
 * created MyApplication from the manifest; this starts the stand-in server for the remote hosts and
 * routes the app's traffic for them to it (as a network would), starts the launcher activity, runs the main looper
 * through the app's own delays, follows the activities it opens, then prints the activity on screen
 * with its visible texts and saves its window as target/start-screen.png.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val port = route(StandInServer())
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launch, 0).firstOrNull()
        if (info == null) {
            println("START: no launcher activity in the build yet (see README)")
            return
        }
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(info.activityInfo.name).asSubclass(Activity::class.java),
            launch.setClassName(app, info.activityInfo.name)
        ).setup().get()
        println("START: " + activity.javaClass.name)
        // the app's own delays: run the looper for up to 15 s, following each activity it opens
        repeat(150) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            if (next?.component != null) {
                texts(activity.window.decorView).forEach { println("  text: $it") }
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
                println("START: opened " + activity.javaClass.name)
            }
        }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        println("ON SCREEN: " + activity.javaClass.name)
        texts(activity.window.decorView).forEach { println("  text: $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File(System.getProperty("user.dir"), "start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: " + png.absolutePath)
        if (activity is MainActivity) searchThroughAddedSource(activity, port)
    }

    /**
     * As a user: My tab -> source manager -> add a CMS source whose URL points at the stand-in (the
     * app's EditVodSourcePop reads its reply and stores it), then Home's search bar -> a keyword.
     */
    private fun searchThroughAddedSource(main: MainActivity, port: Int) {
        val sources = open(main, main.myFragment.requireView().findViewById(R.id.rl_source_manager))
        sources.findViewById<View>(R.id.ll_import).performClick()
        ShadowLooper.idleMainLooper()
        sources.findViewById<EditText>(R.id.et_name).setText("替身源")
        sources.findViewById<EditText>(R.id.et_url).setText("http://127.0.0.1:$port/api.php/provide/vod/")
        sources.findViewById<View>(R.id.btn_save).performClick()
        idleUntil { DbRepository.findVideoSourceByKey("替身源") != null }
        println("SOURCE ADDED: " + DbRepository.findVideoSourceByKey("替身源")!!.apiSearch)
        val search = open(main, main.homeFragment.requireView().findViewById(R.id.rl_search))
        // precise mode (the default) keeps only exact titles: untick it to search by a keyword
        search.findViewById<View>(R.id.cb_precise).performClick()
        search.findViewById<EditText>(R.id.et_keywords).setText("侦探")
        val results = open(search, search.findViewById(R.id.ll_search)) as SearchResultNewActivity
        idleUntil { results.totalCount > 0 && results.finishedCount == results.totalCount }
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        println("ON SCREEN: " + results.javaClass.name)
        texts(results.window.decorView).forEach { println("  text: $it") }
    }

    /** Taps [view] and opens the activity that starts. */
    private fun open(from: Activity, view: View): Activity {
        view.performClick()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            .setup().get().also { println("START: opened " + it.javaClass.name) }
    }

    /**
     * The hosts the code names go to the stand-in: through the OkHttp client the app gave RxHttp
     * (plain HTTP to this machine, the original Host kept) and, for what does not use OkHttp, the
     * JVM's HTTP proxy setting.
     */
    private fun route(server: StandInServer): Int {
        val port = server.start()
        val hosts = server.hosts()
        RxHttpPlugins.init(RxHttpPlugins.okClient.newBuilder().addInterceptor { chain ->
            val request = chain.request()
            if (request.url.host !in hosts) return@addInterceptor chain.proceed(request)
            val local = request.url.newBuilder().scheme("http").host("127.0.0.1").port(port).build()
            chain.proceed(request.newBuilder().url(local).header("Host", request.url.host).build())
        }.build())
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", port.toString())
        System.setProperty("http.nonProxyHosts", "localhost|127.*")
        println("STAND-IN SERVER: http://127.0.0.1:$port for " + hosts.sorted().joinToString(", "))
        return port
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
