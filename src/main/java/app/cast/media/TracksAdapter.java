/*
 * List adapter that shows MediaTrack rows, each with a label and a radio button, and keeps a
 * single selected position. getView inflates or reuses a row, checks its radio button when its
 * position equals selectedPosition, and registers the adapter as the row's click listener. onClick
 * reads the position back from the radio button's tag, stores it, and refreshes the list so that
 * only that row appears checked.
 */
package app.cast.media;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.MediaTrack;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import res.LayoutIds;
import res.StringIds;
import res.ViewIds;
import com.google.android.gms.common.internal.Preconditions;

public final class TracksAdapter extends ArrayAdapter
 implements View.OnClickListener {
  public final Context context;
  public int selectedPosition;

  public TracksAdapter(Context context,  List trackList, int initialSelectedPosition) {
    super(context, LayoutIds.trackRow,
            trackList == null ? new ArrayList() : trackList);
    this.context = context;
    this.selectedPosition = initialSelectedPosition;
  }

  @Nullable
  public final MediaTrack getSelectedTrack() {
    // A negative position, or one at or past getCount(), such as 3 in a three-row list, gives null
    // instead of an exception.
    return selectedPosition >= 0 && selectedPosition < getCount()
            ? (MediaTrack) getItem(selectedPosition) : null;
  }

  @Override
  public final View getView(int position, @Nullable View row, ViewGroup parent) {
    TrackViewHolder viewHolder;
    // A new row is inflated and gets its holder as its tag; a recycled row already carries that
    // tag from an earlier call.
    if (row == null) {
      LayoutInflater inflater = Preconditions.checkNotNull((LayoutInflater)this.context.getSystemService("layout_inflater"));
      row = inflater.inflate(LayoutIds.trackRow, parent, false);
      viewHolder = new TrackViewHolder(this, row.findViewById(ViewIds.trackText), row.findViewById(ViewIds.trackRadio), null);
      row.setTag(viewHolder);
    } else {
      viewHolder = Preconditions.checkNotNull((TrackViewHolder) row.getTag());
    }

    // The position tag is reset on every bind because a recycled row may have shown another
    // position, and onClick depends on it being current.
    viewHolder.radioButton.setTag(position);
    viewHolder.radioButton.setChecked(selectedPosition == position);
    row.setOnClickListener(this);
    MediaTrack track = Preconditions.checkNotNull((MediaTrack) getItem(position));
    String label = track.getName();
    Locale language = track.getLanguageLocale();
    // Label fallbacks run in order: the track's own label, the fixed label when getSubtype() is 2, the
    // language's display name, then a one-based number. For example, position 0 shows 1.
    if (TextUtils.isEmpty(label)) {
      if (track.getSubtype() == 2) {
        label = context.getString(StringIds.fixedTrackLabel);
      } else if (language != null) {
        label = language.getDisplayLanguage();
        if (TextUtils.isEmpty(label)) {
          label = context.getString(StringIds.numberedTrackLabel, position + 1);
        }
      } else {
        label = context.getString(StringIds.numberedTrackLabel, position + 1);
      }
    }
    viewHolder.textView.setText(label);
    return row;
  }

  @Override
  public final void onClick(View view) {
    // The clicked view is the row, whose tag is its TrackViewHolder; that holder's radio button
    // carries the position set in getView.
    selectedPosition = (Integer) Preconditions.checkNotNull(Preconditions.checkNotNull((TrackViewHolder) view.getTag()).radioButton.getTag());
    // Rebinding every visible row is what unchecks the previously selected radio button.
    notifyDataSetChanged();
  }
}
