/*
 * Runs an embedded Jetty HTTP server inside an Android Service so that files under the download
 * directory can be fetched at /clingLocaleFile/<path>. onCreate hands startup to the IO executor.
 * A failed start raises the configured port by one and schedules another attempt. The servlet
 * serves a request only if its path resolves inside the download folder, streaming the file as an
 * attachment. onDestroy stops and destroys the server.
 */
package com.android.cling.service

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.arch.core.executor.ArchTaskExecutor
import douban.fetch.PlayerParams
import fileserver.FileServerConfig
import org.eclipse.jetty.server.Server as HttpServer
import javax.servlet.http.HttpServlet as BaseServlet
import javax.servlet.http.HttpServletRequest as ServletRequest
import javax.servlet.http.HttpServletResponse as ServletResponse
import org.eclipse.jetty.servlet.ServletContextHandler as ContextHandler
import org.eclipse.jetty.servlet.ServletHolder as HandlerHolder
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class LocalFileService : Service() {

private var retryCount = 0
/**
 * retryStart replaces this instance with a fresh server on the current port before each start.
 */
private var server: HttpServer = HttpServer(FileServerConfig.port())

override fun onBind(intent: Intent?): IBinder? {
return null
}

override fun onCreate() {
super.onCreate()
scheduleStart()
}

@SuppressLint("RestrictedApi")
fun scheduleStart() {
ArchTaskExecutor.getIOThreadExecutor().execute { retryStart(this) }
}

// On failure moves on to the next port and tries again, giving up after 10 retries
private fun retryStart(service: LocalFileService) {
try {
service.server = HttpServer(FileServerConfig.port())
service.startServer()
}  catch (exception: Exception) {
// The counter is incremented before the comparison, so the eleventh failure only prints its trace,
// after the port has been raised ten times from its starting value.
if (++service.retryCount > 10) {
exception.printStackTrace()
} else {
FileServerConfig.apply {
setPort(port() + 1)
}
scheduleStart()
}
}
}

@Throws(Exception::class)
fun startServer() {
var allowedOriginPatterns =
ContextHandler(1)
allowedOriginPatterns.setContextPath("/")
server.setHandler(allowedOriginPatterns)
allowedOriginPatterns.addServlet(
HandlerHolder(FileHandler()),
"/clingLocaleFile/*"
)
server.start()
// join blocks the calling thread until the server stops, which is why startup runs on the IO
// executor.
server.join()
}

override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
return super.onStartCommand(intent, flags, startId)
}

override fun onDestroy() {
kotlin.runCatching {
server.stop()
server.destroy()
}
super.onDestroy()
}

class FileHandler : BaseServlet() {

@Throws(IOException::class)
public override fun doGet(request: ServletRequest, response: ServletResponse) {
try {
// Drops the leading slash of pathInfo and treats the rest as a file path. A request without
// pathInfo throws here and ends as a 403.
val rawPath = request.pathInfo.substring(1)
var file = File(rawPath)

// Only files inside the download folder are served
if (!file.exists() || !file.isFile || !file.canonicalPath.startsWith(File(PlayerParams.getDownloadDir()).canonicalPath + File.separator)) {
response.setStatus(404)
} else {
response.setContentType(FileServerConfig.mimeTypeOf(rawPath))
response.setContentLength(file.length().toInt())
// Sends the file as a download named after its last path segment.
response.setHeader("Content-Disposition", "attachment; filename=\"${file.name}\"")

val input = FileInputStream(file)

input.use { input ->
response.getOutputStream().use { output ->
var bufferSize = 64000
val buffer = ByteArray(bufferSize) // 64k
var read: Int
// Copies in 64000-byte chunks until read returns -1, and use closes both streams afterwards.
while (input.read(buffer).also { read = it } != -1) {
output.write(buffer, 0, read)
}
}
}
}
} catch (exception: Exception) {
// Any failure, including an unreadable file or a broken client connection, is answered with 403
// and the exception message.
response.sendError(403, exception.message)
}
}
}

}
