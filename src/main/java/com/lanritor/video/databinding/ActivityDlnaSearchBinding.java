/*
 * Binds a LinearLayout root holding a ProgressBar (pb_searching) and a RecyclerView (rv_device).
 * bind looks both up in that order, throwing NullPointerException with the id's resource name for
 * the first one missing, and then casts the root for use as both rootView and container.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivityDlnaSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar pbSearching;

  @NonNull
  public final RecyclerView rvDevice;

  public ActivityDlnaSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ProgressBar pbSearching,
      @NonNull RecyclerView rvDevice) {
    this.rootView = rootView;
    this.container = container;
    this.pbSearching = pbSearching;
    this.rvDevice = rvDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDlnaSearchBinding bind(@NonNull View rootView) {
    // findChildViewById is generic, so the assignment casts the found view; a view with this id
    // that is not a ProgressBar throws ClassCastException.
    ProgressBar pbSearching = ViewBindings.findChildViewById(rootView, R.id.pb_searching);
    if (pbSearching == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.pb_searching)));
    }

    RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, R.id.rv_device);
    if (rvDevice == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rv_device)));
    }

    // The root is cast only here, after both lookups pass, and is passed twice so container and
    // rootView are one object.
    return new ActivityDlnaSearchBinding((LinearLayout) rootView, (LinearLayout) rootView, pbSearching,
        rvDevice);
  }
}
