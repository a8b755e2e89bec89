/*
 * Binds a LinearLayout-rooted panel that holds two image views, a header RelativeLayout and a
 * RecyclerView, so callers get typed fields instead of doing their own lookups. bind checks each
 * required child in a fixed order inside a labeled block. The first child it cannot find stops the
 * walk, and the exception names only that child's id. container and rootView both end up holding
 * the view passed to bind.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopTvboxSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvContent;

  public PopTvboxSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClear, @NonNull LinearLayout container, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.container = container;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
  }

  @NonNull
  public static PopTvboxSubscribeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // Order matters for the error: if both iv_add and rl_head are absent, the walk stops here
      // and the message names only iv_add.
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The root doubles as container; the cast comes after the two image lookups, so a root of
      // the wrong type fails only after both image views were found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the binding's root and
      // container are one object.
      return new PopTvboxSubscribeBinding((LinearLayout) rootView, ivAdd, ivClear, container,
          rlHead, rvContent);
    }
    // Only reached through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
