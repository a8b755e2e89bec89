/*
 * Binds a card-shaped input form to final fields: a URL text field, a Material text-input layout,
 * and cancel and OK texts. bind checks four children by id in a fixed order and uses the root
 * CardView itself as mainLayout. It constructs the binding only when all four are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanritor.video.R;

public final class PopInputWithFileBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextInputEditText etUrl;

  /**
   * Typed as the Material TextInputLayout container, not an edit text. If the view with this id
   * has another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputLayout fileChoose;

  @NonNull
  public final CardView mainLayout;

  @NonNull
  public final TextView tvPopCancle;

  @NonNull
  public final TextView tvPopOk;

  public PopInputWithFileBinding(@NonNull CardView rootView, @NonNull TextInputEditText etUrl,
      @NonNull TextInputLayout fileChoose, @NonNull CardView mainLayout,
      @NonNull TextView tvPopCancle, @NonNull TextView tvPopOk) {
    this.rootView = rootView;
    this.etUrl = etUrl;
    this.fileChoose = fileChoose;
    this.mainLayout = mainLayout;
    this.tvPopCancle = tvPopCancle;
    this.tvPopOk = tvPopOk;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopInputWithFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With ids et_url, file_choose, tv_pop_cancle and tv_pop_ok checked in that order, a layout
    // missing both of the last two reports only tv_pop_cancle.
    missingId: {
      id = R.id.et_url;
      TextInputEditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.file_choose;
      TextInputLayout fileChoose = ViewBindings.findChildViewById(rootView, id);
      if (fileChoose == null) {
        break missingId;
      }

      // The root is not searched by id; it must be a CardView, or this cast throws
      // ClassCastException.
      CardView mainLayout = (CardView) rootView;

      id = R.id.tv_pop_cancle;
      TextView tvPopCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopCancle == null) {
        break missingId;
      }

      id = R.id.tv_pop_ok;
      TextView tvPopOk = ViewBindings.findChildViewById(rootView, id);
      if (tvPopOk == null) {
        break missingId;
      }

      return new PopInputWithFileBinding((CardView) rootView, etUrl, fileChoose, mainLayout,
          tvPopCancle, tvPopOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
