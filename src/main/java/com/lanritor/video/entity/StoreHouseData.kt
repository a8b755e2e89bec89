/*
 * Wraps a nullable list of StoreHouse entries for parceling. writeToParcel and the private
 * constructor share one layout, and each entry is written and read by StoreHouse's own parcel
 * code.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class StoreHouseData(
	val storeHouse : List<StoreHouse>?,
) : Parcelable {
	companion object CREATOR : Parcelable.Creator<StoreHouseData> {
		override fun createFromParcel(parcel: Parcel): StoreHouseData {
			return StoreHouseData(parcel)
		}

		override fun newArray(size: Int): Array<StoreHouseData?> {
			return arrayOfNulls(size)
		}
	}

	// Reads the layout written by writeToParcel: presence flag, size, then each item
	private constructor(parcel: Parcel) :
	this(if (parcel.readInt() == 0) null else {
		val size = parcel.readInt()
		val list = ArrayList<StoreHouse>(size)
		for (i in 0 until size) {
			list.add(StoreHouse.CREATOR.createFromParcel(parcel))
		}
		list
	}) {

	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0 flag stands for a null list, so null and empty lists stay distinct: an empty list
		// writes 1 and then a size of 0.
		if(storeHouse == null) parcel.writeInt(0)
		else{
			parcel.writeInt(1)
			parcel.writeInt(storeHouse!!.size)
			storeHouse!!.forEach {
				it.writeToParcel(parcel,flags)
			}
		}
	}
}
