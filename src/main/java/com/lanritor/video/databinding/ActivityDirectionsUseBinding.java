/*
 * Wraps a layout rooted in a LinearLayout plus the required InertiaScrollTextView tv_content; bind
 * resolves that child and reuses the root for both the rootView and container fields.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;
import com.lanritor.video.ui.view.textview.InertiaScrollTextView;

public final class ActivityDirectionsUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final InertiaScrollTextView tvContent;

  public ActivityDirectionsUseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull InertiaScrollTextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDirectionsUseBinding bind(@NonNull View rootView) {
    // Searches below rootView for tv_content; on null it throws NullPointerException whose message
    // carries the resource name of the id.
    InertiaScrollTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
    if (tvContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_content)));
    }

    // Both LinearLayout arguments are the same cast root, so container == rootView for any binding
    // made here; a non-LinearLayout root throws ClassCastException.
    return new ActivityDirectionsUseBinding((LinearLayout) rootView, (LinearLayout) rootView, tvContent);
  }
}
