/*
 * Binds a LinearLayout root holding a DslTabLayout (dsl_tab) and a ViewPager (vp_content). bind
 * checks dsl_tab, casts the root to serve as llContainer, then checks vp_content, throwing
 * NullPointerException with the resource name of the first missing id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.angcyo.tablayout.DslTabLayout;
import com.lanritor.video.R;

public final class ActivityDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final ViewPager vpContent;

  public ActivityDownloadBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull LinearLayout llContainer, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.llContainer = llContainer;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadBinding bind(@NonNull View rootView) {
    DslTabLayout dslTab = ViewBindings.findChildViewById(rootView, R.id.dsl_tab);
    if (dslTab == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.dsl_tab)));
    }

    // The root doubles as llContainer; a root of the wrong class fails here with
    // ClassCastException after dsl_tab was found but before vp_content is searched.
    LinearLayout llContainer = (LinearLayout) rootView;

    ViewPager vpContent = ViewBindings.findChildViewById(rootView, R.id.vp_content);
    if (vpContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.vp_content)));
    }

    // Passing llContainer twice makes rootView and llContainer the same object.
    return new ActivityDownloadBinding(llContainer, dslTab, llContainer,
        vpContent);
  }
}
