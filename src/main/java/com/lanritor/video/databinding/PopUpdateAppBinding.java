/*
 * Binds an update dialog rooted in a RelativeLayout that has four buttons, a header image, a
 * content LinearLayout, a progress bar with its RelativeLayout wrapper, and two text views. bind
 * looks up these ten children one at a time inside a labeled block. The first missing child ends
 * the search, and its id is named in a NullPointerException. If every child is found, the root is
 * passed in twice, once as rootView and once as rootContainer, so both fields hold the same view.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopUpdateAppBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnBrowserDownload;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnGroupDownload;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds the same object as rootView, because bind fills both fields from the view it was given
   * rather than looking this one up by id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  public PopUpdateAppBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBrowserDownload, @NonNull Button btnCancel,
      @NonNull Button btnGroupDownload, @NonNull Button btnUpdate, @NonNull ImageView ivHead,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rootContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlProgress,
      @NonNull TextView tvContent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnBrowserDownload = btnBrowserDownload;
    this.btnCancel = btnCancel;
    this.btnGroupDownload = btnGroupDownload;
    this.btnUpdate = btnUpdate;
    this.ivHead = ivHead;
    this.llContent = llContent;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.rlProgress = rlProgress;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
  }

  @NonNull
  public static PopUpdateAppBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The lookups run in this fixed order and the first null result decides the error: if
      // btn_cancel and tv_progress are both absent, the message names btn_cancel only.
      id = R.id.btn_browser_download;
      Button btnBrowserDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnBrowserDownload == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_group_download;
      Button btnGroupDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnGroupDownload == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // rootContainer is the root cast to RelativeLayout, not a child; this cast sits between the
      // ll_content and progress_bar lookups, so a root of the wrong type fails there with a
      // ClassCastException.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Every one of the ten lookups succeeded to reach here, so all @NonNull fields receive
      // non-null views.
      return new PopUpdateAppBinding((RelativeLayout) rootView, btnBrowserDownload, btnCancel,
          btnGroupDownload, btnUpdate, ivHead, llContent, rootContainer, progressBar, rlProgress,
          tvContent, tvProgress);
    }
    // id still holds the value set just before the failed lookup; getResourceName maps it to its
    // full resource name, and it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
