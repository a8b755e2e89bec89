/*
 * Binds the debug playback popup, which holds the custom video player, a close icon, a header and
 * two text views for status and URL. bind looks these up by id under the root in a fixed order and
 * returns a binding whose bodyLayout is the root itself. If any child is absent, the lookup stops
 * there and a NullPointerException names that id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;
import com.lanritor.video.ui.view.video.MyCustomVideo;

public final class PopDebugPlayVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyCustomVideo debugVideo;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView playStatusText;

  @NonNull
  public final TextView urlText;

  public PopDebugPlayVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomVideo debugVideo, @NonNull ImageView closeIcon,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout headLayout,
      @NonNull TextView playStatusText, @NonNull TextView urlText) {
    this.rootView = rootView;
    this.debugVideo = debugVideo;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.headLayout = headLayout;
    this.playStatusText = playStatusText;
    this.urlText = urlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDebugPlayVideoBinding bind(@NonNull View rootView) {
    // Holds the last id tried. After an early break it identifies the absent view for the error
    // message.
    int id;
    missingId: {
      id = R.id.debug_video;
      // findChildViewById is generic, so the result is assigned straight to MyCustomVideo. A view
      // of another type under this id would fail at this assignment with ClassCastException.
      MyCustomVideo debugVideo = ViewBindings.findChildViewById(rootView, id);
      if (debugVideo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // No lookup happens here: the root doubles as bodyLayout, so the id from the previous step
      // stays in place.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.tv_play_status;
      TextView playStatusText = ViewBindings.findChildViewById(rootView, id);
      if (playStatusText == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      return new PopDebugPlayVideoBinding((LinearLayout) rootView, debugVideo, closeIcon,
          bodyLayout, headLayout, playStatusText, urlText);
    }
    // Example: if tv_url alone is missing, every earlier lookup passes and id is R.id.tv_url when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
