/*
 * Holds a source name and URL and parcels them as two strings, written by writeToParcel and read
 * back in the same order by the private constructor.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoreHouse(
	val sourceName: String,
	val sourceUrl: String
):Parcelable {
	companion object CREATOR : Parcelable.Creator<StoreHouse> {
		override fun createFromParcel(parcel: Parcel): StoreHouse {
			return StoreHouse(parcel)
		}

		override fun newArray(size: Int): Array<StoreHouse?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * A null string in the parcel makes the non-null assertion throw.
	 */
	private constructor(parcel: Parcel) :
	this(parcel.readString()!!,parcel.readString()!!) {

	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(sourceName)
		parcel.writeString(sourceUrl)
	}
}
