/*
 * Binds a LinearLayout root with a RecyclerView and a SmartRefreshLayout. bind throws, naming the
 * first of rv_content or srl_content it cannot find; otherwise it returns the binding.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanritor.video.R;

public final class FragmentSourceSquareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout srlContent;

  public FragmentSourceSquareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTab,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.llTab = llTab;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSourceSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llTab is the root cast to LinearLayout, not a looked-up child, so it equals rootView. A
      // root of another class throws ClassCastException before any id is checked.
      LinearLayout llTab = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      return new FragmentSourceSquareBinding((LinearLayout) rootView, llTab, rvContent, srlContent);
    }
    // id is assigned before each lookup, so after a break it is rv_content or srl_content,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
