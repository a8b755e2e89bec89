/*
 * Takes each string a flow emits as the location of a downloaded file, logs it, has backup unpack
 * it, then restores from it.
 */
package com.lanritor.video.backup

import com.blankj.utilcode.util.LogUtils

import kotlinx.coroutines.flow.FlowCollector

import java.util.concurrent.atomic.AtomicReference

class BackupRestoreByUrlClosure2x2(
    private val backup: Backup,
    private val resultRef: AtomicReference<String?>,
    private val name: String
) : FlowCollector<String> {

    suspend fun handleDownloadedUrl(fileUrl: String) {
        LogUtils.e("下载完成后的地址:$fileUrl")
        backup.unpackFile(fileUrl)
        // The reference is read at emit time; if it holds null, this throws NullPointerException
        // after unpacking has already run.
        backup.restoreFiles(resultRef.get()!!, fileUrl, name)
    }

    override suspend fun emit(value: String) {
        handleDownloadedUrl(value)
    }

}
