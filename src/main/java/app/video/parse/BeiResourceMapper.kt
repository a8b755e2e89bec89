/*
 * Converts parsed source descriptions from several config formats into database source entities
 * and category data. Each extension function builds a fresh entity, copies or derives its fields,
 * and fills fixed parse types, groups and sort weights that rank sources of each kind. Search and
 * detail URLs are built by appending query strings to the source's api or ext value.
 * toTvBoxCategoryData turns a flat class list into category types plus an optional
 * parent-to-filter map. The BeiResourceMapper object only forwards to these extensions, so callers
 * can use plain function calls.
 */
package app.video.parse

import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.dbentity.DbParseSource
import com.lanritor.video.dbentity.DbSuperVideoSource
import com.lanritor.video.dbentity.DbTvBox
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.BeiWebResourceData
import com.lanritor.video.entity.CatV1DataItem
import com.lanritor.video.entity.CategoryData
import com.lanritor.video.entity.CommonClassCategoryData
import com.lanritor.video.entity.CommonParseSource
import com.lanritor.video.entity.FilterValue
import com.lanritor.video.entity.TvBoxCategoryData
import com.lanritor.video.entity.TvBoxCategoryType
import com.lanritor.video.entity.TvBoxFilter
import com.lanritor.video.entity.ZyVideoSource
import app.bean.ParseBean
import app.bean.SiteBean
import com.od.json.JsonUtils as CollectionFormatter
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Maps v to the first argument and n to the second, with an empty string and false for the rest.
 */
fun FilterValue.toCategoryData(): CategoryData {
    return CategoryData(v, n, "", false)
}

/**
 * Key and name are both taken from name, so two sources with the same name get the same key.
 */
fun CommonParseSource.toDbParseSource():DbParseSource{
    val dbParseSource = DbParseSource()
    dbParseSource.key = name
    dbParseSource.name = name
    dbParseSource.api =url
    return dbParseSource
}

/**
 * tvbox解析转换
 */
fun ParseBean.toTvBoxDbParseSource(tvboxUrl: String):DbParseSource{
    // Same mapping as the common parse source, plus the tvbox config URL passed in by the caller.
    val dbParseSource = DbParseSource()
    dbParseSource.name = this.name
    dbParseSource.key = this.name
    dbParseSource.api = this.url
    dbParseSource.tvboxUrl = tvboxUrl

    return dbParseSource
}

fun ZyVideoSource.zyToDbVideoSource():DbVideoSource{
    val dbVideoSource = DbVideoSource()
    // The key falls back to the name when key is null or empty.
    if (key.isNullOrEmpty()){
        dbVideoSource.key = name
    }else{
        dbVideoSource.key = key
    }

    dbVideoSource.name = "ZY_" + name
    dbVideoSource.api = api
    // Example: an api A gives a search URL of A?wd= and a detail URL of A?ac=videolist&ids=, with
    // the id or keyword appended later.
    dbVideoSource.apiSearch = api + "?wd="
    dbVideoSource.apiSearchParseType = 0
    dbVideoSource.apiSearchParseTemplate = 0
    dbVideoSource.apiDetail = api + "?ac=videolist&ids="
    dbVideoSource.apiDetailParseType = 0
    dbVideoSource.apiDetailParseTemplate = 0
    dbVideoSource.apiDetailParsePlayUrlTemplate = 0
    // A null or empty jiexiUrl is stored as an empty string, so this field is never null.
    if(jiexiUrl.isNullOrEmpty()){
        dbVideoSource.apiDetailJiexiUrl = ""
    }else{
     dbVideoSource.apiDetailJiexiUrl = this.jiexiUrl
    }

    dbVideoSource.isFound = true
    dbVideoSource.group=this.group
    dbVideoSource.sort = 50
    return dbVideoSource
}

