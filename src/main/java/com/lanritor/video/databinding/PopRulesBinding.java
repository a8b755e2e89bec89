/*
 * Binds a LinearLayout root that holds two RecyclerViews, rv_rules and rv_rules_smart, to final
 * fields. bind reuses the root as mainLayout and looks up both lists by id in that order. It
 * builds the binding only when both exist; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class PopRulesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final RecyclerView rvRulesSmart;

  public PopRulesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView rvRules, @NonNull RecyclerView rvRulesSmart) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.rvRules = rvRules;
    this.rvRulesSmart = rvRulesSmart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rv_rules is missing, the check breaks at once and rv_rules_smart is never searched, so
    // the message names rv_rules even when both are absent.
    missingId: {
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.rv_rules_smart;
      RecyclerView rvRulesSmart = ViewBindings.findChildViewById(rootView, id);
      if (rvRulesSmart == null) {
        break missingId;
      }

      return new PopRulesBinding((LinearLayout) rootView, mainLayout, rvRules, rvRulesSmart);
    }
    // getResourceName converts the stored id into its full resource name, so the message
    // identifies which list the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
