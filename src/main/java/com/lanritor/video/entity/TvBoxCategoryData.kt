/*
 * Holds a list of category types and a map of filter lists keyed by string, and flattens both into
 * a Parcel by hand. writeToParcel and createFromParcel walk the same layout: a presence flag, a
 * count, then each element through its own writeToParcel or CREATOR. Nothing in the parcel is
 * labelled, so order matters throughout.
 */
package com.lanritor.video.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TvBoxCategoryData(
    val `class`: List<TvBoxCategoryType>?, val filters: Map<String, ArrayList<TvBoxFilter>>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable collections are prefixed with a presence flag, then their size
        val types = `class`
        if (types == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(types.size)
            for (type in types) {
                type.writeToParcel(parcel, flags)
            }
        }
        val filterMap = filters
        if (filterMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterMap.size)
            // Each entry is laid out as key, list size, then each filter. For filters {"1": [a,
            // b]}, the map section holds 1, 1, "1", 2, a, b.
            for ((key, value) in filterMap) {
                parcel.writeString(key)
                parcel.writeInt(value.size)
                for (filter in value) {
                    filter.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TvBoxCategoryData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TvBoxCategoryData {
            var types: ArrayList<TvBoxCategoryType>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                types = ArrayList(size)
                for (i in 0 until size) {
                    types.add(TvBoxCategoryType.CREATOR.createFromParcel(parcel))
                }
            }
            var filterMap: LinkedHashMap<String?, ArrayList<TvBoxFilter>>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A LinkedHashMap keeps entries in the order they were read, which is the order
                // the writer iterated them.
                filterMap = LinkedHashMap(size)
                for (i in 0 until size) {
                    val key = parcel.readString()
                    val count = parcel.readInt()
                    val list = ArrayList<TvBoxFilter>(count)
                    for (j in 0 until count) {
                        list.add(TvBoxFilter.CREATOR.createFromParcel(parcel))
                    }
                    filterMap[key] = list
                }
            }
            // The unchecked cast only relabels the key type, since keys written by writeToParcel
            // come from non-null Strings.
            return TvBoxCategoryData(types, filterMap as Map<String, ArrayList<TvBoxFilter>>?)
        }

        override fun newArray(size: Int): Array<TvBoxCategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
