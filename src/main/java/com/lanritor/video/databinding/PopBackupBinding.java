/*
 * Binds a layout whose root is a LinearLayout to a Button, two ImageViews, a RelativeLayout and a
 * RecyclerView, each found by resource ID. bind returns a binding that holds all of them, or
 * throws with the name of the first ID that has no matching view. rootView and linearLayout refer
 * to the same object.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopBackupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public PopBackupBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBackupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, leftImage, rightImage, relativeLayout, recyclerView. The
    // first null breaks out of the labeled block with id left at that view's ID, so the views
    // after it are never searched.
    missingId: {
      id = 2131361959;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362324;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362340;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once the button and both images have been found.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = 2131363917;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The RecyclerView is looked up with the same numeric ID that ActivityHistoryBinding.bind
      // uses for its RecyclerView.
      id = 2131363971;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopBackupBinding((LinearLayout) rootView, button, leftImage, rightImage,
          linearLayout, relativeLayout, recyclerView);
    }
    // Converts the ID that failed into its resource name so the exception message identifies the
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
