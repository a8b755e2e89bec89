/*
 * Gives typed references to a LinearLayout root and five views under it: a DslTabLayout, an
 * ImageView, a LinearLayout, a RelativeLayout and a ViewPager. bind finds these by id in a fixed
 * order and throws on the first one that is absent. container is the root itself. No inflate
 * method is provided, so the caller supplies an already inflated root.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanritor.video.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llLogo;

  /**
   * Same instance as rootView, taken by cast in bind rather than by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final ViewPager vpContent;

  public FragmentCategoryBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llLogo, @NonNull LinearLayout container,
      @NonNull RelativeLayout rlSearch, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.ivSearch = ivSearch;
    this.llLogo = llLogo;
    this.container = container;
    this.rlSearch = rlSearch;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // id is set before each lookup so the error path can name the view. For example, with dsl_tab,
    // iv_search and ll_logo present but rl_search absent, the exception names rl_search.
    missingId: {
      id = R.id.dsl_tab;
      DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, id);
      if (dslTab == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a LinearLayout throws ClassCastException
      // here, after the first three ids have already been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentCategoryBinding((LinearLayout) rootView, dslTab, ivSearch, llLogo,
          container, rlSearch, vpContent);
    }
    // getResourceName gives the package-qualified name of the id, which is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
