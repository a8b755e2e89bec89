/*
 * Binds the parse-source editing popup: save and test buttons, name and URL fields, a close icon,
 * a header, a SwitcherX toggle and a title, all under a LinearLayout root. bind resolves eight
 * children by id in a fixed order, reuses the root as bodyLayout, and constructs the binding with
 * the root and the nine views. The constructor only stores references, so the fields stay tied to
 * this view tree. The first lookup that returns null ends the process with a NullPointerException
 * naming the missing id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.lanritor.video.R;

public final class PopEditParseSourceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final AppCompatEditText urlEdit;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final SwitcherX switcher;

  @NonNull
  public final TextView titleText;

  public PopEditParseSourceBinding(@NonNull LinearLayout rootView,
      @NonNull Button saveButton, @NonNull Button testButton, @NonNull AppCompatEditText nameEdit,
      @NonNull AppCompatEditText urlEdit, @NonNull ImageView closeIcon,
      @NonNull LinearLayout bodyLayout, @NonNull RelativeLayout headLayout,
      @NonNull SwitcherX switcher, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.testButton = testButton;
    this.nameEdit = nameEdit;
    this.urlEdit = urlEdit;
    this.closeIcon = closeIcon;
    this.bodyLayout = bodyLayout;
    this.headLayout = headLayout;
    this.switcher = switcher;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditParseSourceBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. The bodyLayout step leaves it unchanged, so after any
    // break it names the absent child.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_url;
      AppCompatEditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root is reused as bodyLayout without a search. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout bodyLayout = (LinearLayout) rootView;

      id = R.id.rl_head;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.tv_pop_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all eight lookups found views. The root appears twice, once as rootView
      // and once as bodyLayout.
      return new PopEditParseSourceBinding((LinearLayout) rootView, saveButton, testButton,
          nameEdit, urlEdit, closeIcon, bodyLayout, headLayout, switcher, titleText);
    }
    // Example: if et_url is missing, the save, test and name lookups pass, id becomes R.id.et_url,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
