package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
        route(StandInServer())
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
    }

    /**
     * The hosts the code names go to the stand-in: through the OkHttp client the app gave RxHttp
     * (plain HTTP to this machine, the original Host kept) and, for what does not use OkHttp, the
     * JVM's HTTP proxy setting.
     */
    private fun route(server: StandInServer) {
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
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
