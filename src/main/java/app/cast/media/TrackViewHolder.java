/*
 * Holds one track row's label TextView and RadioButton so TracksAdapter can reuse a row without
 * looking them up again; only those two arguments are stored.
 */
package app.cast.media;

import android.widget.RadioButton;
import android.widget.TextView;

public final class TrackViewHolder {
  public final TextView textView;
  public final RadioButton radioButton;

  public TrackViewHolder(TracksAdapter adapter, TextView textView, RadioButton radioButton, TrackViewHolderFactory factory) {
    this.textView = textView;
    this.radioButton = radioButton;
  }
}
