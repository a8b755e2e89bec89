/*
 * Holds the card view that is this layout's root and hands it back through getRoot to ViewBinding
 * callers.
 */
package com.lanritor.video.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFindSearchHistoryBinding implements ViewBinding {
  @NonNull
  public CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
