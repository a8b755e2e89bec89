/*
 * Binds a CoordinatorLayout root holding an AppBarLayout, an ImageView, a SmartRefreshLayout and
 * five RecyclerViews, all required. bind checks each id in field order and casts the root for
 * container. It builds the binding only when every lookup succeeded; otherwise it throws a
 * NullPointerException naming the missing id. Fields are final and set once, so the object keeps
 * exactly the views found at bind time.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanritor.video.R;

public final class FragmentCategoryChildBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivRocket;

  /**
   * The root again under a second name. It is never searched for, so it cannot trigger the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final RecyclerView rvYear;

  @NonNull
  public final SmartRefreshLayout srlContent;

  /**
   * Five parameters share the RecyclerView type, so the compiler cannot catch a swapped argument;
   * bind must pass them in this exact order.
   */
  public FragmentCategoryChildBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivRocket,
      @NonNull CoordinatorLayout container, @NonNull RecyclerView rvArea,
      @NonNull RecyclerView rvContent, @NonNull RecyclerView rvSort, @NonNull RecyclerView rvType,
      @NonNull RecyclerView rvYear, @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivRocket = ivRocket;
    this.container = container;
    this.rvArea = rvArea;
    this.rvContent = rvContent;
    this.rvSort = rvSort;
    this.rvType = rvType;
    this.rvYear = rvYear;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryChildBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // This id is camel-case, unlike the others, so renaming it in the layout means changing
      // R.id.appBarLayout here as well.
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

      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.rv_area;
      RecyclerView rvArea = ViewBindings.findChildViewById(rootView, id);
      if (rvArea == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_sort;
      RecyclerView rvSort = ViewBindings.findChildViewById(rootView, id);
      if (rvSort == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.rv_year;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.srl_content;
      // findChildViewById searches all descendants, not only direct children, so srl_content may
      // sit at any depth under the root.
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      return new FragmentCategoryChildBinding((CoordinatorLayout) rootView, appBarLayout, ivRocket,
          container, rvArea, rvContent, rvSort, rvType, rvYear, srlContent);
    }
    // Reached only through a break. For example, a layout without rv_year leaves id at
    // R.id.rv_year after the six earlier lookups pass, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
