/*
 * Binds a layout rooted at a NestedScrollView. bind looks up an ImageFilterView, a LinearLayout
 * and a RecyclerView by resource ID, in that order, and returns them together with the root. If
 * any lookup fails, it throws with the name of the first ID it did not find. rootView and
 * scrollView hold the same object.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityThemeColorBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageFilterView imageFilter;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityThemeColorBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageFilterView imageFilter, @NonNull LinearLayout container,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageFilter = imageFilter;
    this.container = container;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemeColorBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that lookup's ID and skips the later
    // lookups, so only the first absent view is reported.
    missingId: {
      id = 2131362350;
      ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = 2131363600;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException only after the image and container lookups have both succeeded.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131363969;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityThemeColorBinding((NestedScrollView) rootView, imageFilter, container,
          scrollView, recyclerView);
    }
    // getResourceName converts the numeric ID still held in id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