fun SiteBean.tvBoxToDbVideoSource(dbTvBox: DbTvBox):DbVideoSource {
    val dbVideoSource = DbVideoSource()
    dbVideoSource.key = this.key
    dbVideoSource.name = this.name
    dbVideoSource.api = api
    // Throws if api is null. If api already carries a query string, parameters are joined with &
    // instead of ?, for example A?x=1 becomes A?x=1&ac=list&wd=.
    if (dbVideoSource.api!!.contains("?")) {
        dbVideoSource.apiSearch = api + "&ac=list&wd="
        dbVideoSource.apiDetail = api + "&ac=detail&ids="
    } else {
        dbVideoSource.apiSearch = api + "?ac=list&wd="
        dbVideoSource.apiDetail = api + "?ac=detail&ids="
    }
    dbVideoSource.searchable = searchable

    // 按站点类型设置解析方式
    when (type) {
        // Site types other than 0, 1 and 3 match no branch and leave the parse types, sort and
        // isFound at the entity defaults.
        0 -> {
            dbVideoSource.apiSearchParseType = 0
            dbVideoSource.apiSearchParseTemplate = 0
            dbVideoSource.apiDetailParseType = 0
            dbVideoSource.sort = 50
            dbVideoSource.isFound = true
        }
        1 -> {
            dbVideoSource.apiSearchParseType = 1
            dbVideoSource.apiSearchParseTemplate = 0
            dbVideoSource.apiDetailParseType = 1
            dbVideoSource.sort = 50
            dbVideoSource.isFound = true
        }
        // Type 3 overwrites the search and detail URLs built above with the bare api, and copies
        // ext. It sorts after types 0 and 1 because its sort value is 70 rather than 50.
        3 -> {
            dbVideoSource.apiSearchParseType =3
            dbVideoSource.apiSearchParseTemplate = 0
            dbVideoSource.apiDetailParseType = 3
            dbVideoSource.sort = 70
            dbVideoSource.isFound = true
            dbVideoSource.tvboxExt = ext
            // Only the text before ";md5;" is kept, so a.jar;md5;abc becomes a.jar. A value that
            // contains md5 without that separator splits into one piece and is kept whole.
            if (jar!=null&&jar!!.isNotEmpty()){
                if (jar!!.contains("md5")){
                    dbVideoSource.tvboxSiteRemoteJar =(jar!!.split(";md5;"))[0]
                }else{
                    dbVideoSource.tvboxSiteRemoteJar = jar
                }

            }
            dbVideoSource.apiSearch = api
            dbVideoSource.apiDetail = api

        }
    }

        // A json: prefix is removed and gives parse type 1, and a parse: prefix is removed and
        // gives type 3. A non-empty playUrl with neither prefix leaves tvBoxParseType unset. A
        // null or empty playUrl copies the site type instead.
        if (this.playUrl != null && this.playUrl!!.length > 0) {
            if (playUrl!!.startsWith("json:")) {
                val jsonUrl = playUrl!!.substring(5)
                dbVideoSource.tvBoxPlayUrl = jsonUrl
                dbVideoSource.tvBoxParseType = 1
            } else if (playUrl!!.startsWith("parse:")) {
                val parseJson = playUrl!!.substring(6)
                dbVideoSource.tvBoxPlayUrl = parseJson
                dbVideoSource.tvBoxParseType = 3
            }
        } else {
            dbVideoSource.tvBoxParseType = type
        }

    dbVideoSource.group="tvbox"
    dbVideoSource.apiType = 1

    // The spider locations come from the owning tvbox entity, so every site converted from one
    // config shares them.
    dbVideoSource.tvboxUrl= dbTvBox.url
    dbVideoSource.tvboxRemoteSpiderUrl= dbTvBox.remoteSpiderUrl
    dbVideoSource.tvboxLocalSpiderPath= dbTvBox.localSpiderPath
    dbVideoSource.tvboxClickSelector= click

    return dbVideoSource
}

