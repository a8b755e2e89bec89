package com.lanritor.video.ui.activity.download

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * A media host for Aria downloads: /ep.m3u8 lists [segs] as seg0.ts, seg1.ts..., any other path
 * is [video]. It honours Range as a media host does (206 with the rest of the file); while [slow],
 * ranged video replies are throttled; while [held], segment replies wait until it is counted down.
 */
class MediaHost(private val video: ByteArray, private val segs: List<ByteArray>) : Dispatcher() {
    @Volatile var slow = false
    @Volatile var held: CountDownLatch? = null

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path!!
        if (path == "/ep.m3u8") return MockResponse().setBody(
            "#EXTM3U\n#EXT-X-TARGETDURATION:10\n" +
                segs.indices.joinToString("") { "#EXTINF:10,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
        )
        if (path.endsWith(".ts")) held?.await(20, TimeUnit.SECONDS)
        val bytes = if (path.endsWith(".ts")) segs[path[path.length - 4] - '0'] else video
        val range = request.getHeader("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").find(it) }
            ?: return MockResponse().setBody(Buffer().write(bytes))
        val start = range.groupValues[1].toInt()
        val end = range.groupValues[2].toIntOrNull() ?: (bytes.size - 1)
        val response = MockResponse().setResponseCode(206)
            .setHeader("Content-Range", "bytes $start-$end/${bytes.size}")
            .setBody(Buffer().write(bytes, start, end - start + 1))
        return if (slow && bytes === video) response.throttleBody(2 * 1024, 100, TimeUnit.MILLISECONDS) else response
    }
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [check] holds, failing after 20 s. */
fun waitFor(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!check()) {
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(50)
        idle()
    }
}
