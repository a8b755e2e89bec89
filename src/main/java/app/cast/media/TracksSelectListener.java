/*
 * Dialog click handler that, whichever button was pressed, passes the fragment and both adapters,
 * audio first and text second, to TracksChooserDialogFragment.i. Because the adapters are
 * references, i sees whatever selectedPosition each one holds at click time.
 */
package app.cast.media;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

public final class TracksSelectListener implements DialogInterface.OnClickListener {
  public final TracksChooserDialogFragment fragment;
  public final TracksAdapter audioAdapter;
  public final TracksAdapter textAdapter;

  public TracksSelectListener(
      TracksChooserDialogFragment fragment, TracksAdapter audioAdapter, TracksAdapter textAdapter) {
    this.fragment = fragment;
    this.audioAdapter = audioAdapter;
    this.textAdapter = textAdapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    TracksChooserDialogFragment.i(fragment, audioAdapter, textAdapter);
  }
}
