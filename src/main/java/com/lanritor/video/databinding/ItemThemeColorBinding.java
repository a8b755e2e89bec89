/*
 * Exposes a CardView through ViewBinding's getRoot; the view comes only from assigning the public,
 * non-final rootView field.
 */
package com.lanritor.video.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemThemeColorBinding implements ViewBinding {
  @NonNull
  public androidx.cardview.widget.CardView rootView;

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }
}
