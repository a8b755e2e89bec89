/*
 * Holds SortType, an annotation that is retained only in source.
 */
package com.lanritor.video.legado

import kotlin.annotation.AnnotationRetention

class FileUtils {

    @Retention(AnnotationRetention.SOURCE)
    annotation class SortType

}
