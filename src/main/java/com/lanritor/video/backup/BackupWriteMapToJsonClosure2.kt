/*
 * Writes a non-empty map to filePath/fileName as Gson JSON, getting the file from FileHelper. An
 * empty map writes nothing and leaves any existing file alone.
 */
package com.lanritor.video.backup

import com.google.gson.Gson
import com.od.config.PathConfig as FileHelper
import com.od.json.writeJson

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.io.FileOutputStream

internal class BackupWriteMapToJsonClosure2(
    private val map: Map<String, Any>,
    private val filePath: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (map.isNotEmpty()) {
            val file = FileHelper.getFile(filePath + File.separator + fileName)
            // FileOutputStream replaces any existing content, and use closes the buffered stream,
            // flushing it, even if writing throws.
            FileOutputStream(file).buffered().use {
                Gson().writeJson(it, map)
            }
        }
    }
}
