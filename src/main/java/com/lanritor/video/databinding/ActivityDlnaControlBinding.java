/*
 * Binds a LinearLayout root to three required children: an ImageView (iv_cast_pause), a SeekBar
 * (sb_cast_seekbar) and a TextView (tv_cast_position). bind resolves them in that order and throws
 * NullPointerException naming the first id that is absent, so once one lookup fails the later ids
 * are never checked. The root is not found by id but cast and stored twice, as rootView and
 * llControl.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivityDlnaControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCastPause;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final SeekBar sbCastSeekbar;

  @NonNull
  public final TextView tvCastPosition;

  public ActivityDlnaControlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCastPause,
      @NonNull LinearLayout llControl, @NonNull SeekBar sbCastSeekbar,
      @NonNull TextView tvCastPosition) {
    this.rootView = rootView;
    this.ivCastPause = ivCastPause;
    this.llControl = llControl;
    this.sbCastSeekbar = sbCastSeekbar;
    this.tvCastPosition = tvCastPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaControlBinding bind(@NonNull View rootView) {
    ImageView ivCastPause = ViewBindings.findChildViewById(rootView, R.id.iv_cast_pause);
    if (ivCastPause == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_cast_pause)));
    }

    // llControl comes from casting the root itself; because this sits after the iv_cast_pause
    // check, a missing iv_cast_pause is reported before a wrong root class.
    LinearLayout llControl = (LinearLayout) rootView;

    SeekBar sbCastSeekbar = ViewBindings.findChildViewById(rootView, R.id.sb_cast_seekbar);
    if (sbCastSeekbar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sb_cast_seekbar)));
    }

    TextView tvCastPosition = ViewBindings.findChildViewById(rootView, R.id.tv_cast_position);
    if (tvCastPosition == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_cast_position)));
    }

    // The cast root fills both the first and third arguments, making rootView and llControl the
    // same object.
    return new ActivityDlnaControlBinding(llControl, ivCastPause, llControl,
        sbCastSeekbar, tvCastPosition);
  }
}
