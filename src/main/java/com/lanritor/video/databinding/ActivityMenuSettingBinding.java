/*
 * Binds a LinearLayout root with two required SwitcherX children, sw_menu_live and sw_menu_square.
 * bind casts the root first, then resolves the switches in that order, throwing
 * NullPointerException with the id's resource name for the first one missing; the root is stored
 * as both rootView and container.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.lanritor.video.R;

public final class ActivityMenuSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitcherX swMenuLive;

  @NonNull
  public final SwitcherX swMenuSquare;

  public ActivityMenuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull SwitcherX swMenuLive,
      @NonNull SwitcherX swMenuSquare) {
    this.rootView = rootView;
    this.container = container;
    this.swMenuLive = swMenuLive;
    this.swMenuSquare = swMenuSquare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuSettingBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even if both switches exist.
    LinearLayout container = (LinearLayout) rootView;
    SwitcherX swMenuLive = ViewBindings.findChildViewById(rootView, R.id.sw_menu_live);
    if (swMenuLive == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_menu_live)));
    }

    SwitcherX swMenuSquare = ViewBindings.findChildViewById(rootView, R.id.sw_menu_square);
    if (swMenuSquare == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.sw_menu_square)));
    }

    // container is passed twice, so rootView and container are the same object.
    return new ActivityMenuSettingBinding(container, container, swMenuLive, swMenuSquare);
  }
}
