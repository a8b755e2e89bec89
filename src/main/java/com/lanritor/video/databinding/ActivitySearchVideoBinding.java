/*
 * Binds the search-input screen, whose root is a RelativeLayout, to twenty public fields. Two of
 * these fields, rootView and rootLayout, point to the root. bind looks up each required child by
 * id, one at a time, and stops at the first one that is absent. Only when every lookup succeeds
 * does it call the constructor, which just stores the references. getRoot returns the root that
 * was passed to bind.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lanritor.video.R;

public final class ActivitySearchVideoBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. The same instance is also stored in rootLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final CheckBox preciseCheckBox;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final RelativeLayout groupLayout;

  @NonNull
  public final TextView groupText;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final EditText keywordsInput;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RelativeLayout searchBarLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final FlexboxLayout searchHistoryFlex;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final FlexboxLayout searchHotFlex;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final LinearLayout searchHotLayout;

  /**
   * Not found by id. bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * The parameters are grouped by view type, in an order that differs from the field order. Views
   * of the same type can be swapped in the call from bind without a compile error, so match
   * arguments by name when editing that call.
   */
  public ActivitySearchVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox preciseCheckBox, @NonNull EditText keywordsInput,
      @NonNull FlexboxLayout searchHistoryFlex, @NonNull FlexboxLayout searchHotFlex,
      @NonNull ImageView arrowImage, @NonNull ImageView backImage,
      @NonNull ImageView deleteImage, @NonNull ImageView searchImage,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchHistoryLayout,
      @NonNull LinearLayout searchHotLayout, @NonNull RelativeLayout backLayout,
      @NonNull RelativeLayout groupLayout, @NonNull RelativeLayout headLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout searchBarLayout,
      @NonNull RecyclerView contentList, @NonNull TextView groupText,
      @NonNull TextView searchText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.preciseCheckBox = preciseCheckBox;
    this.arrowImage = arrowImage;
    this.backImage = backImage;
    this.contentList = contentList;
    this.deleteImage = deleteImage;
    this.groupLayout = groupLayout;
    this.groupText = groupText;
    this.headLayout = headLayout;
    this.keywordsInput = keywordsInput;
    this.searchImage = searchImage;
    this.searchBarLayout = searchBarLayout;
    this.searchText = searchText;
    this.searchHistoryFlex = searchHistoryFlex;
    this.searchLayout = searchLayout;
    this.searchHotFlex = searchHotFlex;
    this.searchHistoryLayout = searchHistoryLayout;
    this.searchHotLayout = searchHotLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVideoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path after it, with id still set
    // to the missing view. The return at the end of the block is the only normal exit, so the code
    // after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.cb_precise;
      // findChildViewById searches the root's descendants, not the root itself. That is why the
      // root is cast separately further down instead of being looked up. The result is assigned
      // with its declared type, so a view with this id but a different class throws
      // ClassCastException instead of returning null.
      CheckBox preciseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (preciseCheckBox == null) {
        break missingId;
      }

      id = R.id.et_keywords;
      EditText keywordsInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordsInput == null) {
        break missingId;
      }

      id = R.id.fl_search_history;
      FlexboxLayout searchHistoryFlex = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFlex == null) {
        break missingId;
      }

      id = R.id.fl_search_hot;
      FlexboxLayout searchHotFlex = ViewBindings.findChildViewById(rootView, id);
      if (searchHotFlex == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout searchHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.ll_search_hot;
      LinearLayout searchHotLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHotLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_group;
      RelativeLayout groupLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupLayout == null) {
        break missingId;
      }

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException after the
      // thirteen earlier ids have been found and before rl_search is checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_search;
      RelativeLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.tv_group;
      TextView groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the field order. Casting the
      // root again for rootView gives the same object already held in rootLayout.
      return new ActivitySearchVideoBinding((RelativeLayout) rootView, preciseCheckBox,
          keywordsInput, searchHistoryFlex, searchHotFlex, arrowImage, backImage, deleteImage,
          searchImage, searchLayout, searchHistoryLayout, searchHotLayout, backLayout, groupLayout,
          headLayout, rootLayout, searchBarLayout, contentList, groupText, searchText);
    }
    // getResourceName turns the failed id into its full name. For example, if only the last lookup
    // failed, the name is com.lanritor.video:id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. The caller gets either an object with every field set
    // or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
