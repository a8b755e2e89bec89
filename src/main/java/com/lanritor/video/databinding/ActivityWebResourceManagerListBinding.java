/*
 * Holds references to several action layouts, a back layout, a RecyclerView and a title text under
 * a LinearLayout root. bind looks up eight children by id in a fixed order and throws a
 * NullPointerException naming the first id not found; otherwise it passes everything to the
 * constructor. The root itself is not looked up: it is cast and used for both rootView and
 * rootLayout.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivityWebResourceManagerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout detectLayout;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled by bind with the root view itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters follow neither the field declaration order nor the lookup order, and the fifth one,
   * root, is stored in rootLayout. Because most are LinearLayout, swapping positions compiles
   * silently, so the call in bind must keep this exact order.
   */
  public ActivityWebResourceManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLayout, @NonNull LinearLayout detectLayout,
      @NonNull LinearLayout importLayout, @NonNull LinearLayout root,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout rightLayout,
      @NonNull RelativeLayout backLayout, @NonNull RecyclerView contentList,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addLayout = addLayout;
    this.detectLayout = detectLayout;
    this.importLayout = importLayout;
    this.rootLayout = root;
    this.moreLayout = moreLayout;
    this.rightLayout = rightLayout;
    this.backLayout = backLayout;
    this.contentList = contentList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebResourceManagerListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_add;
      LinearLayout addLayout = ViewBindings.findChildViewById(rootView, id);
      if (addLayout == null) {
        break missingId;
      }

      id = R.id.ll_detect;
      LinearLayout detectLayout = ViewBindings.findChildViewById(rootView, id);
      if (detectLayout == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      // The root is cast only after the first three lookups succeed. If one of those ids is
      // missing, that id is reported even when the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.ll_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // root goes in both the first and fifth places, so getRoot() and rootLayout give the same
      // object.
      return new ActivityWebResourceManagerListBinding(root, addLayout,
          detectLayout, importLayout, root, moreLayout, rightLayout, backLayout, contentList,
          titleText);
    }
    // Reached only via a break, with id left at the failed lookup. Example: if rv_content is
    // absent after the first six lookups passed, the message names rv_content's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
