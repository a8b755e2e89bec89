/*
 * Binds a LinearLayout root to eight required children: five LinearLayouts (ll_add, ll_detect,
 * ll_import, ll_more, ll_right), a RelativeLayout (rl_back), a RecyclerView (rv_content) and a
 * TextView (tv_title). bind looks these up in the listed order, with the root cast between
 * ll_import and ll_more. The first absent id ends the call with a NullPointerException naming it.
 * The root is stored as both rootView and llMain.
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

public final class ActivityParseManagerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDetect;

  @NonNull
  public final LinearLayout llImport;

  /**
   * Not a child found by id: bind sets it to the root, so it equals rootView.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  public ActivityParseManagerListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llDetect, @NonNull LinearLayout llImport,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMore, @NonNull LinearLayout llRight,
      @NonNull RelativeLayout rlBack, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llAdd = llAdd;
    this.llDetect = llDetect;
    this.llImport = llImport;
    this.llMain = llMain;
    this.llMore = llMore;
    this.llRight = llRight;
    this.rlBack = rlBack;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParseManagerListBinding bind(@NonNull View rootView) {
    // The ll_ lookups rely on findChildViewById's generic return, so the assignment casts; a view
    // with a matching id that is not a LinearLayout throws ClassCastException here instead of
    // yielding null.
    LinearLayout llAdd = ViewBindings.findChildViewById(rootView, R.id.ll_add);
    if (llAdd == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_add)));
    }

    LinearLayout llDetect = ViewBindings.findChildViewById(rootView, R.id.ll_detect);
    if (llDetect == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_detect)));
    }

    LinearLayout llImport = ViewBindings.findChildViewById(rootView, R.id.ll_import);
    if (llImport == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_import)));
    }

    // Cast after the first three lookups and before ll_more. With a root of the wrong class, a
    // missing ll_add, ll_detect or ll_import is still reported first, and the later ids are never
    // searched.
    LinearLayout llMain = (LinearLayout) rootView;

    LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
    if (llMore == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_more)));
    }

    LinearLayout llRight = ViewBindings.findChildViewById(rootView, R.id.ll_right);
    if (llRight == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.ll_right)));
    }

    RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, R.id.rl_back);
    if (rlBack == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rl_back)));
    }

    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, R.id.rv_content);
    if (rvContent == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rv_content)));
    }

    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_title)));
    }

    // llMain appears first and fifth in the argument list: for a root R, the binding has rootView
    // == R and llMain == R, while the other eight fields hold the looked-up children.
    return new ActivityParseManagerListBinding(llMain, llAdd, llDetect, llImport,
        llMain, llMore, llRight, rlBack, rvContent, tvTitle);
  }
}
