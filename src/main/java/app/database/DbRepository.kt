/*
 * Keeps one ObjectBox store and one box per entity type, and wraps every read, write and delete
 * the app makes on them. initDatabase must run before any other member is used, because it builds
 * the store and fills the lateinit box fields that every query reads. Most save methods are
 * upserts: they look up an existing row by a natural key (name, key, url or subLiveUrl), copy its
 * id onto the incoming entity and then put it, so a key maps to a single row. Live data is a chain
 * of lives, groups, items and urls joined by subLiveUrl, subTvboxUrl, groupId and itemId, and the
 * delete helpers walk that chain before pruning groups left without items. The last section
 * exposes whole-table reads and bulk writes for backup and restore.
 */
package app.database

import android.content.Context
import app.db.schema.MyObjectBox
import app.filter.GroupFilter
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.lanritor.video.dbentity.DbBackup
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbCollectProperties
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.dbentity.DbDownLoadProperties
import com.lanritor.video.dbentity.DbErrorPlayUrl
import com.lanritor.video.dbentity.DbErrorPlayUrlProperties
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.dbentity.DbHistoryProperties
import com.lanritor.video.dbentity.DbLive
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.dbentity.DbLiveGroupProperties
import com.lanritor.video.dbentity.DbLiveItem
import com.lanritor.video.dbentity.DbLiveItemProperties
import com.lanritor.video.dbentity.DbLiveProperties
import com.lanritor.video.dbentity.DbLiveUrls
import com.lanritor.video.dbentity.DbLiveUrlsProperties
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbParseSourceEntityInfo
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbSuperVideoSourceEntityInfo
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.dbentity.DbTvBoxEntityInfo
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.dbentity.DbVideoSourceEntityInfo
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

/**
 * Process-wide singleton; all state lives in the lateinit fields below, so reading any of them
 * before initDatabase throws UninitializedPropertyAccessException.
 */
object DbRepository {
    /** callers written as DbRepository.instance.x */
    val instance get() = this

    /**
     * The single store that every box below, and the dbBackup getter, is opened from.
     */
    lateinit var boxStore: BoxStore
    /**
     * History, collect and download boxes hold the user's own records, each ordered by createTime
     * in the queries below.
     */
    lateinit var dbHistory: Box<DbHistory>
    lateinit var dbCollect: Box<DbCollect>
    lateinit var dbDownload: Box<DbDownLoad>

    /**
     * Source boxes and the live chain (dbLive, dbLiveGroup, dbLiveItem, dbLiveUrls) are filled
     * from imported configuration; dbErrorPlayUrl holds urls that failed to play.
     */
    lateinit var dbVideoSource: Box<DbVideoSource>
    lateinit var dbSuperVideoSource: Box<DbSuperVideoSource>
    lateinit var dbParseSource: Box<DbParseSource>
    lateinit var dbTvBox: Box<DbTvBox>
    lateinit var dbLive: Box<DbLive>
    lateinit var dbLiveGroup: Box<DbLiveGroup>
    lateinit var dbLiveItem: Box<DbLiveItem>
    lateinit var dbLiveUrls: Box<DbLiveUrls>
    lateinit var dbErrorPlayUrl: Box<DbErrorPlayUrl>

