/*
 * Binds a layout of four RecyclerViews under a LinearLayout root. bind() looks them up by id in a
 * loop and throws on the first one missing, and the private constructor copies the array into
 * named fields by index.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class FragmentVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTx;

  @NonNull
  public final RecyclerView rvBili;

  @NonNull
  public final RecyclerView rvYouku;

  @NonNull
  public final RecyclerView rvAqy;

  /**
   * The array order must match the ids in bind(): index 0 goes to rvTx, then rvBili, rvYouku, and
   * 3 to rvAqy.
   */
  private FragmentVipBinding(@NonNull LinearLayout rootView, RecyclerView[] rv) {
    this.rootView = rootView;
    this.rvTx = rv[0];
    this.rvBili = rv[1];
    this.rvYouku = rv[2];
    this.rvAqy = rv[3];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.rv_tx, R.id.rv_bili, R.id.rv_youku, R.id.rv_aqy};
    RecyclerView[] rv = new RecyclerView[ids.length];
    for (int k = 0; k < ids.length; k++) {
      rv[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      // The error is thrown inside the loop, with ids[k] naming the view not found, so later ids
      // are not searched.
      if (rv[k] == null) {
        String missingId = rootView.getResources().getResourceName(ids[k]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new FragmentVipBinding((LinearLayout) rootView, rv);
  }
}
