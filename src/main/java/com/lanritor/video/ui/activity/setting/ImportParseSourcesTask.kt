/*
 * Downloads a list of parse sources from a URL, converts each entry to a database entity and saves
 * it under one group, then reports the count in a toast. Errors from the request or the parse are
 * not caught here, so they reach the caller.
 */
package com.lanritor.video.ui.activity.setting

import com.lanritor.video.entity.CommonParseSource
import app.database.DbRepository
import http.HttpCalls
import http.HttpClient
import kotlinx.coroutines.CoroutineScope
import app.video.parse.BeiResourceMapper
import parse.TypeWrapper as Parsers
import toast.ToastHelper
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ImportParseSourcesTask(
    private val url: String,
    private val activity: ParseManagerListActivity,
) : suspend (CoroutineScope) -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val body = HttpClient.get(url)
        // typeOf keeps the generic argument, so the parser is given the full
        // list-of-CommonParseSource type rather than a raw list type.
        val parser = Parsers.wrap<MutableList<CommonParseSource>>(typeOf<MutableList<CommonParseSource>>().javaType)
        val sources = HttpCalls.toAwait(body, parser).await()

        sources.forEachIndexed { index, entity ->
            run {
                val parseSource = BeiResourceMapper.toDbParseSource(entity)
                parseSource.group = "推荐"
                // Sort order follows the list order, so the third entry downloaded gets sort 2; an
                // empty list saves nothing and the toast reports 0.
                parseSource.sort = index
                DbRepository.instance.saveParseSource(parseSource)
            }
        }
        ToastHelper.show(activity, "成功导入${sources.size}个")
    }
}
