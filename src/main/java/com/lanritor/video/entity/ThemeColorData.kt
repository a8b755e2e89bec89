/*
 * Parcelable theme colour option with a nullable colour value and name, plus a selection flag that
 * defaults to false.
 */
package com.lanritor.video.entity

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class ThemeColorData(var color: Int? = null, var colorName: String? = null, var sel: Boolean? = false) :
    Parcelable {
}
