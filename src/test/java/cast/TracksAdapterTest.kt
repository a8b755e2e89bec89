/*
 * Checks that TracksAdapter labels each track from its name, its captions subtype, its language or
 * its position. It also checks that the selected index has its radio checked, that a row click
 * moves the selection, and that an index outside the list gives no selection.
 */
package cast

import android.app.Application
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import app.cast.media.TracksAdapter
import com.google.android.gms.cast.MediaTrack
import com.lanritor.video.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TracksAdapterTest {

    private fun track(id: Long, name: String? = null, language: String? = null, subtype: Int = MediaTrack.SUBTYPE_NONE) =
        MediaTrack.Builder(id, MediaTrack.TYPE_TEXT).setName(name).setLanguage(language).setSubtype(subtype).build()

    @Test
    fun listsTrackLabelsAndReportsTheClickedSelection() {
        val context = RuntimeEnvironment.getApplication()
        val tracks = listOf(
            track(1, name = "English"),
            track(2, subtype = MediaTrack.SUBTYPE_CAPTIONS),
            track(3, language = "fr"),
            track(4),
        )
        // The last argument sets the starting selection by index, here the captions track.
        val adapter = TracksAdapter(context, tracks, 1)
        val parent = FrameLayout(context)
        assertSame(tracks[1], adapter.selectedTrack)

        // Each row is made without a view to reuse, one per track.
        val rows = tracks.indices.map { adapter.getView(it, null, parent) }
        val labels = rows.map { it.findViewById<TextView>(R.id.text).text.toString() }
        // own name, fixed captions label, language name, then the one-based number
        assertEquals(listOf("English", "Closed Captions", Locale.forLanguageTag("fr").displayLanguage, "Track 4"), labels)
        assertTrue(rows[1].findViewById<RadioButton>(R.id.radio).isChecked)

        rows[2].performClick()
        assertSame(tracks[2], adapter.selectedTrack)
        // Passing the clicked row back as the reusable view shows its radio checked after the
        // click.
        assertTrue(adapter.getView(2, rows[2], parent).findViewById<RadioButton>(R.id.radio).isChecked)
    }

    @Test
    fun outOfRangeSelectionMeansNoTrack() {
        // A null list with index -1 leaves no selected track rather than throwing.
        assertNull(TracksAdapter(RuntimeEnvironment.getApplication(), null, -1).selectedTrack)
    }
}
