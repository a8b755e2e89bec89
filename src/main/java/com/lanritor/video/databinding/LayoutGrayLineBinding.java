/*
 * Wraps a single view for ViewBinding, where that same view is both the layout root and the gray
 * line that callers read.
 */
package com.lanritor.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGrayLineBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View grayLine;

  public LayoutGrayLineBinding(@NonNull View rootView, @NonNull View grayLine) {
    this.rootView = rootView;
    this.grayLine = grayLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrayLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is passed twice, so grayLine and rootView refer to one object, and no child lookup
    // is done.
    return new LayoutGrayLineBinding(rootView, rootView);
  }

  // the name MyFragment reads the line by
  public View getVGrayLine() { return grayLine; }
}
