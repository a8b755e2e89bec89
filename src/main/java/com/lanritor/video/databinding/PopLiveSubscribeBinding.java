/*
 * Binds a panel with a header row, add and clear icons and a RecyclerView list to final fields.
 * bind resolves the four children by id in order, reuses the root LinearLayout as mainLayout, and
 * returns a binding only when none is missing. The first absent child ends binding with a
 * NullPointerException carrying that id's resource name, and getRoot returns the same root passed
 * to bind.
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

public final class PopLiveSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvContent;

  public PopLiveSubscribeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAdd,
      @NonNull ImageView ivClear, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout rlHead, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivClear = ivClear;
    this.mainLayout = mainLayout;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLiveSubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order here is iv_add, iv_clear, rl_head, rv_content, so if iv_add and rv_content are
    // both absent, the message names iv_add.
    missingId: {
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

      // mainLayout and rootView end up as one object; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainLayout = (LinearLayout) rootView;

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

      return new PopLiveSubscribeBinding((LinearLayout) rootView, ivAdd, ivClear, mainLayout,
          rlHead, rvContent);
    }
    // id still holds the value written just before the failed lookup, which getResourceName
    // resolves into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
