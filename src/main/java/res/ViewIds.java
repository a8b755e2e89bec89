package res;

import com.lanritor.video.R;

/** View ids of the track row used by app.cast.media.TracksAdapter. */
public final class ViewIds {
    public static final int trackText = R.id.text;
    public static final int trackRadio = R.id.radio;
}
