/*
 * Binds a LinearLayout root that holds a MyCustomVideo player, an ImageFilterView, three
 * RecyclerViews and two TextViews into one object of final fields. bind looks the children up in
 * order and throws, naming the first one it cannot find. Otherwise it builds the binding, and
 * getRoot returns the root.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;
import com.lanritor.video.ui.view.video.MyCustomVideo;

public final class FragmentLiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyCustomVideo detailPlayer;

  @NonNull
  public final ImageFilterView ivLogo;

  /**
   * When built by bind this is the root itself, so llTab and rootView hold the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvGroup;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvUrls;

  @NonNull
  public final TextView tvCurrentEpg;

  @NonNull
  public final TextView tvCurrentName;

  public FragmentLiveBinding(@NonNull LinearLayout rootView, @NonNull MyCustomVideo detailPlayer,
      @NonNull ImageFilterView ivLogo, @NonNull LinearLayout llTab, @NonNull RecyclerView rvGroup,
      @NonNull RecyclerView rvItem, @NonNull RecyclerView rvUrls, @NonNull TextView tvCurrentEpg,
      @NonNull TextView tvCurrentName) {
    this.rootView = rootView;
    this.detailPlayer = detailPlayer;
    this.ivLogo = ivLogo;
    this.llTab = llTab;
    this.rvGroup = rvGroup;
    this.rvItem = rvItem;
    this.rvUrls = rvUrls;
    this.tvCurrentEpg = tvCurrentEpg;
    this.tvCurrentName = tvCurrentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if several views are absent, the error names detail_player before any
      // later one.
      id = R.id.detail_player;
      MyCustomVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageFilterView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // Taken from the root by a cast because the lookups search only below the root. A root that
      // is not a LinearLayout throws ClassCastException here, after detail_player and iv_logo have
      // been found.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.rv_group;
      RecyclerView rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.rv_urls;
      RecyclerView rvUrls = ViewBindings.findChildViewById(rootView, id);
      if (rvUrls == null) {
        break missingId;
      }

      id = R.id.tv_current_epg;
      TextView tvCurrentEpg = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentEpg == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentName == null) {
        break missingId;
      }

      return new FragmentLiveBinding((LinearLayout) rootView, detailPlayer, ivLogo, llTab, rvGroup,
          rvItem, rvUrls, tvCurrentEpg, tvCurrentName);
    }
    // id still holds the value set before the failed lookup, so the message names that view, for
    // example rv_urls when it alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
