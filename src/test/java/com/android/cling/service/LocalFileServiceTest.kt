/*
 * Starts LocalFileService and fetches a file from the download folder over HTTP on localhost, with
 * the file's absolute path after /clingLocaleFile/ in the URL. A file outside that folder must get
 * 404.
 */
package com.android.cling.service

import douban.fetch.PlayerParams
import fileserver.FileServerConfig
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testutil.AppTestRunner
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

@RunWith(AppTestRunner::class)
class LocalFileServiceTest {
    @Test
    fun servesLocalFileOverHttp() {
        val file = File.createTempFile("cast", ".mp4", File(PlayerParams.getDownloadDir())).apply { deleteOnExit() }
        // 100000 bytes counting up and wrapping, so any lost or reordered byte fails the compare.
        val bytes = ByteArray(100_000) { it.toByte() }
        file.writeBytes(bytes)
        // a file outside the download folder is not served
        val other = File.createTempFile("private", ".mp4").apply { deleteOnExit(); writeBytes(bytes) }
        val service = Robolectric.buildService(LocalFileService::class.java).create()
        try {
            // the server starts on a background thread
            var body: ByteArray? = null
            // Up to 50 tries 100 ms apart, about five seconds; a connection error means the server
            // is not up yet.
            for (i in 1..50) {
                try {
                    body = URL("http://127.0.0.1:${FileServerConfig.port()}/clingLocaleFile/${file.absolutePath}").readBytes()
                    break
                } catch (e: IOException) {
                    Thread.sleep(100)
                }
            }
            assertArrayEquals(bytes, body)
            val refused = URL("http://127.0.0.1:${FileServerConfig.port()}/clingLocaleFile/${other.absolutePath}").openConnection() as HttpURLConnection
            assertEquals(404, refused.responseCode)
        } finally {
            // Destroying the service in finally stops it even when an assert fails.
            service.destroy()
        }
    }
}
