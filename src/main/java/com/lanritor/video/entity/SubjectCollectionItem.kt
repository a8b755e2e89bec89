/*
 * Holds one subject record that Gson fills from JSON, with each field mapped from a snake_case key
 * and every field nullable, so missing keys become null. The record can also be passed between
 * Android components as a Parcelable. writeToParcel writes the seventeen fields in declaration
 * order, and CREATOR.createFromParcel reads them back in that same order into the constructor. A
 * parcel holds no field names, so any field change must update both methods together.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubjectCollectionItem(
    @SerializedName("actions")
    val actions: List<String?>?,
    @SerializedName("actors")
    val actors: List<String?>?,
    @SerializedName("card_subtitle")
    val cardSubtitle: String?,
    @SerializedName("cover")
    val cover: Cover?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("directors")
    val directors: List<String?>?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("info")
    val info: String?,
    @SerializedName("original_title")
    val originalTitle: String?,
    @SerializedName("rating")
    val rating: Rating?,
    @SerializedName("release_date")
    val releaseDate: String?,
    @SerializedName("subtype")
    val subtype: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("uri")
    val uri: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("year")
    val year: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a length of -1 and comes back as null from
        // createStringArrayList, so null and empty lists stay distinct.
        parcel.writeStringList(actions)
        parcel.writeStringList(actors)
        parcel.writeString(cardSubtitle)
        // Nullable parcelables are prefixed with a presence flag
        if (cover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Cover's fields are written inline after the flag, with no class name, which is why
            // the reader calls Cover.CREATOR directly.
            cover.writeToParcel(parcel, flags)
        }
        parcel.writeString(description)
        parcel.writeStringList(directors)
        parcel.writeString(id)
        parcel.writeString(info)
        parcel.writeString(originalTitle)
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rating.writeToParcel(parcel, flags)
        }
        parcel.writeString(releaseDate)
        parcel.writeString(subtype)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(uri)
        parcel.writeString(url)
        parcel.writeString(year)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SubjectCollectionItem> {
        /**
         * Reads in exactly the order writeToParcel wrote. A flag of 0 gives a null cover or
         * rating, and any other value parses the nested object that follows.
         */
        override fun createFromParcel(parcel: Parcel): SubjectCollectionItem {
            return SubjectCollectionItem(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Cover.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Rating.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubjectCollectionItem?> {
            return arrayOfNulls(size)
        }
    }
}
