/*
 * Holds one search result entry as parsed from JSON by Gson, with each property bound to its JSON
 * key, and lets it be passed between Android components as a Parcelable. writeToParcel flattens
 * the properties in declaration order, and the CREATOR companion reads them back in that same
 * order. The two sides must always change together: adding, removing or reordering a field on one
 * side only shifts every later read. Nullable numbers carry a leading int flag, strings rely on
 * the parcel's own null handling, and the nested list hands each entry to MovieData's own parcel
 * code.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DoubanSearchDataItem(
    @SerializedName("actorRatings")
    val actorRatings: Int?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("artRatings")
    val artRatings: Int?,
    @SerializedName("createdAt")
    val createdAt: Long?,
    @SerializedName("data")
    val `data`: List<MovieData>?,
    @SerializedName("dateReleased")
    val dateReleased: String?,
    @SerializedName("doubanId")
    val doubanId: String?,
    @SerializedName("doubanRating")
    val doubanRating: String?,
    @SerializedName("doubanVotes")
    val doubanVotes: Int?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("enjoymentRatings")
    val enjoymentRatings: Int?,
    @SerializedName("episodes")
    val episodes: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imdbId")
    val imdbId: String?,
    @SerializedName("imdbRating")
    val imdbRating: String?,
    @SerializedName("imdbVotes")
    val imdbVotes: Int?,
    @SerializedName("originalName")
    val originalName: String?,
    @SerializedName("rottenRating")
    val rottenRating: String?,
    @SerializedName("rottenVotes")
    val rottenVotes: Int?,
    @SerializedName("soundRatings")
    val soundRatings: Int?,
    @SerializedName("storyRatings")
    val storyRatings: Int?,
    @SerializedName("totalSeasons")
    val totalSeasons: Int?,
    @SerializedName("totalVotes")
    val totalVotes: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("updatedAt")
    val updatedAt: Long?,
    @SerializedName("year")
    val year: String?
) : Parcelable {

    // Returns 0 because nothing written below is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every property in constructor order, and createFromParcel must read exactly the same
    // sequence of values and types.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is written as a presence flag followed by the value. For example,
        // actorRatings = 7 writes the ints 1 and 7, while null writes only 0, which reads back as
        // null.
        if (actorRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(actorRatings)
        }
        // writeString accepts null directly, so String fields need no separate flag.
        parcel.writeString(alias)
        if (artRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(artRatings)
        }
        // createdAt and updatedAt use writeLong after the flag, matching readLong on the read
        // side. Pairing writeInt with readLong here would misalign every later field.
        if (createdAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        }
        // The list is written as a flag, then its size, then each entry in order. A two-entry list
        // writes 1, 2, entry one, entry two, while an empty list writes 1, 0 and so stays distinct
        // from null, which writes 0. Each MovieData must write exactly what its CREATOR later
        // consumes, or every field after data reads out of step.
        if (this.`data` == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.`data`.size)
            for (item in this.`data`) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(dateReleased)
        parcel.writeString(doubanId)
        parcel.writeString(doubanRating)
        if (doubanVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(doubanVotes)
        }
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(duration)
        }
        if (enjoymentRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(enjoymentRatings)
        }
        if (episodes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(episodes)
        }
        parcel.writeString(id)
        parcel.writeString(imdbId)
        parcel.writeString(imdbRating)
        if (imdbVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(imdbVotes)
        }
        parcel.writeString(originalName)
        parcel.writeString(rottenRating)
        if (rottenVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rottenVotes)
        }
        if (soundRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(soundRatings)
        }
        if (storyRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(storyRatings)
        }
        if (totalSeasons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalSeasons)
        }
        if (totalVotes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalVotes)
        }
        parcel.writeString(type)
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
        parcel.writeString(year)
    }

    // Named CREATOR so the platform finds it as the static CREATOR field when unparceling this
    // class.
    companion object CREATOR : Parcelable.Creator<DoubanSearchDataItem> {
        override fun createFromParcel(parcel: Parcel): DoubanSearchDataItem {
            // Each flagged read takes the flag first and reads the value only when the flag is
            // non-zero, mirroring the writer. Because the if condition is evaluated before the
            // branch, the two reads happen in wire order.
            val actorRatings: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val alias: String? = parcel.readString()
            val artRatings: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val createdAt: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            // Reads the count, presizes an ArrayList to it, and rebuilds the entries through
            // MovieData.CREATOR. A count of 0 yields an empty list, not null.
            val `data`: ArrayList<MovieData>? = if (parcel.readInt() == 0) null else {
                val count = parcel.readInt()
                val list = ArrayList<MovieData>(count)
                for (i in 0 until count) {
                    list.add(MovieData.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val dateReleased: String? = parcel.readString()
            val doubanId: String? = parcel.readString()
            val doubanRating: String? = parcel.readString()
            val doubanVotes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val duration: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val enjoymentRatings: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val episodes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val id: String? = parcel.readString()
            val imdbId: String? = parcel.readString()
            val imdbRating: String? = parcel.readString()
            val imdbVotes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val originalName: String? = parcel.readString()
            val rottenRating: String? = parcel.readString()
            val rottenVotes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val soundRatings: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val storyRatings: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalSeasons: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val totalVotes: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val type: String? = parcel.readString()
            val updatedAt: Long? = if (parcel.readInt() == 0) null else parcel.readLong()
            val year: String? = parcel.readString()
            // Uses named arguments, so each local maps to its property by name even though the
            // values were read in wire order.
            return DoubanSearchDataItem(
                actorRatings = actorRatings,
                alias = alias,
                artRatings = artRatings,
                createdAt = createdAt,
                `data` = `data`,
                dateReleased = dateReleased,
                doubanId = doubanId,
                doubanRating = doubanRating,
                doubanVotes = doubanVotes,
                duration = duration,
                enjoymentRatings = enjoymentRatings,
                episodes = episodes,
                id = id,
                imdbId = imdbId,
                imdbRating = imdbRating,
                imdbVotes = imdbVotes,
                originalName = originalName,
                rottenRating = rottenRating,
                rottenVotes = rottenVotes,
                soundRatings = soundRatings,
                storyRatings = storyRatings,
                totalSeasons = totalSeasons,
                totalVotes = totalVotes,
                type = type,
                updatedAt = updatedAt,
                year = year
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the parcel machinery
         * then fills when it unparcels arrays of this type.
         */
        override fun newArray(size: Int): Array<DoubanSearchDataItem?> {
            return arrayOfNulls(size)
        }
    }
}
