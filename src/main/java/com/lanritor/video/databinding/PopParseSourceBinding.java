/*
 * Binds a card holding one RecyclerView to final fields. bind uses the root CardView both as
 * rootView and as mainLayout, then looks up rv_content. If rv_content is not found, it throws a
 * NullPointerException with that id's resource name.
 */
package com.lanritor.video.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopParseSourceBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final RecyclerView rvContent;

  public PopParseSourceBinding(@NonNull CardView rootView, @NonNull CardView mainLayout,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopParseSourceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of the wrong class fails with ClassCastException before id is
      // ever assigned or rv_content is searched.
      CardView mainLayout = (CardView) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopParseSourceBinding((CardView) rootView, mainLayout, rvContent);
    }
    // Only rv_content can reach this point, since it is the single id written before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
