/*
 * Binds the share screen, whose LinearLayout root holds two CardViews and an ImageView, to typed
 * fields. bind finds the three children by id and stops with a NullPointerException that names the
 * first absent one. Otherwise it builds the binding with the root stored twice, as rootView and
 * rootContainer.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView screenshotsCard;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final LinearLayout rootContainer;

  public ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull CardView screenshotsCard,
      @NonNull CardView shareCard, @NonNull ImageView qrCodeImage,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.screenshotsCard = screenshotsCard;
    this.shareCard = shareCard;
    this.qrCodeImage = qrCodeImage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in the order cd_screenshots, cd_share, iv_qr_code. If both cards are
    // missing, only cd_screenshots appears in the message.
    missingId: {
      id = R.id.cd_screenshots;
      CardView screenshotsCard = ViewBindings.findChildViewById(rootView, id);
      if (screenshotsCard == null) {
        break missingId;
      }

      id = R.id.cd_share;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // The root is used directly because child lookups never return it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new ActivityShareBinding((LinearLayout) rootView, screenshotsCard, shareCard,
          qrCodeImage, rootContainer);
    }
    // id holds the failed lookup here. If only the QR image is missing, the message ends with
    // com.lanritor.video:id/iv_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
