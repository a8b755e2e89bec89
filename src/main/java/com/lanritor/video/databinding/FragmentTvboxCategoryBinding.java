/*
 * Binds the category fragment's layout. bind() looks up each required child by id in a fixed order
 * and builds the binding only when all five are found, casting the root to CoordinatorLayout. The
 * first missing view stops the lookup and throws a NullPointerException naming that view's
 * resource id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanritor.video.R;

public final class FragmentTvboxCategoryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivRocket;

  @NonNull
  public final LinearLayout llDynamicFilters;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Takes views already found; bind() is the path that checks them for null.
   */
  public FragmentTvboxCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivRocket,
      @NonNull LinearLayout llDynamicFilters, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivRocket = ivRocket;
    this.llDynamicFilters = llDynamicFilters;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvboxCategoryBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was missing.
    int id;
    // In this labeled block, break missingId jumps past the return straight to the throw, so no
    // flag or nested ifs are needed.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_rocket;
      ImageView ivRocket = ViewBindings.findChildViewById(rootView, id);
      if (ivRocket == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_filters;
      LinearLayout llDynamicFilters = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicFilters == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentTvboxCategoryBinding((CoordinatorLayout) rootView, appBarLayout, ivRocket,
          llDynamicFilters, recyclerView, refreshLayout);
    }
    // getResourceName gives the full package:type/name form, so a missing rocket image yields a
    // message ending in :id/iv_rocket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
