/*
 * Suspend function object that validates one source through SourceRepository and reports the
 * outcome to SourceManagerListActivity. The index, fail count and source list arrive as
 * AtomicReference holders, so each invocation advances the same counters. Exceptions are caught
 * into the outer Result rather than thrown.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbVideoSource
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import app.source.SourceRepository

// Validates a single source and updates the shared progress counters.
class ValidateSourceCoroutine(
    private val index: AtomicReference<Int?>,
    private val source: DbVideoSource,
    private val activity: SourceManagerListActivity,
    private val failCount: AtomicReference<Int?>,
    private val sources: AtomicReference<List<DbVideoSource>?>
) : suspend (CoroutineScope) -> Result<Result<Boolean>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Result<Boolean>> {
        val result = runCatching {
            LogUtils.e("第${index.get()}个")
            val success = SourceRepository.validate(source)
            // Shows a 1-based position because index has not been incremented yet; with 2 sources
            // done it reads the third.
            activity.updateLoadingText("请耐心等待,正在验证第${index.get()!! + 1}个")
            Result.success(success)
        }
        // A thrown validation counts as both processed and failed, so progress still advances.
        result.onFailure {
            LogUtils.e("搜索失败:${source.name}")
            LogUtils.e(it.message)
            index.set(index.get()!! + 1)
            failCount.set(failCount.get()!! + 1)
            activity.markSourceInvalid(source)
            activity.updateValidateProgress(index.get()!!, failCount.get()!!, sources.get()!!.size)
        }
        result.onSuccess {
            index.set(index.get()!! + 1)
            // The inner Result is always a success here, so this yields validate's boolean; false
            // adds one failure.
            if (it.getOrNull()!!){
                activity.markSourceValid(source)
            }else{
                activity.markSourceInvalid(source)
                failCount.set(failCount.get()!! + 1)
            }
            activity.updateValidateProgress(index.get()!!, failCount.get()!!, sources.get()!!.size)
            // Only this path persists the source; the failure path skips updateSource.
            activity.updateSource(source)
        }
        return result
    }
}
