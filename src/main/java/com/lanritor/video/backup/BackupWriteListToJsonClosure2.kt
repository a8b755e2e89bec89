/*
 * Writes a non-empty list to filePath/fileName as Gson JSON, getting the file from FileHelper. An
 * empty list writes nothing and leaves any existing file alone.
 */
package com.lanritor.video.backup

import com.google.gson.Gson
import com.od.config.PathConfig as FileHelper
import com.od.json.writeJson

import kotlinx.coroutines.CoroutineScope

import java.io.File
import java.io.FileOutputStream

internal class BackupWriteListToJsonClosure2(
    private val list: List<Any>,
    private val filePath: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (list.isNotEmpty()) {
            val file = FileHelper.getFile(filePath + File.separator + fileName)
            // FileOutputStream replaces any existing content, and use closes the buffered stream,
            // flushing it, even if writing throws.
            FileOutputStream(file).buffered().use {
                Gson().writeJson(it, list)
            }
        }
    }
}
