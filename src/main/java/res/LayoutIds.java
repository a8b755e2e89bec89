package res;

import com.lanritor.video.R;

/** Layout ids used by app.cast.media.TracksAdapter: the Cast SDK's own track row. */
public final class LayoutIds {
    public static final int trackRow = R.layout.cast_tracks_chooser_dialog_row_layout;
}
