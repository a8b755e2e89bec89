/*
 * Binds the notification dialog: a confirm button, close icon, header and notice text under a
 * LinearLayout root that also serves as bodyLayout. bind looks up the four children by id in a
 * fixed order and passes them with the root to a constructor that just stores them in final
 * fields. A missing child stops the lookup and raises a NullPointerException naming its id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopDialogNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView noticeText;

  public PopDialogNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull ImageView closeIcon,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout headLayout,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.headLayout = headLayout;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogNotificationBinding bind(@NonNull View rootView) {
    // Updated before every search, so the error path reports the id of the first view that was not
    // found.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PopDialogNotificationBinding((LinearLayout) rootView, confirmButton, closeIcon,
          bodyLayout, headLayout, noticeText);
    }
    // Example: if tv_notice is missing, id is R.id.tv_notice and the message is the fixed prefix
    // followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
