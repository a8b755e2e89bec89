/*
 * Checks that ImageHintsCreator reads ImageHints back from a SafeParcel. It reads them as
 * ImageHints writes itself, and from a hand-built header with an unknown field and a missing one.
 */
package cast

import android.app.Application
import android.os.Parcel
import app.cast.media.ImageHintsCreator
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageHintsCreatorTest {

    private fun read(parcel: Parcel): ImageHints {
        // Writing leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0)
        return ImageHintsCreator().createFromParcel(parcel) as ImageHints
    }

    @Test
    fun readsWhatImageHintsWrites() {
        val parcel = Parcel.obtain()
        ImageHints(1, 320, 180).writeToParcel(parcel, 0)
        val hints = read(parcel)
        assertEquals(listOf(1, 320, 180), listOf(hints.type, hints.widthInPixels, hints.heightInPixels))
    }

    @Test
    fun skipsUnknownFieldsAndLeavesMissingOnesZero() {
        val parcel = Parcel.obtain()
        val start = SafeParcelWriter.beginObjectHeader(parcel)
        // Field 2 holds the type and field 3 the width. Field 9 is unknown and must be skipped,
        // and no height field is written, so height stays 0.
        SafeParcelWriter.writeInt(parcel, 2, 4)
        SafeParcelWriter.writeString(parcel, 9, "extra", false)
        SafeParcelWriter.writeInt(parcel, 3, 64)
        SafeParcelWriter.finishObjectHeader(parcel, start)
        val hints = read(parcel)
        assertEquals(listOf(4, 64, 0), listOf(hints.type, hints.widthInPixels, hints.heightInPixels))
    }
}
