/*
 * Carries one subject record whose JSON keys are mapped through Gson's SerializedName names, and
 * parcels it by hand. Nullable ints and booleans are written as a presence int followed by the
 * value, with booleans stored as 1 or 0. The nested rating sits behind its own flag.
 * createFromParcel must read the fields in exactly the order writeToParcel writes them.
 */
package com.lanritor.video.entity

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class Subject(
	@SerializedName("cover")
	val cover: String?,
	@SerializedName("cover_x")
	val coverX: Int?,
	@SerializedName("cover_y")
	val coverY: Int?,
	@SerializedName("episodes_info")
	val episodesInfo: String?,
	@SerializedName("id")
	val id: String?,
	@SerializedName("is_new")
	val isNew: Boolean?,
	@SerializedName("playable")
	val playable: Boolean?,
	@SerializedName("rate")
	val rate: String?,
	@SerializedName("rating")
	val rating: Rating?,
	@SerializedName("title")
	val title: String?,
	@SerializedName("url")
	val url: String?
): Parcelable {
	companion object CREATOR : Parcelable.Creator<Subject> {
		override fun createFromParcel(parcel: Parcel): Subject {
			// Arguments are evaluated left to right, so each read consumes the next value in
			// writeToParcel's order; reordering any argument shifts every later field.
			return Subject(
				parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				if(parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
			parcel.readString(),
				if(parcel.readInt() == 0) null else parcel.readInt() != 0,
				if(parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if(parcel.readInt() != 0) Rating.CREATOR.createFromParcel(parcel) else null,
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Subject?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(cover)
		if(coverX == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(coverX)
		}
		if(coverY == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(coverY)
		}
		parcel.writeString(episodesInfo)
		parcel.writeString(id)
		// For example, isNew = false writes 1 then 0, and reads back as false rather than null.
		if(isNew == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(if(isNew) 1 else 0)
		}
		if(playable == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			parcel.writeInt(if(playable) 1 else 0)
		}
		parcel.writeString(rate)
		// Rating's own fields follow the 1 flag inline and are read back by Rating.CREATOR.
		if(rating == null) parcel.writeInt(0) else{
			parcel.writeInt(1)
			rating.writeToParcel(parcel,flags)
		}
		parcel.writeString(title)
		parcel.writeString(url)
	}

	override fun describeContents(): Int {
		return 0
	}
}
