/*
 * Binds a LinearLayout root to thirteen required children: six RelativeLayouts
 * (rl_auto_change_source, rl_auto_small_play, rl_bg_play, rl_bottom_progress_bar, rl_float,
 * rl_speed), five SwitcherX views (sw_auto_change_source, sw_auto_small_play, sw_bg_play,
 * sw_bottom_progress_bar, switcher) and two TextViews (tv_float_mode, tv_speed). bind casts the
 * root first, then resolves the children in that order; the first missing id ends the call with a
 * NullPointerException naming it. The root is kept twice, as rootView and as container.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.lanritor.video.R;

public final class ActivityPlayerSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set by bind to the root itself, so it is the same object as rootView rather than a separate
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlAutoChangeSource;

  @NonNull
  public final RelativeLayout rlAutoSmallPlay;

  @NonNull
  public final RelativeLayout rlBgPlay;

  @NonNull
  public final RelativeLayout rlBottomProgressBar;

  @NonNull
  public final RelativeLayout rlFloat;

  @NonNull
  public final RelativeLayout rlSpeed;

  @NonNull
  public final SwitcherX swAutoChangeSource;

  @NonNull
  public final SwitcherX swAutoSmallPlay;

  @NonNull
  public final SwitcherX swBgPlay;

  @NonNull
  public final SwitcherX swBottomProgressBar;

  /**
   * Resolved from the id switcher rather than an sw_ id; changing that id in the layout requires
   * changing the lookup in bind too.
   */
  @NonNull
  public final SwitcherX switcher;

  @NonNull
  public final TextView tvFloatMode;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Argument order must match the field order: two LinearLayouts, six RelativeLayouts, five
   * SwitcherX, two TextViews. Swapping two same-typed arguments would still compile but bind the
   * wrong views.
   */
  public ActivityPlayerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlAutoChangeSource,
      @NonNull RelativeLayout rlAutoSmallPlay, @NonNull RelativeLayout rlBgPlay,
      @NonNull RelativeLayout rlBottomProgressBar, @NonNull RelativeLayout rlFloat,
      @NonNull RelativeLayout rlSpeed, @NonNull SwitcherX swAutoChangeSource,
      @NonNull SwitcherX swAutoSmallPlay, @NonNull SwitcherX swBgPlay,
      @NonNull SwitcherX swBottomProgressBar, @NonNull SwitcherX switcher,
      @NonNull TextView tvFloatMode, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.container = container;
    this.rlAutoChangeSource = rlAutoChangeSource;
    this.rlAutoSmallPlay = rlAutoSmallPlay;
    this.rlBgPlay = rlBgPlay;
    this.rlBottomProgressBar = rlBottomProgressBar;
    this.rlFloat = rlFloat;
    this.rlSpeed = rlSpeed;
    this.swAutoChangeSource = swAutoChangeSource;
    this.swAutoSmallPlay = swAutoSmallPlay;
    this.swBgPlay = swBgPlay;
    this.swBottomProgressBar = swBottomProgressBar;
    this.switcher = switcher;
    this.tvFloatMode = tvFloatMode;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerSettingBinding bind(@NonNull View rootView) {
    // The cast precedes every lookup, so a root that is not a LinearLayout throws
    // ClassCastException before any child id is checked.
    LinearLayout container = (LinearLayout) rootView;
    // Each of the thirteen lookups follows one pattern: search below rootView, and on null throw
    // NullPointerException whose message appends the resource name of that id.
    RelativeLayout rlAutoChangeSource = ViewBindings.findChildViewById(rootView, R.id.rl_auto_change_source);
    if (rlAutoChangeSource == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_auto_change_source)));
    }

    RelativeLayout rlAutoSmallPlay = ViewBindings.findChildViewById(rootView, R.id.rl_auto_small_play);
    if (rlAutoSmallPlay == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_auto_small_play)));
    }

    RelativeLayout rlBgPlay = ViewBindings.findChildViewById(rootView, R.id.rl_bg_play);
    if (rlBgPlay == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_bg_play)));
    }

    RelativeLayout rlBottomProgressBar = ViewBindings.findChildViewById(rootView, R.id.rl_bottom_progress_bar);
    if (rlBottomProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_bottom_progress_bar)));
    }

    RelativeLayout rlFloat = ViewBindings.findChildViewById(rootView, R.id.rl_float);
    if (rlFloat == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_float)));
    }

    RelativeLayout rlSpeed = ViewBindings.findChildViewById(rootView, R.id.rl_speed);
    if (rlSpeed == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_speed)));
    }

    // SwitcherX lookups rely on the generic return of findChildViewById, so a view with this id
    // that is not a SwitcherX throws ClassCastException at the assignment.
    SwitcherX swAutoChangeSource = ViewBindings.findChildViewById(rootView, R.id.sw_auto_change_source);
    if (swAutoChangeSource == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_auto_change_source)));
    }

    SwitcherX swAutoSmallPlay = ViewBindings.findChildViewById(rootView, R.id.sw_auto_small_play);
    if (swAutoSmallPlay == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_auto_small_play)));
    }

    SwitcherX swBgPlay = ViewBindings.findChildViewById(rootView, R.id.sw_bg_play);
    if (swBgPlay == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_bg_play)));
    }

    SwitcherX swBottomProgressBar = ViewBindings.findChildViewById(rootView, R.id.sw_bottom_progress_bar);
    if (swBottomProgressBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_bottom_progress_bar)));
    }

    SwitcherX switcher = ViewBindings.findChildViewById(rootView, R.id.switcher);
    if (switcher == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.switcher)));
    }

    // Both TextView ids are checked last, so they are only reached once every RelativeLayout and
    // SwitcherX id has been found.
    TextView tvFloatMode = ViewBindings.findChildViewById(rootView, R.id.tv_float_mode);
    if (tvFloatMode == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_float_mode)));
    }

    TextView tvSpeed = ViewBindings.findChildViewById(rootView, R.id.tv_speed);
    if (tvSpeed == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_speed)));
    }

    // container fills the first two arguments, making rootView and container one object; the
    // remaining thirteen arguments follow the constructor's order exactly.
    return new ActivityPlayerSettingBinding(container, container, rlAutoChangeSource,
        rlAutoSmallPlay, rlBgPlay, rlBottomProgressBar, rlFloat, rlSpeed, swAutoChangeSource,
        swAutoSmallPlay, swBgPlay, swBottomProgressBar, switcher, tvFloatMode, tvSpeed);
  }
}
