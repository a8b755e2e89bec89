/*
 * Holds a progress bar and a com.tencent.smtt.sdk WebView under a RelativeLayout root. bind finds
 * both by id, throws a NullPointerException naming the first missing one, and stores the root
 * twice, as rootView and root.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.lanritor.video.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final WebView webView;

  public ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbProgress,
      @NonNull RelativeLayout root, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbProgress = pbProgress;
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // The cast runs after the progress-bar lookup, so a non-RelativeLayout root that lacks
      // pb_progress reports the missing id instead of a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts rootView again; it is the same object as root, so getRoot() and root match.
      return new ActivityWebBinding((RelativeLayout) rootView, pbProgress, root, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