fun CatV1DataItem.toDbVideoSource():DbVideoSource{
    val dbVideoSource = DbVideoSource()
    dbVideoSource.key = this.key
    // The name is always prefixed with CAT_, falling back to the key when the name is null or
    // empty.
    if (name == null || name == ""){
        dbVideoSource.name = "CAT_${key}"
    }else{
        dbVideoSource.name = "CAT_${name}"
    }
    dbVideoSource.api = this.ext
    dbVideoSource.apiSearch = "${ext}?wd="
    dbVideoSource.apiSearchParseType = 1
    dbVideoSource.apiSearchParseTemplate = 2
    dbVideoSource.apiDetail = "${ext}?ac=videolist&ids="
    dbVideoSource.apiDetailParseType = 0
    dbVideoSource.apiDetailParseTemplate = 1
    dbVideoSource.apiDetailParsePlayUrlTemplate = 2
    dbVideoSource.group  = "CAT"
    // The check runs on the already-prefixed name. Names containing that marker get sort 90, and
    // all others get 80.
    if(dbVideoSource.name!!.contains("优质")){
        dbVideoSource.sort = 90
    }else{
        dbVideoSource.sort = 80
    }

    dbVideoSource.isFound = true
    // isFound defaults to true and is replaced only by a non-null value on the item.
    if (this.isFound !=null){
        dbVideoSource.isFound = this.isFound
    }
    return dbVideoSource
}

/**
 * Requires searchXpath, its searchUrl and svodXpath, and playerXpath and its xvodXpath to be
 * non-null, or it throws. Rules with no counterpart in the input are set to null.
 */
fun BeiWebResourceData.toDbSuperVideoSource():DbSuperVideoSource{
    val dbSupperVideoSource = DbSuperVideoSource()
    dbSupperVideoSource.key = this.name
    dbSupperVideoSource.name = this.name
    dbSupperVideoSource.icon = null
    dbSupperVideoSource.author = "青禾"
    dbSupperVideoSource.baseUrl = this.url
    dbSupperVideoSource.userAgentType = 1
    // The %s placeholder becomes {wd}, so s?k=%s turns into s?k={wd}.
    dbSupperVideoSource.searchUrl = this.searchXpath!!.searchUrl!!.replace("%s","{wd}")
    dbSupperVideoSource.searchWebview = false
    dbSupperVideoSource.resultParentRule = this.searchXpath.sVodlList
    dbSupperVideoSource.resultPicRule = this.searchXpath.svodXpath!!.img
    dbSupperVideoSource.resultNameRule = this.searchXpath.svodXpath.name
    dbSupperVideoSource.resultDirectorRule = null
    dbSupperVideoSource.resultActorRule = null
    dbSupperVideoSource.resultTypeRule = null
    dbSupperVideoSource.resultStatusRule = this.searchXpath.svodXpath.remarks
    dbSupperVideoSource.resultDesRule = null
    dbSupperVideoSource.detailUrl = this.searchXpath.svodXpath.href
    // Detail pages are loaded in a webview with smart sniffing on, and no inject scripts or smart
    // sniff rule are set.
    dbSupperVideoSource.detailWebview = true
    dbSupperVideoSource.detailBeforeInjectJs = ""
    dbSupperVideoSource.detailAfterInjectJs = ""        //详情后处理脚本
    dbSupperVideoSource.detailPicRule = null
    dbSupperVideoSource.detailNameRule = null
    dbSupperVideoSource.detailTypeRule = null
    dbSupperVideoSource.detailStatusRule = null
    dbSupperVideoSource.detailActorRule = null
    dbSupperVideoSource.detailDirectorRule = null
    dbSupperVideoSource.detailDesRule = null
    dbSupperVideoSource.detailDoubanLinkRule = null
    dbSupperVideoSource.detailPlayLineRule = this.playerXpath!!.vodList
    dbSupperVideoSource.detailPlayLineNameRule = this.playerXpath.vodListName
    dbSupperVideoSource.detailPlayNameRule = this.playerXpath.xvodXpath!!.name
    dbSupperVideoSource.detailPlayUrlRule = this.playerXpath.xvodXpath.href
    dbSupperVideoSource.detailSmartSniffRule = null
    dbSupperVideoSource.detailSmartSniff = true
    dbSupperVideoSource.group = "网页源"
    dbSupperVideoSource.sort = 200
    dbSupperVideoSource.isActive = true

    dbSupperVideoSource.enable = true
    dbSupperVideoSource.note = ""
    return dbSupperVideoSource
}

