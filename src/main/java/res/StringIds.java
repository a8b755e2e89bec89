package res;

import com.lanritor.video.R;

/** String ids used by app.cast.media.TracksAdapter, from the Cast SDK. */
public final class StringIds {
    public static final int fixedTrackLabel = R.string.cast_tracks_chooser_dialog_closed_captions;
    public static final int numberedTrackLabel = R.string.cast_tracks_chooser_dialog_default_track_name;
}
