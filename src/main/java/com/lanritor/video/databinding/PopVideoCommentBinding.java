/*
 * Binds a comment panel rooted in a LinearLayout that holds a close image, a header
 * RelativeLayout, a RecyclerView and a SmartRefreshLayout. bind looks up the four children in a
 * fixed order inside a labeled block. The first missing one breaks out, and the thrown
 * NullPointerException names its id. Otherwise it returns a binding in which rootView and
 * container are the same root object.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanritor.video.R;

public final class PopVideoCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Typed as the third-party SmartRefreshLayout, so the view in the layout under srl_content must
   * be that class or a subclass for the lookup result to fit.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  public PopVideoCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout container, @NonNull RelativeLayout rlHead,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout srlContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.container = container;
    this.rlHead = rlHead;
    this.rvContent = rvContent;
    this.srlContent = srlContent;
  }

  @NonNull
  public static PopVideoCommentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing view is reported by its own id.
    int id;
    missingId: {
      // The close image is checked first, so when several children are missing the error always
      // names iv_close if it is among them.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast to serve as container; the cast fails with a ClassCastException only
      // after iv_close has been found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.srl_content;
      // The last lookup; a layout missing only the refresh container still passes the three
      // earlier checks and then reports srl_content.
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      return new PopVideoCommentBinding((LinearLayout) rootView, ivClose, container, rlHead,
          rvContent, srlContent);
    }
    // Reached only through a break; it turns the saved id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
