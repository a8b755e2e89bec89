/*
 * Tests one parse source and records the outcome in counters shared by all verify tasks of a run.
 * The tested, failed and total values are read from AtomicReferences that the caller must fill
 * with non-null values first. Every outcome ends with a progress update to the activity.
 */
package com.lanritor.video.ui.activity.setting

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbParseSource
import kotlinx.coroutines.CoroutineScope
import app.source.SourceRepository
import java.util.concurrent.atomic.AtomicReference

class VerifyParseSourcesSimpleTask(
    private val tested: AtomicReference<Int?>,
    private val source: DbParseSource,
    private val activity: ParseManagerListActivity,
    private val failed: AtomicReference<Int?>,
    private val sources: AtomicReference<List<DbParseSource>?>,
) : suspend (CoroutineScope) -> Result<Result<String>> {
    override suspend fun invoke(scope: CoroutineScope): Result<Result<String>> {
        // The test and the loading-text update share one runCatching, so an exception in either
        // one counts as a failed source.
        val result = runCatching {
            LogUtils.i("第" + tested.get() + "个")
            val playUrl = SourceRepository.testParseSource(source = source)
            // This runs before tested is incremented, so when tested is 0 the text shows source 1.
            activity.updateLoadingText("请耐心等待,正在验证第" + ((tested.get()!!).plus(1)) + "个")
            Result.success(playUrl)
        }

        // Failure path: for example, with tested 4, failed 1 and 10 sources, this step sets tested
        // to 5 and failed to 2 and reports 5/2/10.
        result.exceptionOrNull()?.let {
            LogUtils.i("解析失败:" + source.name)
            LogUtils.i(it.message)
            tested.set(tested.get()!!.plus(1))
            failed.set(failed.get()!!.plus(1))
            activity.markParseSourceInvalid(source)
            activity.updateVerifyProgress(
                tested.get()!!,
                failed.get()!!,
                sources.get()!!.size,
            )
        }

        // A test that completes counts as tested, and only a null result counts as failed; this
        // variant marks failures but never marks a source valid.
        result.onSuccess {
            tested.set(tested.get()!!.plus(1))
            if (it.getOrNull() != null) {
                LogUtils.i(source.name + "解析结果=" + it.getOrNull())
            } else {
                activity.markParseSourceInvalid(source)
                failed.set(failed.get()!!.plus(1))
            }
            activity.updateVerifyProgress(
                tested.get()!!,
                failed.get()!!,
                sources.get()!!.size,
            )
        }

        return result
    }
}
