package com.lanritor.video.ui.activity.setting

import app.database.DbRepository
import app.source.SourceRepository
import app.video.parse.BeiResourceMapper
import logging.ErrorLogUtil
import com.blankj.utilcode.util.u_2
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CatV1DataItem
import com.lanritor.video.entity.ZyVideoSource
import com.lanritor.video.ui.activity.base.MyBaseActivity
import toast.ToastHelper
import kotlin.jvm.internal.Ref
import http.HttpClient
import http.toAwait

class SourceManagerListActivity : MyBaseActivity() {
    companion object {
        private val NoOpAction = {}
        private val NoOpAction2 = {}
        /**
         * These handlers ignore the Throwable and log the same fixed message.
         */
        private val ParseErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
        private val RetryErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
        private val ImportErrorHandler: (Throwable) -> Unit = { ErrorLogUtil.logError("检查url或者返回值是否错误") }
    }

    private class ImportZySourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<ZyVideoSource>>().await()
            val orderedSources = DbRepository.findVideoSourcesOrdered()
            var successCount = 0
            for (item in sourceList) {
                // A null api on the item or on any stored source throws here, which stops the
                // import before the toast is shown.
                val matching = orderedSources?.filter { dbsource -> item.api!!.contains(dbsource!!.api!!) }
                if (matching != null) {
                    DbRepository.saveVideoSource(BeiResourceMapper.zyToDbVideoSource(item))
                    successCount++
                }
            }
            ToastHelper.show(activity, "成功导入" + successCount + "个")
        }
    }

    private class ImportCatSourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<CatV1DataItem>>().await()
            val orderedSources = DbRepository.findVideoSourcesOrdered()
            var successCount = 0
            for (item in sourceList) {
                val matching = orderedSources?.filter { dbsource -> item.api!!.contains(dbsource!!.api!!) }
                if (matching != null) {
                    DbRepository.saveVideoSource(BeiResourceMapper.toDbVideoSource(item))
                    successCount++
                }
            }
            ToastHelper.show(activity, "成功导入" + successCount + "个")
        }
    }

    private class ImportSourcesTask (private val url: String, private val activity: SourceManagerListActivity) {
        suspend fun run() {
            val sourceList = HttpClient.get(url).toAwait<List<DbVideoSource>>().await()
            for (source in sourceList) {
                DbRepository.saveVideoSource(source)
            }
            // Every fetched source is saved unchanged, so the count is the full list size.
            ToastHelper.show(activity, "成功导入" + sourceList.size + "个")
        }
    }

    private class DeleteSourceAction2(private val activity: SourceManagerListActivity, private val index: Int) : () -> Unit {
        override fun invoke() {
            // The source is looked up by position when the action runs, so the index must still
            // match the adapter data at that moment.
            DbRepository.removeVideoSourceById((activity.adapter.data[index] as DbVideoSource).id)
            activity.refreshList()
        }
    }

    private class RefreshSourcesTask {
        suspend fun run() {
            SourceRepository.shareTvboxSources()
        }
    }

    private class VerifySourceTask (private val savedRef: Ref.IntRef,
                                    private val source: DbVideoSource,
                                    private val savedActivity: SourceManagerListActivity,
                                    private val failCount: Ref.IntRef,
                                    private val sources: Ref.ObjectRef<List<DbVideoSource>>) {
        /**
         * Returns the outer Result: a failure holds the exception thrown by the check, and a
         * success wraps the check's Boolean.
         */
        suspend fun run(): Result<Result<Boolean>> {
            val result = runCatching {
                u_2.j("第"+savedRef.element+"个")
                val isValid = SourceRepository.checkSpiderSearch(this.source)
                // The counter is only incremented after a check completes, so +1 shows the
                // one-based number of the source being checked.
                savedActivity.updateLoadingText("验证失效源,正在验证第"+(savedRef.element+1)+"个")
                Result.success(isValid)
            }
            // Both branches increment the shared counter exactly once per source, so progress
            // reaches the size of the shared list once every source is checked.
            result.onSuccess { outcome ->
                savedRef.element++
                if (outcome.getOrNull()!!) {
                    savedActivity.markSourceValid(source)
                } else {
                    savedActivity.markSourceInvalid(source)
                    failCount.element++
                }
                savedActivity.onVerifyProgress(savedRef.element, failCount.element, sources.element.size)
            }
            // A thrown exception counts as a failure and marks the source invalid, the same as a
            // false result.
            result.exceptionOrNull()?.let { error ->
                u_2.j("搜索失败:"+source.name)
                u_2.j(error.message)
                savedRef.element++
                failCount.element++
                savedActivity.markSourceInvalid(source)
                savedActivity.onVerifyProgress(savedRef.element, failCount.element, sources.element.size)
            }
            return result
        }
    }
}
