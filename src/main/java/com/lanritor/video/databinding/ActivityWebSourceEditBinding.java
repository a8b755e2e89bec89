/*
 * Gives typed, final references to the views of one screen, all found once by resource id under a
 * LinearLayout root. The static bind looks up each child id in turn with
 * ViewBindings.findChildViewById and stops at the first id that finds nothing. Otherwise it passes
 * every view to the constructor, which only stores them. Callers then reach the views through the
 * public fields and getRoot instead of repeated findViewById calls. There is no inflate method
 * here, so the caller must inflate the layout and pass its root to bind.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

/**
 * Instances are fixed holders. Every field is final and set once by the constructor, so a freshly
 * inflated layout needs a new instance from bind.
 */
public final class ActivityWebSourceEditBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDetailPreview;

  @NonNull
  public final Button btnDetailTest;

  @NonNull
  public final Button btnSearchPreview;

  @NonNull
  public final Button btnSearchTest;

  @NonNull
  public final AppCompatEditText etDetailLineName;

  @NonNull
  public final AppCompatEditText etDetailList;

  @NonNull
  public final AppCompatEditText etDetailPartHref;

  @NonNull
  public final AppCompatEditText etDetailPartName;

  @NonNull
  public final AppCompatEditText etDetailSniffRule;

  @NonNull
  public final AppCompatEditText etDomainUrl;

  @NonNull
  public final AppCompatEditText etSearchResultHref;

  @NonNull
  public final AppCompatEditText etSearchResultImg;

  @NonNull
  public final AppCompatEditText etSearchResultList;

  @NonNull
  public final AppCompatEditText etSearchResultName;

  @NonNull
  public final AppCompatEditText etSearchResultRemark;

  @NonNull
  public final AppCompatEditText etSearchUrl;

  @NonNull
  public final AppCompatEditText etSourceName;

  @NonNull
  public final LinearLayout llDebug;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llLineplayDynamic;

  /**
   * Same object as rootView, since bind takes it by casting the root rather than by an id lookup.
   * It is never searched for, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final AppCompatRadioButton rbPc;

  @NonNull
  public final AppCompatRadioButton rbPhone;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RecyclerView rvDetailContent;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final TextView tvTitle;

  public ActivityWebSourceEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDetailPreview, @NonNull Button btnDetailTest,
      @NonNull Button btnSearchPreview, @NonNull Button btnSearchTest,
      @NonNull AppCompatEditText etDetailLineName, @NonNull AppCompatEditText etDetailList,
      @NonNull AppCompatEditText etDetailPartHref, @NonNull AppCompatEditText etDetailPartName,
      @NonNull AppCompatEditText etDetailSniffRule, @NonNull AppCompatEditText etDomainUrl,
      @NonNull AppCompatEditText etSearchResultHref, @NonNull AppCompatEditText etSearchResultImg,
      @NonNull AppCompatEditText etSearchResultList, @NonNull AppCompatEditText etSearchResultName,
      @NonNull AppCompatEditText etSearchResultRemark, @NonNull AppCompatEditText etSearchUrl,
      @NonNull AppCompatEditText etSourceName, @NonNull LinearLayout llDebug,
      @NonNull LinearLayout llImport, @NonNull LinearLayout llLineplayDynamic,
      @NonNull LinearLayout container, @NonNull LinearLayout llRight, @NonNull LinearLayout llSave,
      @NonNull NestedScrollView nsvMain, @NonNull AppCompatRadioButton rbPc,
      @NonNull AppCompatRadioButton rbPhone, @NonNull RelativeLayout rlBack,
      @NonNull RecyclerView rvDetailContent, @NonNull RecyclerView rvSearchContent,
      @NonNull TextView tvTitle) {
    // Plain assignments in parameter order. Many parameters share a type, so a swapped argument in
    // bind's constructor call would compile silently and wire the wrong view to a field.
    this.rootView = rootView;
    this.btnDetailPreview = btnDetailPreview;
    this.btnDetailTest = btnDetailTest;
    this.btnSearchPreview = btnSearchPreview;
    this.btnSearchTest = btnSearchTest;
    this.etDetailLineName = etDetailLineName;
    this.etDetailList = etDetailList;
    this.etDetailPartHref = etDetailPartHref;
    this.etDetailPartName = etDetailPartName;
    this.etDetailSniffRule = etDetailSniffRule;
    this.etDomainUrl = etDomainUrl;
    this.etSearchResultHref = etSearchResultHref;
    this.etSearchResultImg = etSearchResultImg;
    this.etSearchResultList = etSearchResultList;
    this.etSearchResultName = etSearchResultName;
    this.etSearchResultRemark = etSearchResultRemark;
    this.etSearchUrl = etSearchUrl;
    this.etSourceName = etSourceName;
    this.llDebug = llDebug;
    this.llImport = llImport;
    this.llLineplayDynamic = llLineplayDynamic;
    this.container = container;
    this.llRight = llRight;
    this.llSave = llSave;
    this.nsvMain = nsvMain;
    this.rbPc = rbPc;
    this.rbPhone = rbPhone;
    this.rlBack = rlBack;
    this.rvDetailContent = rvDetailContent;
    this.rvSearchContent = rvSearchContent;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same LinearLayout that bind received, so a caller can show or attach the whole
   * hierarchy through it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Searches the descendants of rootView for each required id in a fixed order and builds the
   * binding only when all of them are found. rootView must already be the inflated layout and must
   * be a LinearLayout.
   */
  @NonNull
  public static ActivityWebSourceEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in "id".
    int id;
    // Each step first records the id it is about to look up, so a break always leaves the id of
    // the view that was absent, not the last one found.
    missingId: {
      id = R.id.btn_detail_preview;
      // findChildViewById returns null rather than throwing when no descendant carries the id,
      // which is why every lookup is followed by a null test.
      Button btnDetailPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailPreview == null) {
        break missingId;
      }

      id = R.id.btn_detail_test;
      Button btnDetailTest = ViewBindings.findChildViewById(rootView, id);
      if (btnDetailTest == null) {
        break missingId;
      }

      id = R.id.btn_search_preview;
      Button btnSearchPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchPreview == null) {
        break missingId;
      }

      id = R.id.btn_search_test;
      Button btnSearchTest = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchTest == null) {
        break missingId;
      }

      id = R.id.et_detail_line_name;
      AppCompatEditText etDetailLineName = ViewBindings.findChildViewById(rootView, id);
      if (etDetailLineName == null) {
        break missingId;
      }

      id = R.id.et_detail_list;
      AppCompatEditText etDetailList = ViewBindings.findChildViewById(rootView, id);
      if (etDetailList == null) {
        break missingId;
      }

      id = R.id.et_detail_part_href;
      AppCompatEditText etDetailPartHref = ViewBindings.findChildViewById(rootView, id);
      if (etDetailPartHref == null) {
        break missingId;
      }

      id = R.id.et_detail_part_name;
      AppCompatEditText etDetailPartName = ViewBindings.findChildViewById(rootView, id);
      if (etDetailPartName == null) {
        break missingId;
      }

      id = R.id.et_detail_sniff_rule;
      AppCompatEditText etDetailSniffRule = ViewBindings.findChildViewById(rootView, id);
      if (etDetailSniffRule == null) {
        break missingId;
      }

      id = R.id.et_domain_url;
      AppCompatEditText etDomainUrl = ViewBindings.findChildViewById(rootView, id);
      if (etDomainUrl == null) {
        break missingId;
      }

      id = R.id.et_search_result_href;
      AppCompatEditText etSearchResultHref = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultHref == null) {
        break missingId;
      }

      id = R.id.et_search_result_img;
      AppCompatEditText etSearchResultImg = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultImg == null) {
        break missingId;
      }

      id = R.id.et_search_result_list;
      AppCompatEditText etSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultList == null) {
        break missingId;
      }

      id = R.id.et_search_result_name;
      AppCompatEditText etSearchResultName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultName == null) {
        break missingId;
      }

      id = R.id.et_search_result_remark;
      AppCompatEditText etSearchResultRemark = ViewBindings.findChildViewById(rootView, id);
      if (etSearchResultRemark == null) {
        break missingId;
      }

      id = R.id.et_search_url;
      AppCompatEditText etSearchUrl = ViewBindings.findChildViewById(rootView, id);
      if (etSearchUrl == null) {
        break missingId;
      }

      id = R.id.et_source_name;
      AppCompatEditText etSourceName = ViewBindings.findChildViewById(rootView, id);
      if (etSourceName == null) {
        break missingId;
      }

      id = R.id.ll_debug;
      LinearLayout llDebug = ViewBindings.findChildViewById(rootView, id);
      if (llDebug == null) {
        break missingId;
      }

      id = R.id.ll_import;
      LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
      if (llImport == null) {
        break missingId;
      }

      id = R.id.ll_lineplay_dynamic;
      LinearLayout llLineplayDynamic = ViewBindings.findChildViewById(rootView, id);
      if (llLineplayDynamic == null) {
        break missingId;
      }

      // Taken by cast, not by lookup. A root that holds all the earlier views but is not a
      // LinearLayout throws ClassCastException here, before the remaining ids are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewBindings.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      // Found like any other child. The order of lookups decides only which id is reported when
      // several are absent.
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rb_pc;
      AppCompatRadioButton rbPc = ViewBindings.findChildViewById(rootView, id);
      if (rbPc == null) {
        break missingId;
      }

      id = R.id.rb_phone;
      AppCompatRadioButton rbPhone = ViewBindings.findChildViewById(rootView, id);
      if (rbPhone == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rv_detail_content;
      RecyclerView rvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailContent == null) {
        break missingId;
      }

      id = R.id.rv_search_content;
      RecyclerView rvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded. The root is cast again for the rootView field,
      // so rootView and container end up as the same object.
      return new ActivityWebSourceEditBinding((LinearLayout) rootView, btnDetailPreview,
          btnDetailTest, btnSearchPreview, btnSearchTest, etDetailLineName, etDetailList,
          etDetailPartHref, etDetailPartName, etDetailSniffRule, etDomainUrl, etSearchResultHref,
          etSearchResultImg, etSearchResultList, etSearchResultName, etSearchResultRemark,
          etSearchUrl, etSourceName, llDebug, llImport, llLineplayDynamic, container, llRight,
          llSave, nsvMain, rbPc, rbPhone, rlBack, rvDetailContent, rvSearchContent, tvTitle);
    }
    // Turns the numeric id left by the break into its full resource name, of the form
    // package:id/entry. For example, if every view up to rb_pc exists but rb_phone does not, id is
    // R.id.rb_phone here and the message ends with id/rb_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once rather than returning a partial binding. A layout that drops or renames any of
    // these ids fails in bind, not at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
