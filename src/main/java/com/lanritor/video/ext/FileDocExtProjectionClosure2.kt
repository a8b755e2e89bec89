/*
 * Callable object that returns the document-provider columns to query: document id, display name,
 * last-modified time, size and MIME type.
 */
package com.lanritor.video.ext

import android.provider.DocumentsContract
import android.provider.OpenableColumns

/**
 * 查询文档时使用的列
 */
internal object FileDocExtProjectionClosure2 : () -> Array<String> {
    /**
     * Builds a new array on each call, so a caller can change its copy without affecting other
     * callers.
     */
    override fun invoke(): Array<String> {
        return arrayOf(
            DocumentsContract.Document.COLUMN_DOCUMENT_ID,
            OpenableColumns.DISPLAY_NAME,
            DocumentsContract.Document.COLUMN_LAST_MODIFIED,
            OpenableColumns.SIZE,
            DocumentsContract.Document.COLUMN_MIME_TYPE
        )
    }
}
