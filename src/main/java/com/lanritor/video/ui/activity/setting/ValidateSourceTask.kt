/*
 * Validates one source and updates progress counters held in AtomicReferences that the caller
 * shares between tasks. A thrown exception counts the source as failed, and a normal result counts
 * it as failed only when validateSource returns false. Either way the index advances by one, the
 * source is marked valid or invalid on the activity, and updateProgress receives the index,
 * failures and total list size.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbSuperVideoSource
import kotlinx.coroutines.CoroutineScope
import app.source.SourceRepository
import java.util.concurrent.atomic.AtomicReference

class ValidateSourceTask(
    private val indexRef: AtomicReference<Int?>,
    private val source: DbSuperVideoSource,
    private val activity: WebResourceManagerListActivity,
    private val failCount: AtomicReference<Int?>,
    private val sourcesRef: AtomicReference<List<DbSuperVideoSource>?>
) : suspend CoroutineScope.() -> Result<Result<Boolean>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Result<Boolean>> {
        val result = runCatching {
            LogUtils.e("第${indexRef.get()}个")
            val isValid = SourceRepository.validateSource(source)
            // The text shows index plus one because the index advances only after validation, so
            // index 0 appears as item 1.
            activity.updateLoadingText("请耐心等待,正在验证第${indexRef.get()!! + 1}个")
            Result.success(isValid)
        }
        result.exceptionOrNull()?.let {
            LogUtils.e("搜索失败:" + source.name)
            LogUtils.e(it.message)
            indexRef.set(indexRef.get()!! + 1)
            failCount.set(failCount.get()!! + 1)
            activity.markInvalid(source)
            activity.updateProgress(indexRef.get()!!, failCount.get()!!, sourcesRef.get()!!.size)
        }
        result.onSuccess {
            indexRef.set(indexRef.get()!! + 1)
            if (it.getOrNull()!!) {
                activity.markValid(source)
            } else {
                activity.markInvalid(source)
                failCount.set(failCount.get()!! + 1)
            }
            activity.updateProgress(indexRef.get()!!, failCount.get()!!, sourcesRef.get()!!.size)
        }
        // The outer Result comes from runCatching, and its inner Result is a success whenever the
        // outer one is.
        return result
    }
}
