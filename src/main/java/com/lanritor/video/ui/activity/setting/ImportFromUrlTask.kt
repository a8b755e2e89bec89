/*
 * Imports video sources from a URL when run as a suspend extension on a CoroutineScope. It fetches
 * the body as a String, picks the JSON shape by a substring check, saves each parsed entry through
 * DbRepository and toasts how many were handled. Parsing finishes before the first save, so
 * malformed JSON throws from fromJson and nothing is stored.
 */
package com.lanritor.video.ui.activity.setting

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.entity.BeiWebResourceData
import app.database.DbRepository
import http.HttpClient
import http.await
import http.toAwait
import kotlinx.coroutines.CoroutineScope
import app.video.parse.BeiResourceMapper
import parse.TypeWrapper
import toast.ToastHelper
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ImportFromUrlTask(
    private val url: String,
    private val activity: WebResourceManagerListActivity
) : suspend CoroutineScope.() -> Unit {
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        val request = HttpClient.get(url)
        val responseParser = TypeWrapper.wrap(typeOf<String>().javaType)
        // The body is awaited as a raw String, and !! turns a null result into a
        // NullPointerException before any parsing.
        val resp = await(toAwait(request, responseParser))!!
        // Lists in the app's own source format carry a play line rule; anything else is read as BeiWebResourceData
        val count = if (resp.contains("detailPlayLineNameRule")) {
            // Entries already in the app's format are saved as parsed, and the cast assumes Gson
            // produced the list type named by the TypeToken.
            val sources = Gson().fromJson<Any>(
                resp,
                object : TypeToken<MutableList<DbSuperVideoSource>>() {}.type
            ) as MutableList<DbSuperVideoSource>
            for (source in sources) {
                DbRepository.instance.saveSuperVideoSource(source)
            }
            sources.size
        } else {
            // Other lists are read as BeiWebResourceData and each item goes through
            // BeiResourceMapper before saving, so a 12-element array toasts 12.
            val sources = Gson().fromJson<Any>(
                resp,
                object : TypeToken<ArrayList<BeiWebResourceData>>() {}.type
            ) as ArrayList<BeiWebResourceData>
            for (item in sources) {
                DbRepository.instance.saveSuperVideoSource(BeiResourceMapper.toSuperVideoSource(item))
            }
            sources.size
        }
        ToastHelper.show(
            activity,
            "成功导入${count}个"
        )
    }
}
