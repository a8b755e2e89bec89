/*
 * Dialog click handler that, for its fragment, calls cancel on whatever
 * TracksChooserDialogFragment.g returns, whichever button was clicked.
 */
package app.cast.media;

import android.content.DialogInterface;

import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;

public final class CancelClickListener implements DialogInterface.OnClickListener {
  public final TracksChooserDialogFragment fragment;

  public CancelClickListener(TracksChooserDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // When g returns null, neither cancel nor h runs. Otherwise g is called twice, once for the
    // check and once for the cancel, and then h receives null.
    if (TracksChooserDialogFragment.g(fragment) != null) {
      TracksChooserDialogFragment.g(fragment).cancel();
      TracksChooserDialogFragment.h(fragment, null);
    }
  }
}
