/*
 * Converts three kinds of fetched listing data into a common VideoDetail list. Each mapper copies
 * the fields its source offers and fills tags with the fixed value "placehold". toVideoDetails
 * picks the mapper from the runtime type, and the parse functions wrap the mappers for callers
 * that need a mutable list or null-tolerant input.
 */
package douban.fetch

import com.lanritor.video.entity.SogouData
import com.lanritor.video.entity.Subject
import com.lanritor.video.entity.SubjectCollectionItem
import com.lanritor.video.entity.VideoDetail

object VideoListParser {
    fun toVideoDetails(any: Any?): List<VideoDetail> {
        return when (any) {
            is SogouData -> fromSogouData(any)

            is MutableList<*> -> {
                // Only the first element is type-checked, so an empty list, or one starting with
                // another type, yields an empty result.
                if (any.isNotEmpty() && any.first() is SubjectCollectionItem)
                    fromCollectionItems(any as MutableList<SubjectCollectionItem>)
                else
                    arrayListOf()
            }

            else -> arrayListOf()
        }
    }

    fun fromSubjects(subjects: List<Subject>): List<VideoDetail> {
        return subjects.map { e ->
            VideoDetail(
                name = e.title,
                pic = e.cover,
                score = e.rate,
                status = e.episodesInfo,
                tags = "placehold"
            )
        }
    }

    /**
     * director and actor take the toString form of the source fields, and the cover maps through
     * its url when present.
     */
    fun fromCollectionItems(list: List<SubjectCollectionItem>): List<VideoDetail> {
        return list.map { e ->
            VideoDetail(
                name = e.title,
                des = e.info,
                year = e.year,
                director = e.directors.toString(),
                actor = e.actors.toString(),
                pic = e.cover?.url,
                score = e.rating?.value.toString(),
                doubanId = e.id,
                tags = "placehold"
            )
        }
    }

    /**
     * A null listData or results yields an empty list instead of null.
     */
    fun fromSogouData(sogouData: SogouData): List<VideoDetail> {
        return sogouData.listData?.results?.map { e ->
            VideoDetail(
                name = e.name,
                des = e.style,
                year = e.year,
                director = e.director,
                actor = e.starring,
                area = e.zone,
                pic = e.vPicurl,
                score = e.score,
                tags = "placehold"
            )
        } ?: arrayListOf()
    }

    fun parseSubjects(subjects: List<Subject>): MutableList<VideoDetail> = fromSubjects(subjects).toMutableList()

    /**
     * A null list and null entries are both dropped before mapping, so the result never contains
     * nulls.
     */
    fun parseCollectionItems(list: List<SubjectCollectionItem?>?): MutableList<VideoDetail> =
        fromCollectionItems(list.orEmpty().filterNotNull()).toMutableList()

    fun parse(sogouData: SogouData): List<VideoDetail> = fromSogouData(sogouData)
}
