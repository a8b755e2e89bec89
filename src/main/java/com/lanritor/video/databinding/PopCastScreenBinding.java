/*
 * Binds the cast-screen popup layout. bind resolves the close icon, loading indicator, head
 * layout, recycler and title by id under the root, and the constructor stores them in final fields
 * alongside the root. The lookups run in a fixed order, and the first one that comes back null
 * ends the search with a NullPointerException naming its id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.wang.avi.AVLoadingIndicatorView;
import com.lanritor.video.R;

public final class PopCastScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final TextView titleText;

  public PopCastScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIcon,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull LinearLayout contentLayout,
      @NonNull RelativeLayout headLayout, @NonNull RecyclerView contentRecycler,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.loadingIndicator = loadingIndicator;
    this.contentLayout = contentLayout;
    this.headLayout = headLayout;
    this.contentRecycler = contentRecycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCastScreenBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path can report which child was absent.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so it needs no null check
      // and leaves id unchanged. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopCastScreenBinding((LinearLayout) rootView, closeIcon, loadingIndicator,
          contentLayout, headLayout, contentRecycler, titleText);
    }
    // Example: if only rv_content is missing, the break happens with id set to R.id.rv_content,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
