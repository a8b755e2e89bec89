/*
 * Validates one source and updates counters it shares with the caller: indexRef counts checked
 * sources and invalidRef counts failed ones. Either outcome marks the source on the activity and
 * reports both counts plus the total.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import kotlin.jvm.internal.Ref
import app.source.SourceRepository

/**
 * Checks one source, counts it and reports the progress to the activity.
 */
suspend fun verifySourceCoroutine(
    indexRef: Ref.IntRef,
    source: DbSuperVideoSource,
    activity: WebResourceManagerListActivity,
    invalidRef: Ref.IntRef,
    sourcesRef: Ref.ObjectRef<List<DbSuperVideoSource>>,
): Result<Result<Boolean>> {
    // An exception thrown by checkValid or by updateLoadingText counts the source as invalid.
    return runCatching {
        LogUtils.e("第" + indexRef.element + "个")
        val valid = SourceRepository.checkValid(source)
        // The text shows index plus one because indexRef is incremented only after the check, so
        // the first source reads as 1.
        activity.updateLoadingText(
            "验证失效源,正在验证第" + (indexRef.element + 1) + "个"
        )
        Result.success(valid)
    }.onFailure { error ->
        LogUtils.e("搜索失败:" + source.name)
        LogUtils.e(error.message)
        indexRef.element = indexRef.element + 1
        invalidRef.element = invalidRef.element + 1
        activity.markInvalid(source)
        activity.onValidationProgress(indexRef.element, invalidRef.element, sourcesRef.element.size)
    }.onSuccess { isValid ->
        indexRef.element = indexRef.element + 1
        // getOrNull cannot be null here, because the inner Result is always a success.
        if (isValid.getOrNull()!!) {
            activity.markValid(source)
        } else {
            activity.markInvalid(source)
            invalidRef.element = invalidRef.element + 1
        }
        activity.onValidationProgress(indexRef.element, invalidRef.element, sourcesRef.element.size)
    }
}
