/*
 * Binds a LinearLayout-rooted panel with two AppCompatSeekBars and two TextViews, so the start and
 * end controls can be reached as fields. bind casts the root first, then looks up the end seek
 * bar, the start seek bar and the two text views in that order. The first missing child leaves the
 * labeled block, and its id is named in the thrown exception.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopVideoSkipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatSeekBar sbEnd;

  @NonNull
  public final AppCompatSeekBar sbStart;

  @NonNull
  public final TextView tvSkipEnd;

  @NonNull
  public final TextView tvSkipStart;

  public PopVideoSkipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatSeekBar sbEnd, @NonNull AppCompatSeekBar sbStart,
      @NonNull TextView tvSkipEnd, @NonNull TextView tvSkipStart) {
    this.rootView = rootView;
    this.container = container;
    this.sbEnd = sbEnd;
    this.sbStart = sbStart;
    this.tvSkipEnd = tvSkipEnd;
    this.tvSkipStart = tvSkipStart;
  }

  @NonNull
  public static PopVideoSkipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The root serves as container, so the cast runs before any lookup and a wrong root type
      // fails before a missing-child check can.
      LinearLayout container = (LinearLayout) rootView;

      // The end seek bar is looked up before the start one, so a layout missing both reports
      // sb_end.
      id = R.id.sb_end;
      AppCompatSeekBar sbEnd = ViewBindings.findChildViewById(rootView, id);
      if (sbEnd == null) {
        break missingId;
      }

      id = R.id.sb_start;
      AppCompatSeekBar sbStart = ViewBindings.findChildViewById(rootView, id);
      if (sbStart == null) {
        break missingId;
      }

      id = R.id.tv_skip_end;
      TextView tvSkipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipEnd == null) {
        break missingId;
      }

      // The final check; reaching the return below means all four children exist in the root's
      // hierarchy.
      id = R.id.tv_skip_start;
      TextView tvSkipStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipStart == null) {
        break missingId;
      }

      return new PopVideoSkipBinding((LinearLayout) rootView, container, sbEnd, sbStart, tvSkipEnd,
          tvSkipStart);
    }
    // id holds whichever lookup returned null, for example R.id.tv_skip_end when only that text
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
