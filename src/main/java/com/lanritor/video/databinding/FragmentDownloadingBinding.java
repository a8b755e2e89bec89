/*
 * Binds a LinearLayout root and two LinearLayouts found under it by id, ll_dynamic and ll_empty.
 * bind throws a NullPointerException naming the first of them that is absent. rootContainer is the
 * root itself under another name.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class FragmentDownloadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Same object as rootView, never looked up.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public FragmentDownloadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDynamic, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.llDynamic = llDynamic;
    this.llEmpty = llEmpty;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names ll_dynamic.
      id = R.id.ll_dynamic;
      LinearLayout llDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llDynamic == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // Cast only after both lookups succeed. A root that holds both views but is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout rootContainer = (LinearLayout) rootView;

      return new FragmentDownloadingBinding((LinearLayout) rootView, llDynamic, llEmpty,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
