/*
 * Wraps a layout whose root is a LinearLayout and holds typed references to its tab strip, search
 * row, content pager, empty-state panel, animation view and several container layouts. The static
 * bind method looks up every required child by resource id and stops at the first one that is
 * absent. In that case it throws with the missing id's resource name; otherwise it passes all the
 * views to the constructor. After bind returns, each field is non-null and fixed, so callers read
 * views straight from the fields instead of searching the view tree again.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.angcyo.tablayout.DslTabLayout;
import com.lanritor.video.R;

public final class FragmentFoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DslTabLayout dslTab;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llFoundEmpty;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Holds the same object as rootView, because bind casts the root itself here rather than looking
   * up a child.
   */
  @NonNull
  public final LinearLayout rootFragmentFound;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final ViewPager vpContent;

  public FragmentFoundBinding(@NonNull LinearLayout rootView, @NonNull DslTabLayout dslTab,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llFoundEmpty, @NonNull LinearLayout llLogo,
      @NonNull LinearLayout llSwitch, @NonNull LottieAnimationView lottieView,
      @NonNull LinearLayout rootFragmentFound, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvSourceName, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.dslTab = dslTab;
    this.ivSearch = ivSearch;
    this.llContent = llContent;
    this.llFoundEmpty = llFoundEmpty;
    this.llLogo = llLogo;
    this.llSwitch = llSwitch;
    this.lottieView = lottieView;
    this.rootFragmentFound = rootFragmentFound;
    this.rlSearch = rlSearch;
    this.tvSourceName = tvSourceName;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFoundBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up, so that after a failed lookup the code below the
    // labeled block knows which id was missing.
    int id;
    // Each failed lookup breaks out of this block and skips the return. The checks run in the
    // order shown, so only the first absent view is reported even when several are missing.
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_found_empty;
      LinearLayout llFoundEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llFoundEmpty == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root that is not a LinearLayout
      // therefore fails at this point with ClassCastException rather than with the missing-view
      // error, but only if every earlier lookup succeeded.
      LinearLayout rootFragmentFound = (LinearLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentFoundBinding((LinearLayout) rootView, dslTab, ivSearch, llContent,
          llFoundEmpty, llLogo, llSwitch, lottieView, rootFragmentFound, rlSearch, tvSourceName,
          vpContent);
    }
    // getResourceName turns the failed id into its full package:id/name form, such as one ending
    // in id/rl_search, so the message names the absent view; the method throws rather than
    // returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
