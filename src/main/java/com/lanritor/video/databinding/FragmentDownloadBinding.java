/*
 * Binds a layout whose root is itself the RecyclerView, so bind does no id lookup and stores the
 * same object in both fields.
 */
package com.lanritor.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentDownloadBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvDownloadContent;

  public FragmentDownloadBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvDownloadContent) {
    this.rootView = rootView;
    this.rvDownloadContent = rvDownloadContent;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadBinding bind(@NonNull View rootView) {
    // Explicit check because there are no lookups that could fail. Without it, casting null would
    // not throw, and a binding with null fields would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    RecyclerView rvDownloadContent = (RecyclerView) rootView;
    return new FragmentDownloadBinding(rvDownloadContent, rvDownloadContent);
  }
}
