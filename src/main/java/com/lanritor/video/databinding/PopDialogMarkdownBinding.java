/*
 * Binds the markdown dialog, whose notice area is an InertiaScrollTextView, together with a
 * confirm button, a bottom card, a close icon, a header and a title. bind searches for six
 * children by id under the root, treats the root itself as bodyLayout, and constructs the binding
 * from the results. The lookups happen in a fixed order, and the first null result aborts with a
 * NullPointerException naming that id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;
import com.lanritor.video.ui.view.textview.InertiaScrollTextView;

public final class PopDialogMarkdownBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final InertiaScrollTextView noticeText;

  @NonNull
  public final TextView titleText;

  public PopDialogMarkdownBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmButton, @NonNull CardView bottomCard,
      @NonNull ImageView closeIcon, @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout headLayout,
      @NonNull InertiaScrollTextView noticeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.bottomCard = bottomCard;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.headLayout = headLayout;
    this.noticeText = noticeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDialogMarkdownBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so the code after the labeled block can name the
    // missing child.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cd_bottom;
      CardView bottomCard = ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No search happens here. bodyLayout is the same object as rootView, and the id from the
      // close-icon lookup is kept.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      // Because findChildViewById is generic, a view under tv_notice that is not an
      // InertiaScrollTextView fails at this assignment with ClassCastException rather than with
      // the missing-view error.
      InertiaScrollTextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PopDialogMarkdownBinding((LinearLayout) rootView, confirmButton, bottomCard,
          closeIcon, bodyLayout, headLayout, noticeText, titleText);
    }
    // Example: with cd_bottom absent, the break occurs after the button lookup succeeds, id is
    // R.id.cd_bottom, and the close icon is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
