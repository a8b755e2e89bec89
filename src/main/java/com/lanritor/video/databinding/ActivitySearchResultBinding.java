/*
 * Binds a search-result layout, whose root is a LinearLayout, to typed fields for the root and its
 * two RecyclerView children. The static bind method finds each child by id, in a fixed order, and
 * then passes the views to the constructor. getRoot returns the same root object that bind
 * received.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final RecyclerView groupList;

  public ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView contentList,
      @NonNull RecyclerView groupList) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentList = contentList;
    this.groupList = groupList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself is used as contentLayout, so contentLayout and rootView point to one
      // object. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rv_content;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.rv_group;
      RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
      if (groupList == null) {
        break missingId;
      }

      return new ActivitySearchResultBinding((LinearLayout) rootView, contentLayout, contentList,
          groupList);
    }
    // id still holds the lookup that failed. For example, if rv_content is found but rv_group is
    // not, the message names rv_group in package:type/entry form, such as
    // com.lanritor.video:id/rv_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
