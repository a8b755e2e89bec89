package fileserver

import android.webkit.MimeTypeMap

// Port and content types of the local file server (LocalFileService); it moves the port up when taken
object FileServerConfig {
    private var port = 8192

    fun port() = port

    fun setPort(port: Int) {
        this.port = port
    }

    fun mimeTypeOf(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path)) ?: "application/octet-stream"
}
