package res;

import com.lanritor.video.R;

/** View ids of the track row used by app.cast.media.TracksAdapter (G47). */
public final class ViewIds {
    public static final int trackText = R.id.text;
    public static final int trackRadio = R.id.radio;
}
