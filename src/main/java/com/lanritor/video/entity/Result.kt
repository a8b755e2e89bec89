/*
 * Holds one record that Gson fills from JSON, with @SerializedName mapping keys such as hit_count
 * and v_width onto nullable String properties, and lets the record pass through an Android Parcel.
 * writeToParcel writes all nineteen fields as strings in declaration order.
 * CREATOR.createFromParcel reads them back by position straight into the constructor, so the two
 * sequences must stay aligned. @Keep stops shrinking from removing or renaming the class, whose
 * Gson mapping and CREATOR lookup depend on it.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Result(
    @SerializedName("director") val director: String?,
    @SerializedName("dockey") val dockey: String?,
    @SerializedName("doctype") val doctype: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("emcee") val emcee: String?,
    @SerializedName("hit_count") val hitCount: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("picurl") val picurl: String?,
    @SerializedName("score") val score: String?,
    @SerializedName("shengyou") val shengyou: String?,
    @SerializedName("starring") val starring: String?,
    @SerializedName("style") val style: String?,
    @SerializedName("tiny_url") val tinyUrl: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("v_height") val vHeight: String?,
    @SerializedName("v_picurl") val vPicurl: String?,
    @SerializedName("v_width") val vWidth: String?,
    @SerializedName("year") val year: String?,
    @SerializedName("zone") val zone: String?
) : Parcelable {
    /**
     * Returns 0 because only strings are written and no file descriptors are involved.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it again, so null fields survive the round
     * trip without a separate presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(director)
        parcel.writeString(dockey)
        parcel.writeString(doctype)
        parcel.writeString(duration)
        parcel.writeString(emcee)
        parcel.writeString(hitCount)
        parcel.writeString(name)
        parcel.writeString(picurl)
        parcel.writeString(score)
        parcel.writeString(shengyou)
        parcel.writeString(starring)
        parcel.writeString(style)
        parcel.writeString(tinyUrl)
        parcel.writeString(url)
        parcel.writeString(vHeight)
        parcel.writeString(vPicurl)
        parcel.writeString(vWidth)
        parcel.writeString(year)
        parcel.writeString(zone)
    }

    companion object CREATOR : Parcelable.Creator<Result> {
        override fun createFromParcel(parcel: Parcel): Result {
            // Each readString fills the next constructor parameter, so the read order equals the
            // write order above. A field added in only one place, or in a different position,
            // shifts every later value into the wrong property.
            return Result(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Required by Parcelable.Creator to create typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Result?> {
            return arrayOfNulls(size)
        }
    }
}
