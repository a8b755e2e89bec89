/*
 * Thin wrappers over the utilcode zip helpers used for backup and restore.
 */
package com.lanritor.video.utils

import java.io.File
import com.blankj.utilcode.util.ZipUtils as BlankjZip

/** 备份压缩/解压（不存在的文件跳过） */
object ZipUtils {
    /**
     * Missing paths are dropped first, so the archive holds only the files that exist when this
     * runs.
     */
    fun zipFiles(files: Collection<String>, zipPath: String): Boolean =
        BlankjZip.zipFiles(files.filter { File(it).exists() }, zipPath)

    fun unzipFile(zipPath: String, destDir: String): List<File> = BlankjZip.unzipFile(zipPath, destDir)

    fun unzip(zip: File, destDir: String): List<File> = BlankjZip.unzipFile(zip, File(destDir))
}