    /**
     * Builds the store from the Android context, logs its size, then binds each box field; this
     * has to be the first call into the repository.
     */
    fun initDatabase(context: Context) {
        boxStore = MyObjectBox.builder()
            .androidContext(context)
            .build()
        // dbSizeOnDisk is in bytes, so dividing by 1024 * 1024.0 gives megabytes as a double, e.g.
        // 5242880 bytes logs 5.0.
        LogUtils.d("当前数据库大小为" + boxStore.dbSizeOnDisk / (1024 * 1024.0) + "M")
        // Each boxFor call binds one entity class; a box added to the field list also needs a line
        // here, or its first use throws.
        dbHistory = boxStore.boxFor(DbHistory::class.java)
        dbCollect = boxStore.boxFor(DbCollect::class.java)
        dbDownload = boxStore.boxFor(DbDownLoad::class.java)
        dbVideoSource = boxStore.boxFor(DbVideoSource::class.java)
        dbSuperVideoSource = boxStore.boxFor(DbSuperVideoSource::class.java)
        dbParseSource = boxStore.boxFor(DbParseSource::class.java)
        dbTvBox = boxStore.boxFor(DbTvBox::class.java)
        dbLive = boxStore.boxFor(DbLive::class.java)
        dbLiveGroup = boxStore.boxFor(DbLiveGroup::class.java)
        dbLiveItem = boxStore.boxFor(DbLiveItem::class.java)
        dbLiveUrls = boxStore.boxFor(DbLiveUrls::class.java)
        dbErrorPlayUrl = boxStore.boxFor(DbErrorPlayUrl::class.java)
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  播放记录 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun findHistoryPage(pageNo: Int): MutableList<DbHistory> {
        // Ten rows per page, newest createTime first.
        val pageSize = 10
        // pageNo is 1-based: page 1 gives offset 0, page 3 gives offset (3 - 1) * 10 = 20, so rows
        // 21 to 30 are returned.
        val offset = ((pageNo - 1) * pageSize).toLong()
        val limit = pageSize.toLong()
        val builder = dbHistory.query()
        builder.orderDesc(DbHistoryProperties.createTime)
        // find(offset, limit) applies the ordering first and then skips and takes, so pages stay
        // stable while no rows are added.
        return builder.build().find(offset, limit)
    }

    /**
     * Matches the name exactly and case-sensitively; when several rows share it, the one with the
     * newest createTime wins.
     */
    fun findHistoryByName(mName: String?): DbHistory? {
        val builder = dbHistory.query()
        builder.equal(
            DbHistoryProperties.name,
            mName,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        builder.orderDesc(DbHistoryProperties.createTime)
        return builder.build().findFirst()
    }

    /**
     * Upsert keyed by exact name: a second save of the same title overwrites the earlier row
     * instead of adding one.
     */
    fun saveHistory(entity: DbHistory) {
        val builder = dbHistory.query()
        builder.equal(
            DbHistoryProperties.name,
            entity.name,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        val query = builder.build()
        // When a row with this name exists, its id is reused so put updates that row rather than
        // inserting a new one.
        if (query.count() > 0) {
            val exist = query.findFirst()!!
            entity.id = exist.id
            // A createTime of 0 means the caller did not set one, so the stored first-seen time is
            // kept; a non-zero value replaces it.
            if (entity.createTime == 0L) {
                entity.createTime = query.findFirst()!!.createTime
            }
        }
        // updateTime is refreshed on every save, for new and existing rows alike.
        entity.updateTime = TimeUtils.getNowMills()
        dbHistory.put(entity)
    }

    fun clearHistory() {
        dbHistory.removeAll()
    }

    fun removeHistory(id: Long) {
        dbHistory.remove(id)
    }

    /**
     * Newest by createTime, not by updateTime, so a replay that keeps the old createTime does not
     * move a row to the front.
     */
    fun findLatestHistory(): DbHistory? {
        val builder = dbHistory.query()
        builder.orderDesc(DbHistoryProperties.createTime)
        return builder.build().findFirst()
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  播放记录 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  收藏 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    fun findCollect(mName: String?, mSouceKey: String?): DbCollect? {
        // Both name and sourceKey must match exactly and case-sensitively, so the same title from
        // two sources gives two separate collects.
        val builder = dbCollect.query()
        builder.equal(DbCollectProperties.name, mName, QueryBuilder.StringOrder.CASE_SENSITIVE)
        // A null source key is searched as an empty string, so it only matches rows stored with an
        // empty sourceKey.
        builder.equal(DbCollectProperties.sourceKey, mSouceKey ?: "", QueryBuilder.StringOrder.CASE_SENSITIVE)
        return builder.build().findFirst()
    }

    fun findCollectPage(pageNo: Int): MutableList<DbCollect> {
        // Twenty rows per page; page 2 gives offset 20 and limit 20, newest createTime first.
        val pageSize = 20
        val offset = ((pageNo - 1) * pageSize).toLong()
        val limit = pageSize.toLong()
        val builder = dbCollect.query()
        builder.orderDesc(DbCollectProperties.createTime)
        return builder.build().find(offset, limit)
    }

    /**
     * Plain put with no lookup: an entity with id 0 becomes a new row, one with a set id
     * overwrites that row, so callers must check findCollect first to avoid duplicates.
     */
    fun putCollect(entity: DbCollect) {
        dbCollect.put(entity)
    }

    /**
     * Removes by the entity's own id; deleteCollect and removeCollect differ only in what the
     * caller has at hand.
     */
    fun deleteCollect(entity: DbCollect) {
        dbCollect.remove(entity)
    }

    fun removeCollect(id: Long) {
        dbCollect.remove(id)
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  收藏 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  播放错误集 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    fun addErrorPlayUrl(url: String) {
        // Skips urls already stored, so each url appears at most once as long as it is only added
        // through this method.
        if (isErrorPlayUrl(url)) { // 已存在，不再添加
            return
        }
        val error = DbErrorPlayUrl()
        error.url = url
        dbErrorPlayUrl.put(error)
    }

    /**
     * Returns only the url strings, newest createTime first; a row with a null url makes the !!
     * throw.
     */
    fun getErrorPlayUrls(): List<String> {
        val findAll = mutableListOf<String>()
        val builder = dbErrorPlayUrl.query()
        builder.orderDesc(DbErrorPlayUrlProperties.createTime)
        val query = builder.build()
        for (dbErrorPlayUrl in query.find()) {
            findAll.add(dbErrorPlayUrl.url!!)
        }
        return findAll
    }

    fun isErrorPlayUrl(url: String): Boolean {
        // Loads every stored url and scans the list, so each check costs a full read of the table.
        return getErrorPlayUrls().contains(url)
    }

    /**
     * Alias of isErrorPlayUrl; blocked and failed urls share the same table.
     */
    fun isBlockedUrl(url: String) = isErrorPlayUrl(url)

    /////////////////////////////////////////////////////////////////////////////
    //////////////////////////////  播放错误集 end //////////////////////////////
    /////////////////////////////////////////////////////////////////////////////


    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  下载 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    fun findDownLoads(): MutableList<DbDownLoad> {
        // Every download, newest createTime first, with no paging.
        val builder = dbDownload.query()
        builder.orderDesc(DbDownLoadProperties.createTime)
        return builder.build().find()
    }

    /**
     * Looks up by the download task id rather than the row id; if several rows share a taskId,
     * findFirst returns just one of them.
     */
    fun findDownLoadByTaskId(taskId: Long): DbDownLoad? {
        val builder = dbDownload.query()
        builder.equal(DbDownLoadProperties.taskId, taskId)
        return builder.build().findFirst()
    }

    /**
     * Plain put with no key lookup; id 0 inserts, a set id overwrites.
     */
    fun putDownLoad(entity: DbDownLoad) {
        dbDownload.put(entity)
    }

    /**
     * Alias of putDownLoad.
     */
    fun saveDownload(entity: DbDownLoad) = putDownLoad(entity)

    fun removeDownLoad(id: Long) {
        dbDownload.remove(id)
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  下载 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 视频源 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun findVideoSourceByKey(key: String): DbVideoSource? {
        // Exact, case-sensitive match on key; findFirst returns null when nothing matches.
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return builder.build().findFirst()
    }

    /**
     * Alias of findVideoSourceByKey.
     */
    fun findSourceByKey(key: String) = findVideoSourceByKey(key)

    /**
     * Upsert keyed by key: an existing row keeps its id and gets a fresh updateTime, while a new
     * key has its id forced to 0 so put inserts it with a fresh id.
     */
    fun saveVideoSource(entity: DbVideoSource) {
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.key, entity.key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        if (query.count() > 0) {
            entity.id = query.findFirst()!!.id
            entity.updateTime = TimeUtils.getNowMills()
        } else {
            // Resetting to 0 matters when the entity carries an id from elsewhere (for example
            // another table or an import); without it put would write over whatever row holds that
            // id.
            entity.id = 0
        }
        dbVideoSource.put(entity)
    }

    fun findVideoSourceById(id: Long): DbVideoSource? {
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.id, id)
        return builder.build().findFirst()
    }

    fun removeVideoSourceById(id: Long) {
        dbVideoSource.remove(id)
    }

    /**
     * Active sources first (booleans sort true before false when descending), then higher sort
     * values first, e.g. active sort 5, active sort 2, inactive sort 9.
     */
    fun findVideoSourcesOrdered(): MutableList<DbVideoSource> {
        val builder = dbVideoSource.query()
        builder.orderDesc(DbVideoSourceEntityInfo.isActive)
        builder.orderDesc(DbVideoSourceEntityInfo.sort)
        return builder.build().find()
    }

    fun clearVideoSources() {
        dbVideoSource.removeAll()
    }

    /**
     * Both flags must be true; the result has no ordering.
     */
    fun findEnabledVideoSources(): MutableList<DbVideoSource> {
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.isActive, true)
        builder.equal(DbVideoSourceEntityInfo.enable, true)
        return builder.build().find()
    }

    /**
     * Returns sources that are active, enabled, searchable (stored as 1) and marked for quick
     * search, ordered by sort descending.
     */
    fun findQuickSearchVideoSources(): MutableList<DbVideoSource> {
        // When this preference is true, hidden groups are left in the result; it defaults to
        // false, so they are normally filtered out.
        val browseWatchMode = SPStaticUtils.getBoolean("wbg.video.browse.watch.mode", false)
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.isActive, true)
        builder.equal(DbVideoSourceEntityInfo.enable, true)
        builder.equal(DbVideoSourceEntityInfo.searchable, 1L)
        builder.equal(DbVideoSourceEntityInfo.quickSearch, true)
        // 非浏览模式下排除隐藏的分组
        if (!browseWatchMode) {
            // Each hidden group adds its own notEqual condition, and QueryBuilder joins conditions
            // with AND, so a source is dropped if its group matches any hidden name.
            for (hiddenGroup in GroupFilter.hiddenGroups()) {
                builder.notEqual(DbVideoSourceEntityInfo.group, hiddenGroup, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }
        }
        builder.orderDesc(DbVideoSourceEntityInfo.sort)
        return builder.build().find()
    }

    /**
     * Same base filter as quick search but without the quickSearch flag; an empty group string
     * means every group.
     */
    fun findVideoSourcesByGroup(group: String): MutableList<DbVideoSource> {
        val browseWatchMode = SPStaticUtils.getBoolean("wbg.video.browse.watch.mode", false)
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.isActive, true)
        builder.equal(DbVideoSourceEntityInfo.enable, true)
        builder.equal(DbVideoSourceEntityInfo.searchable, 1L)
        builder.orderDesc(DbVideoSourceEntityInfo.sort)
        // Only a non-empty group narrows the result; with an empty group the hidden-group filter
        // below is the only group condition.
        if (group.isNotEmpty()) {
            builder.equal(DbVideoSourceEntityInfo.group, group, QueryBuilder.StringOrder.CASE_SENSITIVE)
        }
        // 非浏览模式下排除隐藏的分组
        if (!browseWatchMode) {
            for (hiddenGroup in GroupFilter.hiddenGroups()) {
                builder.notEqual(DbVideoSourceEntityInfo.group, hiddenGroup, QueryBuilder.StringOrder.CASE_SENSITIVE)
            }
        }
        return builder.build().find()
    }

    /**
     * Loads the whole table and filters in memory; only rows whose isActive is exactly false are
     * kept.
     */
    fun findDisabledVideoSources(): MutableList<DbVideoSource> {
        val builder = dbVideoSource.query().build()
        val list = builder.find()
        val needDel = list.filter { it.isActive == false }.toMutableList()
        return needDel
    }

    /**
     * Deletes the same rows findDisabledVideoSources returns, in one batch remove.
     */
    fun removeDisabledVideoSources() {
        val builder = dbVideoSource.query().build()
        val b = builder.find().filter {
            it.isActive == false
        }.toList()
        dbVideoSource.remove(b)
    }

    /**
     * For each source, looks up every row with apiType 0 and the same api, keeps the first row the
     * query returns and removes the rest.
     */
    fun removeDuplicateVideoSources() {
        val videoSources = findVideoSourcesOrdered()
        videoSources.forEach {
            val builder = dbVideoSource.query()
            // Only apiType 0 rows are deduplicated by api; sources of other types are never
            // removed here, even when their api repeats.
            builder.equal(DbVideoSourceEntityInfo.apiType, 0)
            builder.equal(DbVideoSourceEntityInfo.api, it.api, QueryBuilder.StringOrder.CASE_SENSITIVE)
            val list = builder.build().find()
            // With three rows sharing an api, subList(1, 3) removes two and leaves one; later loop
            // passes over the same api then find a single row and do nothing.
            if (list.size >= 2) {
                dbVideoSource.remove(list.subList(1, list.size))
            }
        }
    }

    /**
     * Applies the flag to every source imported from one tvbox url.
     */
    fun setVideoSourcesSearchable(tvboxUrl: String, searchable: Boolean) {
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.tvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val find = builder.build().find()
        for (sources in find) {
            // searchable is stored as 1 or 0, matching the 1L comparison in the search queries
            // above.
            sources.searchable = if (searchable) 1 else 0
            // Goes through the key-based upsert, so each row keeps its id and also gets a new
            // updateTime.
            DbRepository.saveVideoSource(sources)
        }
    }

    /**
     * Removes every source tied to one tvbox url, first deleting any local jar file each of them
     * points at, then the rows.
     */
    fun deleteVideoSourcesByTvBoxUrl(tvboxUrl: String) {
        val builder = dbVideoSource.query()
        builder.equal(DbVideoSourceEntityInfo.tvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        for (dbVideoSource in query.find()) {
            if (FileUtils.isFileExists(dbVideoSource.tvboxSiteLocalJar)) {
                FileUtils.delete(dbVideoSource.tvboxSiteLocalJar)
            }
        }
        // The query runs again here; it returns the same rows as the loop above because nothing is
        // removed in between.
        dbVideoSource.remove(query.find())
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  视频源 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 超级源 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun findSuperVideoSourceByKey(key: String): DbSuperVideoSource? {
        // Exact, case-sensitive key match; null when absent.
        val builder = dbSuperVideoSource.query()
        builder.equal(DbSuperVideoSourceEntityInfo.key, key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return builder.build().findFirst()
    }

    fun findSuperVideoSourceById(id: Long): DbSuperVideoSource? {
        val builder = dbSuperVideoSource.query()
        builder.equal(DbSuperVideoSourceEntityInfo.id, id)
        return builder.build().findFirst()
    }

    /**
     * Removes by row id; deleteSuperVideoSource below accepts an Int id and widens it to Long.
     */
    fun removeSuperVideoSource(id: Long) {
        dbSuperVideoSource.remove(id)
    }

    /**
     * Three aliases forwarding to the remove and clear methods of this section.
     */
    fun deleteSuperVideoSource(id: Int) = removeSuperVideoSource(id.toLong())
    fun deleteDisabledSuperVideoSource() = removeDisabledSuperVideoSources()
    fun deleteSuperVideoSources() = clearSuperVideoSources()

    fun clearSuperVideoSources() {
        dbSuperVideoSource.removeAll()
    }

    /**
     * Key-based upsert with the same rules as saveVideoSource: reuse the stored id and refresh
     * updateTime on a match, otherwise force id 0 to insert.
     */
    fun saveSuperVideoSource(entity: DbSuperVideoSource) {
        val builder = dbSuperVideoSource.query()
        builder.equal(DbSuperVideoSourceEntityInfo.key, entity.key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        if (query.count() > 0) {
            entity.id = query.findFirst()!!.id
            entity.updateTime = TimeUtils.getNowMills()
        } else {
            entity.id = 0
        }
        dbSuperVideoSource.put(entity)
    }

    /**
     * Active rows first, then higher sort first, the same order as findVideoSourcesOrdered.
     */
    fun findSuperVideoSources(): MutableList<DbSuperVideoSource> {
        val builder = dbSuperVideoSource.query()
        builder.orderDesc(DbSuperVideoSourceEntityInfo.isActive)
        builder.orderDesc(DbSuperVideoSourceEntityInfo.sort)
        return builder.build().find()
    }

    /**
     * Active and enabled rows, unordered.
     */
    fun findEnabledSuperVideoSources(): MutableList<DbSuperVideoSource> {
        val builder = dbSuperVideoSource.query()
        builder.equal(DbSuperVideoSourceEntityInfo.isActive, true)
        builder.equal(DbSuperVideoSourceEntityInfo.enable, true)
        return builder.build().find()
    }

    /**
     * In-memory filter over the whole table for rows whose isActive is false.
     */
    fun findDisabledSuperVideoSources(): MutableList<DbSuperVideoSource> {
        val builder = dbSuperVideoSource.query().build()
        val list = builder.find()
        val needDel = list.filter { it.isActive == false }.toMutableList()
        return needDel
    }

    /**
     * Batch-removes the rows selected the same way as findDisabledSuperVideoSources.
     */
    fun removeDisabledSuperVideoSources() {
        val builder = dbSuperVideoSource.query().build()
        val b = builder.find().filter {
            it.isActive == false
        }.toList()
        dbSuperVideoSource.remove(b)
    }

    /**
     * Deduplicates by key, unlike video and parse sources, which deduplicate by api; the first row
     * each query returns survives.
     */
    fun removeDuplicateSuperVideoSources() {
        val videoSources = findSuperVideoSources()
        videoSources.forEach {
            val builder = dbSuperVideoSource.query()
            builder.equal(DbSuperVideoSourceEntityInfo.key, it.key, QueryBuilder.StringOrder.CASE_SENSITIVE)
            val find = builder.build().find()
            if (find.size >= 2) {
                dbSuperVideoSource.remove(find.subList(1, find.size))
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  超级源 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 解析源 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun saveParseSource(entity: DbParseSource) {
        val builder = dbParseSource.query()
        builder.equal(DbParseSourceEntityInfo.key, entity.key, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        if (query.count() > 0) {
            entity.id = query.findFirst()!!.id
            entity.updateTime = TimeUtils.getNowMills()
        } else {
            entity.id = 0
        }
        dbParseSource.put(entity)
    }

    /**
     * Active first, then higher sort first.
     */
    fun findParseSourcesOrdered(): MutableList<DbParseSource> {
        val builder = dbParseSource.query()
        builder.orderDesc(DbParseSourceEntityInfo.isActive)
        builder.orderDesc(DbParseSourceEntityInfo.sort)
        return builder.build().find()
    }

    fun clearParseSources() {
        dbParseSource.removeAll()
    }

    /**
     * Four aliases forwarding to the remove and clear methods; the last one clears video sources,
     * not parse sources.
     */
    fun deleteParseSource(entity: DbParseSource) = removeParseSource(entity.id)
    fun deleteDisabledParseSources() = removeDisabledParseSources()
    fun deleteAllParseSources() = clearParseSources()
    fun deleteAllVideoSources() = clearVideoSources()

    fun removeParseSource(id: Long) {
        dbParseSource.remove(id)
    }

    /**
     * Removes every parse source imported from one tvbox url in one batch; unlike the video-source
     * version, no files are touched.
     */
    fun deleteParseSourcesByTvBoxUrl(tvboxUrl: String) {
        val builder = dbParseSource.query()
        builder.equal(DbParseSourceEntityInfo.tvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        dbParseSource.remove(builder.build().find())
    }

    /**
     * Active and enabled parse sources, higher sort first.
     */
    fun findEnabledParseSources(): MutableList<DbParseSource> {
        val builder = dbParseSource.query()
        builder.equal(DbParseSourceEntityInfo.isActive, true)
        builder.equal(DbParseSourceEntityInfo.enable, true)
        builder.orderDesc(DbParseSourceEntityInfo.sort)
        return builder.build().find()
    }

    /**
     * Non-null variant: first() on an empty result throws NoSuchElementException, so callers must
     * be sure the key exists or use getParseSource.
     */
    fun findParseSourceByKey(sourceKey: String): DbParseSource {
        return dbParseSource.query()
            .equal(DbParseSourceEntityInfo.key, sourceKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build().find().first()
    }

    /**
     * Nullable variant of findParseSourceByKey that returns null when the key is missing.
     */
    fun getParseSource(sourceKey: String): DbParseSource? = dbParseSource.query()
        .equal(DbParseSourceEntityInfo.key, sourceKey, QueryBuilder.StringOrder.CASE_SENSITIVE)
        .build().findFirst()

    /**
     * In-memory filter over all parse sources for rows whose isActive is false.
     */
    fun findDisabledParseSources(): MutableList<DbParseSource> {
        val builder = dbParseSource.query().build()
        val list = builder.find()
        val needDel = list.filter { it.isActive == false }.toMutableList()
        return needDel
    }

    fun removeDisabledParseSources() {
        val builder = dbParseSource.query().build()
        val b = builder.find().filter {
            it.isActive == false
        }.toList()
        dbParseSource.remove(b)
    }

    /**
     * Deduplicates parse sources by api with no apiType condition; the first row each query
     * returns survives.
     */
    fun removeDuplicateParseSources() {
        val videoSources = findParseSourcesOrdered()
        videoSources.forEach {
            val builder = dbParseSource.query()
            builder.equal(DbParseSourceEntityInfo.api, it.api, QueryBuilder.StringOrder.CASE_SENSITIVE)
            val find = builder.build().find()
            if (find.size >= 2) {
                dbParseSource.remove(find.subList(1, find.size))
            }
        }
    }

    /**
     * Counts instead of loading rows; true when at least one parse source has exactly this name.
     */
    fun hasParseSourceName(name: String): Boolean {
        val builder = dbParseSource.query()
        builder.equal(DbParseSourceEntityInfo.name, name, QueryBuilder.StringOrder.CASE_SENSITIVE)
        return builder.build().count() > 0
    }

    ////////////////////////////////////////////////////////////////////////
    //////////////////////////////  解析源 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// Tvbox源 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun saveTvBox(entity: DbTvBox) {
        val builder = dbTvBox.query()
        builder.equal(DbTvBoxEntityInfo.url, entity.url, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        if (query.count() > 0) {
            entity.id = query.findFirst()!!.id
            entity.updateTime = TimeUtils.getNowMills()
        } else {
            entity.id = 0
        }
        dbTvBox.put(entity)
    }

    /**
     * Returns one enabled tvbox with no ordering, so when several are enabled which one comes back
     * is not fixed by this query.
     */
    fun findEnabledTvBox(): DbTvBox? {
        val builder = dbTvBox.query()
        builder.equal(DbTvBoxEntityInfo.enable, true)
        return builder.build().findFirst()
    }

    /**
     * All enabled tvboxes, newest createTime first.
     */
    fun findEnabledTvBoxes(): MutableList<DbTvBox> {
        val builder = dbTvBox.query()
        builder.equal(DbTvBoxEntityInfo.enable, true)
        builder.orderDesc(DbTvBoxEntityInfo.createTime)
        return builder.build().find()
    }

    /**
     * Every tvbox with enabled ones first; no ordering within each half.
     */
    fun findTvBoxes(): MutableList<DbTvBox> {
        val builder = dbTvBox.query()
        builder.orderDesc(DbTvBoxEntityInfo.enable)
        return builder.build().find()
    }

    /**
     * Removes the live urls, items and lives imported from one tvbox url, then prunes groups left
     * with no enabled items.
     */
    fun deleteTvBoxContent(tvboxUrl: String) {
        removeLiveUrlsByTvBoxUrl(tvboxUrl)
        removeLiveItemsByTvBoxUrl(tvboxUrl)
        removeLivesByTvBoxUrl(tvboxUrl)
        // Must run after items are removed, since it decides emptiness from the items that remain.
        removeEmptyLiveGroups()
    }

    /**
     * Deletes the local spider file if present, then the row; live content and sources tied to its
     * url are not removed here.
     */
    fun deleteTvBox(entity: DbTvBox) {
        if (FileUtils.isFileExists(entity.localSpiderPath)) {
            FileUtils.delete(entity.localSpiderPath)
        }
        dbTvBox.remove(entity)
    }

    /**
     * Alias that goes through the url-keyed upsert.
     */
    fun putTvBox(entity: DbTvBox) {
        saveTvBox(entity)
    }

    fun findTvBoxByUrl(url: String): DbTvBox? {
        val builder = dbTvBox.query()
        builder.equal(DbTvBoxEntityInfo.url, url, QueryBuilder.StringOrder.CASE_SENSITIVE)
        // Exact, case-sensitive url match; null when no tvbox has this url.
        return builder.build().findFirst()
    }

    /**
     * Does nothing when no tvbox has the url.
     */
    fun deleteTvBoxByUrl(url: String) {
        val findTvBox = findTvBoxByUrl(url)
        findTvBox?.let { deleteTvBox(findTvBox) }
    }

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// Tvbox源 end //////////////////////////////
    ////////////////////////////////////////////////////////////////////////


    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 直播源 start //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    fun hasLiveUrl(url: String): Boolean {
        val builder = dbLiveUrls.query()
        builder.equal(
            DbLiveUrlsProperties.url, url,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        val liveUrlsDb = builder.build().find()
        return liveUrlsDb.isNotEmpty()
    }

    /**
     * Find-or-create keyed by exact group name: a new group is put and returned with the id put
     * assigns, an existing one is returned in place of the argument.
     */
    fun findOrInsertLiveGroup(entity: DbLiveGroup): DbLiveGroup {
        val builder = dbLiveGroup.query()
        builder.equal(
            DbLiveGroupProperties.name, entity.name,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        val liveGroupsDb = builder.build().find()
        if (liveGroupsDb.isEmpty()) {
            dbLiveGroup.put(entity)
            return entity
        } else {
            return liveGroupsDb.first()
        }
    }

    /**
     * Items are matched by name alone, so the same name under another group or live url resolves
     * to the existing row and the passed entity is dropped.
     */
    fun findOrInsertLiveItem(entity: DbLiveItem): DbLiveItem {
        val builder = dbLiveItem.query()
        builder.equal(
            DbLiveItemProperties.name, entity.name,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        val liveItemsDb = builder.build().find()
        if (liveItemsDb.isEmpty()) {
            dbLiveItem.put(entity)
            return entity
        } else {
            return liveItemsDb.first()
        }
    }

    /**
     * Only enabled groups; the group pruning below also goes through this list.
     */
    fun findEnabledLiveGroups(): MutableList<DbLiveGroup> {
        val builder = dbLiveGroup.query()
        builder.equal(DbLiveGroupProperties.enable, true)
        return builder.build().find()
    }

    /**
     * Only enabled items count, so a group whose items are all disabled looks empty to every
     * caller of this method.
     */
    fun findLiveItemsByGroup(groupId: Long): MutableList<DbLiveItem> {
        val builder = dbLiveItem.query()
        builder.equal(DbLiveItemProperties.groupId, groupId)
        builder.equal(DbLiveItemProperties.enable, true)
        return builder.build().find()
    }

    /**
     * Every item from one live url, enabled or not.
     */
    fun findLiveItemsByUrl(liveUrl: String): MutableList<DbLiveItem> {
        val builder = dbLiveItem.query()
        builder.equal(
            DbLiveItemProperties.subLiveUrl, liveUrl,
            QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        return builder.build().find()
    }

    fun findLiveItemById(itemId: Long): DbLiveItem? {
        val builder = dbLiveItem.query()
        builder.equal(DbLiveItemProperties.id, itemId)
        return builder.build().findFirst()
    }

    /**
     * Only enabled urls of the item are returned.
     */
    fun findLiveUrlsByItem(itemId: Long): MutableList<DbLiveUrls> {
        val builder = dbLiveUrls.query()
        builder.equal(DbLiveUrlsProperties.itemId, itemId)
        builder.equal(DbLiveUrlsProperties.enable, true)
        return builder.build().find()
    }

    /**
     * Looks up by subLiveUrl, the address the live list was loaded from.
     */
    fun findLiveByUrl(liveUrl: String): DbLive? {
        val builder = dbLive.query()
        builder.equal(
            DbLiveProperties.subLiveUrl,
            liveUrl, QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        return builder.build().findFirst()
    }

    /**
     * Removes urls, items and the live for one live url, then prunes groups left without enabled
     * items; group pruning must stay last.
     */
    fun deleteLiveContent(liveUrl: String) {
        removeLiveUrlsByUrl(liveUrl)
        removeLiveItemsByUrl(liveUrl)
        removeLiveByUrl(liveUrl)
        removeEmptyLiveGroups()
    }

    fun removeLiveUrlsByUrl(liveUrl: String) {
        val builder = dbLiveUrls.query()
        builder.equal(
            DbLiveUrlsProperties.subLiveUrl,
            liveUrl, QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        // Removes one row at a time; the three removers below share this shape.
        builder.build().find().forEach {
            dbLiveUrls.remove(it)
        }
    }

    fun removeLiveItemsByUrl(liveUrl: String) {
        val builder = dbLiveItem.query()
        builder.equal(
            DbLiveItemProperties.subLiveUrl,
            liveUrl, QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        builder.build().find().forEach {
            dbLiveItem.remove(it)
        }
    }

    fun removeLiveByUrl(liveUrl: String) {
        val builder = dbLive.query()
        builder.equal(
            DbLiveProperties.subLiveUrl,
            liveUrl, QueryBuilder.StringOrder.CASE_SENSITIVE
        )
        builder.build().find().forEach {
            dbLive.remove(it)
        }
    }

    fun findLives(): MutableList<DbLive> {
        val builder = dbLive.query()
        return builder.build().find()
    }

    /**
     * Removes each enabled group that has no enabled items; disabled groups are never checked and
     * so stay.
     */
    fun removeEmptyLiveGroups() {
        val groups = findEnabledLiveGroups()
        groups.forEach {
            val items = findLiveItemsByGroup(it.id)
            if (items.isEmpty()) {
                dbLiveGroup.remove(it)
            }
        }
    }

    /**
     * Removes the group's enabled items and their enabled urls, then the group itself; disabled
     * items and urls are left in their boxes.
     */
    fun removeLiveGroup(id: Long) {
        val items = findLiveItemsByGroup(id)
        items.forEach {
            item->
            val urls = findLiveUrlsByItem(item.id)
            urls.forEach {
                url->
                dbLiveUrls.remove(url)
            }
            dbLiveItem.remove(item)
        }
        dbLiveGroup.remove(id)
    }

    /**
     * Removes the item's enabled urls, then the item itself by id.
     */
    fun removeLiveItem(itemId: Long) {
        val urls = findLiveUrlsByItem(itemId)
        urls.forEach {
            url->
            dbLiveUrls.remove(url)
        }
        dbLiveItem.remove(itemId)
    }

    fun removeLiveUrls(id: Long) {
        dbLiveUrls.remove(id)
    }

    /**
     * Upsert keyed by subLiveUrl with the same id and updateTime rules as the other save methods.
     */
    fun saveLive(entity: DbLive) {
        val builder = dbLive.query()
        builder.equal(DbLiveProperties.subLiveUrl, entity.subLiveUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        if (query.count() > 0) {
            // This local name shadows the dbLive box only inside the if block, so the put below
            // still reaches the box.
            val dbLive = query.findFirst()!!
            entity.id = dbLive.id
            entity.updateTime = TimeUtils.getNowMills()
        } else {
            entity.id = 0
        }
        dbLive.put(entity)
    }

    /**
     * Sets the flag on the live and every item from that url, then recomputes the enable flag of
     * every group.
     */
    fun setLiveEnabled(liveUrl: String, enable: Boolean) {
        val dbLive = findLiveByUrl(liveUrl)
        if (dbLive != null) {
            dbLive.enable = enable
            // Qualified with DbRepository because the local dbLive hides the box field here.
            DbRepository.dbLive.put(dbLive)
        }
        val items = findLiveItemsByUrl(liveUrl)
        items.forEach {
            it.enable = enable
            dbLiveItem.put(it)
        }
        // A group is enabled exactly when it still has an enabled item, e.g. turning off the only
        // live feeding "News" leaves it with zero enabled items and disables it; turning it back
        // on re-enables it.
        dbLiveGroup.all.forEach {
            val itemList = findLiveItemsByGroup(it.id)
            if (itemList.isEmpty()) {
                it.enable = false
            } else {
                it.enable = true
            }
            dbLiveGroup.put(it)
        }
    }

    fun putLiveUrls(entity: DbLiveUrls) {
        dbLiveUrls.put(entity)
    }

    /**
     * Empties all four live boxes; nothing outside them is touched.
     */
    fun clearLiveData() {
        dbLiveUrls.removeAll()
        dbLiveGroup.removeAll()
        dbLiveItem.removeAll()
        dbLive.removeAll()
    }

    /**
     * Removes every live imported from one tvbox url, one row at a time.
     */
    fun removeLivesByTvBoxUrl(tvboxUrl: String) {
        val builder = dbLive.query()
        builder.equal(DbLiveProperties.subTvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        val finds = query.find()
        for (find in finds) {
            dbLive.remove(find)
        }
    }

    /**
     * Removes every live url row imported from one tvbox url.
     */
    fun removeLiveUrlsByTvBoxUrl(tvboxUrl: String) {
        val builder = dbLiveUrls.query()
        builder.equal(DbLiveUrlsProperties.subTvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        val finds = query.find()
        for (find in finds) {
            dbLiveUrls.remove(find)
        }
    }

    /**
     * Removes every live item imported from one tvbox url; groups are pruned separately by the
     * caller.
     */
    fun removeLiveItemsByTvBoxUrl(tvboxUrl: String) {
        val builder = dbLiveItem.query()
        builder.equal(DbLiveItemProperties.subTvboxUrl, tvboxUrl, QueryBuilder.StringOrder.CASE_SENSITIVE)
        val query = builder.build()
        val finds = query.find()
        for (find in finds) {
            dbLiveItem.remove(find)
        }
    }

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 直播源 end ////////////////////////////
    ////////////////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////////////////////////////
    ////////////////////////////// 备份与恢复 //////////////////////////////
    ////////////////////////////////////////////////////////////////////////
    val dbBackup: Box<DbBackup> get() = boxStore.boxFor(DbBackup::class.java)

    /**
     * Whole-table reads used for backup; none apply filters or ordering.
     */
    fun getCollects(): List<DbCollect> = dbCollect.all
    fun getDownloads(): List<DbDownLoad> = dbDownload.all
    fun getAllErrorPlayUrls(): List<DbErrorPlayUrl> = dbErrorPlayUrl.all
    fun getHistories(): List<DbHistory> = dbHistory.all
    fun getLiveGroups(): List<DbLiveGroup> = dbLiveGroup.all
    fun getLiveItems(): List<DbLiveItem> = dbLiveItem.all
    fun getLiveUrls(): List<DbLiveUrls> = dbLiveUrls.all
    fun getSuperVideoSources(): List<DbSuperVideoSource> = dbSuperVideoSource.all

    /**
     * Bulk writes for restore: put keeps each entity's own id, so non-zero ids overwrite rows with
     * the same id and id 0 inserts.
     */
    fun saveCollects(list: List<DbCollect>) = dbCollect.put(list)
    fun saveDownloads(list: List<DbDownLoad>) = dbDownload.put(list)
    fun saveErrorPlayUrls(list: List<DbErrorPlayUrl>) = dbErrorPlayUrl.put(list)
    fun saveHistories(list: List<DbHistory>) = dbHistory.put(list)
    fun saveLives(list: List<DbLive>) = dbLive.put(list)
    fun saveLiveGroups(list: List<DbLiveGroup>) = dbLiveGroup.put(list)
    fun saveLiveItems(list: List<DbLiveItem>) = dbLiveItem.put(list)
    fun saveLiveUrls(list: List<DbLiveUrls>) = dbLiveUrls.put(list)
    fun saveParseSources(list: List<DbParseSource>) = dbParseSource.put(list)
    /**
     * The only bulk write that goes through the key-based upsert, so restored super sources merge
     * with existing ones by key instead of by id.
     */
    fun saveSuperVideoSources(list: List<DbSuperVideoSource>) = list.forEach { saveSuperVideoSource(it) }
    fun saveTvBoxes(list: List<DbTvBox>) = dbTvBox.put(list)
    fun saveVideoSources(list: List<DbVideoSource>) = dbVideoSource.put(list)

    /** 清空所有数据表（备份记录除外） */
    fun clearAll() {
        // Empties every box bound in initDatabase; the backup box is not in the list and is kept.
        listOf(dbHistory, dbCollect, dbDownload, dbVideoSource, dbSuperVideoSource, dbParseSource, dbTvBox,
            dbLive, dbLiveGroup, dbLiveItem, dbLiveUrls, dbErrorPlayUrl).forEach { it.removeAll() }
    }

    /**
     * Insert and update are the same put; whether a row is new depends only on the entity's id.
     */
    fun insertBackup(entity: DbBackup) { dbBackup.put(entity) }
    fun updateBackup(entity: DbBackup) { dbBackup.put(entity) }
    fun getAllBackups(): MutableList<DbBackup> = dbBackup.all
    /**
     * Both delete methods act on the backup box alone.
     */
    fun deleteById(id: Long) { dbBackup.remove(id) }
    fun deleteAll() { dbBackup.removeAll() }
}
