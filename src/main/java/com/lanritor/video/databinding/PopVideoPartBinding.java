/*
 * Wraps a LinearLayout-rooted layout with a single RecyclerView child. bind casts the root, looks
 * up rv_content, and returns a binding in which container and rootView are the same object, or
 * throws an error naming the id it could not find.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopVideoPartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView rvContent;

  public PopVideoPartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.container = container;
    this.rvContent = rvContent;
  }

  @NonNull
  public static PopVideoPartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // container is the root cast rather than a looked-up child, so a non-LinearLayout root
      // throws a ClassCastException before the RecyclerView search.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopVideoPartBinding((LinearLayout) rootView, container, rvContent);
    }
    // Only reached through a break, with id still set to rv_content, the one lookup in this
    // method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