fun CommonClassCategoryData.toTvBoxCategoryData():TvBoxCategoryData{
    val commonCategoryTypes:MutableList<TvBoxCategoryType> = mutableListOf()
    var filterValues:ArrayList<FilterValue> ? = null
    var map:LinkedHashMap<String, ArrayList<TvBoxFilter>>? =null
    // Requires classX to be non-empty. The first entry alone decides the mode: if it has no
    // typePid, the list is flat, every entry becomes a type, and map stays null.
    if (this.classX?.get(0)!!.typePid.isNullOrEmpty()){
        // 简单分类，没有typePid
        for (classx in this.classX){
            commonCategoryTypes.add(TvBoxCategoryType(classx.typeId!!,classx.typeName!!))
        }
    }else{
        //  复杂分类
        map = LinkedHashMap()
        for (classx in this.classX){
            // Entries with typePid "0" start a new parent and a fresh filterValues list. Every
            // later non-"0" entry is added to the most recent parent, whatever its typePid, so a
            // child listed before any parent throws. Example: A(pid 0), a1, B(pid 0) gives types A
            // and B, and maps A to a filter holding a1 and B to an empty one.
            if (classx.typePid == "0"){
                //父类
                //初始化
                filterValues = arrayListOf()
                val pFilter = arrayListOf<TvBoxFilter>()
                commonCategoryTypes.add(TvBoxCategoryType(classx.typeId!!,classx.typeName!!))
                pFilter.add(TvBoxFilter(classx.typeId!!,classx.typeName!!, filterValues))
                map!![classx.typeId!!] =  pFilter
            }else{
                //子类
                filterValues!!.add(FilterValue(classx.typeName!!,classx.typeId!!))
            }
        }

    }

    // The serialized result is logged at error level, and an equal instance is then built for the
    // return.
    LogUtils.e(
        ("${CollectionFormatter.format(
        TvBoxCategoryData(
    commonCategoryTypes,
    map

        )
        )}")
    );
    return TvBoxCategoryData(commonCategoryTypes,map)
}

/** 转换的对象形式（调用方写 BeiResourceMapper.xxx(a, b)） */
object BeiResourceMapper {
    /**
     * Each pair of names (tvBoxToDbVideoSource and toSource, toTvBoxDbParseSource and toParse)
     * forwards to the same extension.
     */
    fun tvBoxToDbVideoSource(site: SiteBean, dbTvBox: DbTvBox): DbVideoSource = site.tvBoxToDbVideoSource(dbTvBox)
    fun toSource(site: SiteBean, dbTvBox: DbTvBox): DbVideoSource = site.tvBoxToDbVideoSource(dbTvBox)
    fun toTvBoxDbParseSource(parse: ParseBean, tvboxUrl: String): DbParseSource = parse.toTvBoxDbParseSource(tvboxUrl)
    fun toParse(parse: ParseBean, tvboxUrl: String): DbParseSource = parse.toTvBoxDbParseSource(tvboxUrl)
    fun zyToDbVideoSource(source: ZyVideoSource): DbVideoSource = source.zyToDbVideoSource()
    fun toDbVideoSource(item: CatV1DataItem): DbVideoSource = item.toDbVideoSource()
    fun toDbParseSource(source: CommonParseSource): DbParseSource = source.toDbParseSource()
    fun toSuperVideoSource(data: BeiWebResourceData): DbSuperVideoSource = data.toDbSuperVideoSource()
}
