/*
 * Binds the change-source popup, which pairs a keyword field and clear icon with a close icon,
 * header, search bar and result list. bind finds each of six children by id under the root in a
 * fixed order. It then constructs the binding with those views and the root, which also serves as
 * bodyLayout. A lookup that returns null aborts with a NullPointerException naming the missing id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopChangeSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText keywordsEdit;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RelativeLayout searchLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  public PopChangeSourceBinding(@NonNull LinearLayout rootView,
      @NonNull EditText keywordsEdit, @NonNull ImageView clearIcon,
      @NonNull ImageView closeIcon, @NonNull LinearLayout bodyLayout,
      @NonNull RelativeLayout headLayout, @NonNull RelativeLayout searchLayout,
      @NonNull RecyclerView contentRecycler) {
    this.rootView = rootView;
    this.keywordsEdit = keywordsEdit;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.headLayout = headLayout;
    this.searchLayout = searchLayout;
    this.contentRecycler = contentRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeSourceBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when the labeled block is left early it still holds the
    // id whose view was not found.
    int id;
    missingId: {
      id = R.id.et_keywords;
      EditText keywordsEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordsEdit == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // bodyLayout and rootView end up as the same LinearLayout instance. This step does no
      // search, so it cannot break out of the block.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views.
      return new PopChangeSourceBinding((LinearLayout) rootView, keywordsEdit, clearIcon,
          closeIcon, bodyLayout, headLayout, searchLayout, contentRecycler);
    }
    // Example: with et_keywords, iv_clear and iv_close present but rl_head absent, id is
    // R.id.rl_head and the thrown message ends with its resource name; the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
