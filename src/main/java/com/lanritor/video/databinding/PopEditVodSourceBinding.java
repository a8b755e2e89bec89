/*
 * Holds final references to the views of an edit form: name and URL text fields, save and test
 * buttons, a close icon, a switcher, a found-tips text and a header row. bind takes an already
 * built view tree and looks up each required child by id in a fixed order. Only when every lookup
 * succeeds does it pass them to the constructor, with the root itself filling mainLayout. The
 * first absent child stops binding with a NullPointerException whose message names that id, and
 * getRoot returns the root for callers that attach it to a window.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.lanritor.video.R;

/**
 * Instances only keep references: each field is assigned once in the constructor, and the views
 * stay owned by the tree passed to bind.
 */
public final class PopEditVodSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTest;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatEditText etUrl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFound;

  /**
   * Always the same object as rootView, because bind casts the root into it instead of searching
   * for a child by id.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final SwitcherX switcher;

  @NonNull
  public final TextView tvFoundTips;

  @NonNull
  public final TextView tvPopTitle;

  public PopEditVodSourceBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull Button btnTest, @NonNull AppCompatEditText etName, @NonNull AppCompatEditText etUrl,
      @NonNull ImageView ivClose, @NonNull LinearLayout llFound, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout rlHead, @NonNull SwitcherX switcher, @NonNull TextView tvFoundTips,
      @NonNull TextView tvPopTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.btnTest = btnTest;
    this.etName = etName;
    this.etUrl = etUrl;
    this.ivClose = ivClose;
    this.llFound = llFound;
    this.mainLayout = mainLayout;
    this.rlHead = rlHead;
    this.switcher = switcher;
    this.tvFoundTips = tvFoundTips;
    this.tvPopTitle = tvPopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditVodSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that failed. For
    // example, if btn_save is present but btn_test is not, the second check breaks with id equal
    // to R.id.btn_test, and nothing after it is searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button btnTest = ViewBindings.findChildViewById(rootView, id);
      if (btnTest == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_url;
      AppCompatEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_found;
      LinearLayout llFound = ViewBindings.findChildViewById(rootView, id);
      if (llFound == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException,
      // which happens after the six lookups above have succeeded and before rl_head is checked.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_found_tips;
      TextView tvFoundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFoundTips == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView tvPopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopTitle == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned views; the root is cast again to match
      // the constructor's LinearLayout parameter.
      return new PopEditVodSourceBinding((LinearLayout) rootView, btnSave, btnTest, etName, etUrl,
          ivClose, llFound, mainLayout, rlHead, switcher, tvFoundTips, tvPopTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message, so a layout lacking tv_pop_title reports that name instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
