/*
 * Binds the eleven child views of a download list item to typed, non-null fields. bind looks up
 * each id in a fixed order and stops at the first view it cannot find, throwing with that id's
 * resource name. When all are found, it passes them as one array to the private constructor, which
 * casts each by index. The id order in bind and the index order in the constructor must stay in
 * step, so adding a view means extending both at the same position.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

/** Binding of item_downloading, bound on the card the layout is inflated into. */
public final class ItemDownloadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvTimeLeft;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView btnWait;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView btnStop;

  @NonNull
  public final TextView btnResume;

  @NonNull
  public final TextView btnDel;

  /**
   * Slot k of v holds the view found for ids[k] in bind, so ids[0] becomes ivImg and ids[10]
   * becomes btnDel. A view of another type at a slot throws ClassCastException here.
   */
  private ItemDownloadingBinding(@NonNull View rootView, View[] v) {
    this.rootView = rootView;
    this.ivImg = (ImageView) v[0];
    this.tvName = (TextView) v[1];
    this.tvProgress = (TextView) v[2];
    this.tvPercent = (TextView) v[3];
    this.tvTimeLeft = (TextView) v[4];
    this.tvState = (TextView) v[5];
    this.btnWait = (TextView) v[6];
    this.btnStart = (TextView) v[7];
    this.btnStop = (TextView) v[8];
    this.btnResume = (TextView) v[9];
    this.btnDel = (TextView) v[10];
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadingBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.iv_img, R.id.tv_name, R.id.tv_progress, R.id.tv_percent, R.id.tv_time_left, R.id.tv_state, R.id.btn_wait, R.id.btn_start, R.id.btn_stop, R.id.btn_resume, R.id.btn_del};
    View[] v = new View[ids.length];
    for (int k = 0; k < ids.length; k++) {
      // findChildViewById returns null when no view with that id is found, which the next check
      // turns into an exception.
      v[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      if (v[k] == null) {
        // getResourceName gives the full package:type/entry name, so the message says exactly
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ItemDownloadingBinding(rootView, v);
  }
}
