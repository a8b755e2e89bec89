/*
 * Binds a RelativeLayout root and its six required children: a CardView, an ImageView, a
 * TabLayout, two TextViews and a MyViewPager. bind resolves them in the order cv_bottom_pop,
 * iv_pop_close, tl_tablayout, tv_continue_play, tv_history_name, vp_content, and it stops at the
 * first one absent with a NullPointerException whose message names that id. The root is not looked
 * up by id; it is cast and kept both as rootView and as rlContainer.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lanritor.video.R;
import com.lanritor.video.ui.view.vp.MyViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvBottomPop;

  @NonNull
  public final ImageView ivPopClose;

  /**
   * Same object as rootView when built by bind, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TabLayout tlTablayout;

  @NonNull
  public final TextView tvContinuePlay;

  @NonNull
  public final TextView tvHistoryName;

  @NonNull
  public final MyViewPager vpContent;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvBottomPop,
      @NonNull ImageView ivPopClose, @NonNull RelativeLayout rlContainer,
      @NonNull TabLayout tlTablayout, @NonNull TextView tvContinuePlay,
      @NonNull TextView tvHistoryName, @NonNull MyViewPager vpContent) {
    this.rootView = rootView;
    this.cvBottomPop = cvBottomPop;
    this.ivPopClose = ivPopClose;
    this.rlContainer = rlContainer;
    this.tlTablayout = tlTablayout;
    this.tvContinuePlay = tvContinuePlay;
    this.tvHistoryName = tvHistoryName;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup searches below rootView; findChildViewById is generic, so a view with the right
    // id but a different class throws ClassCastException at the assignment rather than returning
    // null.
    CardView cvBottomPop = ViewBindings.findChildViewById(rootView, R.id.cv_bottom_pop);
    if (cvBottomPop == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.cv_bottom_pop)));
    }

    ImageView ivPopClose = ViewBindings.findChildViewById(rootView, R.id.iv_pop_close);
    if (ivPopClose == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_pop_close)));
    }

    // The cast sits after the cv_bottom_pop and iv_pop_close checks, so a missing child among
    // those two is reported before a root that is not a RelativeLayout.
    RelativeLayout rlContainer = (RelativeLayout) rootView;

    TabLayout tlTablayout = ViewBindings.findChildViewById(rootView, R.id.tl_tablayout);
    if (tlTablayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tl_tablayout)));
    }

    TextView tvContinuePlay = ViewBindings.findChildViewById(rootView, R.id.tv_continue_play);
    if (tvContinuePlay == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_continue_play)));
    }

    TextView tvHistoryName = ViewBindings.findChildViewById(rootView, R.id.tv_history_name);
    if (tvHistoryName == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_history_name)));
    }

    MyViewPager vpContent = ViewBindings.findChildViewById(rootView, R.id.vp_content);
    if (vpContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.vp_content)));
    }

    // The cast root fills the first and fourth arguments, so getRoot() and rlContainer return the
    // same object.
    return new ActivityMainBinding(rlContainer, cvBottomPop, ivPopClose,
        rlContainer, tlTablayout, tvContinuePlay, tvHistoryName, vpContent);
  }
}
