/*
 * Wraps a layout whose root is a LinearLayout and that needs no child lookups: bind only checks
 * and casts the root, so root and container refer to the same view.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySourceSquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  public ActivitySourceSquareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.root = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySourceSquareBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    LinearLayout container = (LinearLayout) rootView;

    return new ActivitySourceSquareBinding((LinearLayout) rootView, container);
  }
}
