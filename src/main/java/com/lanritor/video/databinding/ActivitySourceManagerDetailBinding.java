/*
 * Binds the source detail screen to typed fields. Its LinearLayout root holds two Buttons, seven
 * AppCompatEditText inputs, four LinearLayouts, six RelativeLayouts and eight TextViews. bind
 * looks up these twenty-seven children by id in a fixed sequence and passes them to the
 * constructor only if every one is present. The first absent id ends the method with a
 * NullPointerException that names it. The root is cast rather than looked up, stored as both
 * rootView and rootContainer, and returned by getRoot.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivitySourceManagerDetailBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is the same instance as rootContainer.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button testButton;

  @NonNull
  public final RelativeLayout backLayout;

  @NonNull
  public final AppCompatEditText apiInput;

  @NonNull
  public final AppCompatEditText apiDetailInput;

  @NonNull
  public final AppCompatEditText apiSearchInput;

  @NonNull
  public final LinearLayout debugLayout;

  @NonNull
  public final RelativeLayout detailParseTemplateLayout;

  @NonNull
  public final TextView detailParseTemplateText;

  /**
   * Bound from the id tv_detail_parse_template_lable.
   */
  @NonNull
  public final TextView detailParseTemplateLabel;

  @NonNull
  public final RelativeLayout detailTypeLayout;

  @NonNull
  public final TextView detailParseTypeText;

  @NonNull
  public final AppCompatEditText jiexiUrlInput;

  @NonNull
  public final AppCompatEditText keyInput;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final AppCompatEditText noteInput;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout searchParseTemplateLayout;

  @NonNull
  public final TextView searchParseTemplateText;

  /**
   * Bound from the id tv_search_parse_template_lable.
   */
  @NonNull
  public final TextView searchParseTemplateLabel;

  @NonNull
  public final RelativeLayout searchTypeLayout;

  @NonNull
  public final TextView searchParseTypeText;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Not looked up by id. bind stores the root here, so this field always equals rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout importLayout;

  @NonNull
  public final RelativeLayout levelLayout;

  /**
   * The parameters are grouped by type in the order Button, AppCompatEditText, LinearLayout,
   * RelativeLayout, TextView. This differs from the field order. Each argument is stored as given,
   * and no null check is made here.
   */
  public ActivitySourceManagerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button saveButton, @NonNull Button testButton,
      @NonNull AppCompatEditText apiInput, @NonNull AppCompatEditText apiDetailInput,
      @NonNull AppCompatEditText apiSearchInput, @NonNull AppCompatEditText jiexiUrlInput,
      @NonNull AppCompatEditText keyInput, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText noteInput, @NonNull LinearLayout debugLayout,
      @NonNull LinearLayout importLayout, @NonNull LinearLayout rootContainer,
      @NonNull LinearLayout rightLayout, @NonNull LinearLayout saveLayout,
      @NonNull RelativeLayout backLayout, @NonNull RelativeLayout detailParseTemplateLayout,
      @NonNull RelativeLayout detailTypeLayout, @NonNull RelativeLayout levelLayout,
      @NonNull RelativeLayout searchParseTemplateLayout, @NonNull RelativeLayout searchTypeLayout,
      @NonNull TextView detailParseTemplateText, @NonNull TextView detailParseTemplateLabel,
      @NonNull TextView detailParseTypeText, @NonNull TextView levelText,
      @NonNull TextView searchParseTemplateText, @NonNull TextView searchParseTemplateLabel,
      @NonNull TextView searchParseTypeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.testButton = testButton;
    this.backLayout = backLayout;
    this.apiInput = apiInput;
    this.apiDetailInput = apiDetailInput;
    this.apiSearchInput = apiSearchInput;
    this.debugLayout = debugLayout;
    this.detailParseTemplateLayout = detailParseTemplateLayout;
    this.detailParseTemplateText = detailParseTemplateText;
    this.detailParseTemplateLabel = detailParseTemplateLabel;
    this.detailTypeLayout = detailTypeLayout;
    this.detailParseTypeText = detailParseTypeText;
    this.jiexiUrlInput = jiexiUrlInput;
    this.keyInput = keyInput;
    this.levelText = levelText;
    this.nameInput = nameInput;
    this.noteInput = noteInput;
    this.rightLayout = rightLayout;
    this.searchParseTemplateLayout = searchParseTemplateLayout;
    this.searchParseTemplateText = searchParseTemplateText;
    this.searchParseTemplateLabel = searchParseTemplateLabel;
    this.searchTypeLayout = searchTypeLayout;
    this.searchParseTypeText = searchParseTypeText;
    this.saveLayout = saveLayout;
    this.titleText = titleText;
    this.rootContainer = rootContainer;
    this.importLayout = importLayout;
    this.levelLayout = levelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySourceManagerDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labelled block with id still naming the missing view.
    // The only normal exit is the return at the end of the block, so the code after it runs only
    // on failure.
    missingId: {
      // Twenty-seven lookups follow. They are ordered by id prefix (btn_, et_, ll_, rl_, tv_) and
      // alphabetically within each prefix. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.btn_save;
      // findChildViewById searches below the root, not the root itself. The result is assigned
      // with its declared type, so a view with this id but a different class throws
      // ClassCastException instead of returning null.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_test;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.et_api;
      AppCompatEditText apiInput = ViewBindings.findChildViewById(rootView, id);
      if (apiInput == null) {
        break missingId;
      }

      id = R.id.et_api_detail;
      AppCompatEditText apiDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (apiDetailInput == null) {
        break missingId;
      }

      id = R.id.et_api_search;
      AppCompatEditText apiSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (apiSearchInput == null) {
        break missingId;
      }

      id = R.id.et_jiexi_url;
      AppCompatEditText jiexiUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (jiexiUrlInput == null) {
        break missingId;
      }

      id = R.id.et_key;
      AppCompatEditText keyInput = ViewBindings.findChildViewById(rootView, id);
      if (keyInput == null) {
        break missingId;
      }

      id = R.id.et_name;
      AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.et_note;
      AppCompatEditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayout debugLayout = ViewBindings.findChildViewById(rootView, id);
      if (debugLayout == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout importLayout = ViewBindings.findChildViewById(rootView, id);
      if (importLayout == null) {
        break missingId;
      }

      // The root is never one of findChildViewById's results, so it is cast directly. If the root
      // is not a LinearLayout, this throws ClassCastException after the first eleven ids have been
      // found.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout saveLayout = ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      // Lookups search only under this root, so the same id name, such as rl_back, can appear in
      // other layouts without a clash.
      id = R.id.rl_back;
      RelativeLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_detail_parse_template;
      RelativeLayout detailParseTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailParseTemplateLayout == null) {
        break missingId;
      }

      id = R.id.rl_detail_type;
      RelativeLayout detailTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailTypeLayout == null) {
        break missingId;
      }

      id = R.id.rl_level;
      RelativeLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_parse_template;
      RelativeLayout searchParseTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchParseTemplateLayout == null) {
        break missingId;
      }

      id = R.id.rl_search_type;
      RelativeLayout searchTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeLayout == null) {
        break missingId;
      }

      id = R.id.tv_detail_parse_template;
      TextView detailParseTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (detailParseTemplateText == null) {
        break missingId;
      }

      // This id's spelling is used exactly as the layout declares it. The lookup would not find
      // the view if the id name were changed here alone.
      id = R.id.tv_detail_parse_template_lable;
      TextView detailParseTemplateLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailParseTemplateLabel == null) {
        break missingId;
      }

      id = R.id.tv_detail_parse_type;
      TextView detailParseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (detailParseTypeText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.tv_search_parse_template;
      TextView searchParseTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (searchParseTemplateText == null) {
        break missingId;
      }

      id = R.id.tv_search_parse_template_lable;
      TextView searchParseTemplateLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchParseTemplateLabel == null) {
        break missingId;
      }

      id = R.id.tv_search_parse_type;
      TextView searchParseTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchParseTypeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's type-grouped order. If two AppCompatEditTexts
      // or two TextViews were swapped here, the code would still compile but would bind the wrong
      // widgets.
      return new ActivitySourceManagerDetailBinding((LinearLayout) rootView, saveButton, testButton,
          apiInput, apiDetailInput, apiSearchInput, jiexiUrlInput, keyInput, nameInput, noteInput,
          debugLayout, importLayout, rootContainer, rightLayout, saveLayout, backLayout,
          detailParseTemplateLayout, detailTypeLayout, levelLayout, searchParseTemplateLayout,
          searchTypeLayout, detailParseTemplateText, detailParseTemplateLabel, detailParseTypeText,
          levelText, searchParseTemplateText, searchParseTemplateLabel, searchParseTypeText,
          titleText);
    }
    // For example, if every view but tv_title is present, id holds R.id.tv_title here and the
    // message ends with com.lanritor.video:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound screen. The
    // view tree itself is left unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
