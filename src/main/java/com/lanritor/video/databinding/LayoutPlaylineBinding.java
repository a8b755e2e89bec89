/*
 * Binds an inflated play-line layout to typed fields. bind looks up six children of the given root
 * by resource id and, if all exist, builds the binding with the root cast to LinearLayout. The
 * fields are final and set once in the constructor, so a binding reflects the view tree at bind
 * time. A missing child stops the lookup at the first gap and raises a NullPointerException naming
 * that id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class LayoutPlaylineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  @NonNull
  public final LinearLayout llSelMore;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final RecyclerView rvPart;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvSort;

  public LayoutPlaylineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llSelMore, @NonNull LinearLayout llSort, @NonNull RecyclerView rvPart,
      @NonNull TextView tvLineName, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSort = ivSort;
    this.llSelMore = llSelMore;
    this.llSort = llSort;
    this.rvPart = rvPart;
    this.tvLineName = tvLineName;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlaylineBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each search, so after a break it names
    // the child that was not found.
    int id;
    missingId: {
      id = R.id.iv_sort;
      ImageView ivSort = ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.ll_sel_more;
      LinearLayout llSelMore = ViewBindings.findChildViewById(rootView, id);
      if (llSelMore == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.rv_part;
      RecyclerView rvPart = ViewBindings.findChildViewById(rootView, id);
      if (rvPart == null) {
        break missingId;
      }

      id = R.id.tv_line_name;
      TextView tvLineName = ViewBindings.findChildViewById(rootView, id);
      if (tvLineName == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root view to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new LayoutPlaylineBinding((LinearLayout) rootView, ivSort, llSelMore, llSort, rvPart,
          tvLineName, tvSort);
    }
    // Example: if iv_sort and ll_sel_more are found but ll_sort is not, id still equals
    // R.id.ll_sort here and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
