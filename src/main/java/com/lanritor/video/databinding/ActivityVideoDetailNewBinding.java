/*
 * Holds typed references to the child views of a layout with a LinearLayout root, so callers reach
 * the cards, player, images, sub-layouts, lists and text views through fields instead of repeated
 * id lookups. The static bind method searches the given root for each required id in a fixed
 * order. Only when every one is found does it call the constructor, which just stores each
 * reference. A missing id ends the search at once and throws a NullPointerException naming that
 * id's resource. The root is kept twice, as rootView and rootLayout, and bind puts the same object
 * in both.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;
import com.lanritor.video.ui.view.video.MyCustomVideo;

public final class ActivityVideoDetailNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; when built by bind this is the same object as rootLayout, not a separate
   * child.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView castScreenCard;

  @NonNull
  public final CardView collectCard;

  @NonNull
  public final CardView downloadCard;

  @NonNull
  public final CardView floatVideoCard;

  @NonNull
  public final CardView pipCard;

  @NonNull
  public final CardView resolutionCard;

  @NonNull
  public final CardView shareCard;

  @NonNull
  public final CardView speedCard;

  @NonNull
  public final CardView webCard;

  @NonNull
  public final MyCustomVideo detailPlayer;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageFilterView coverImage;

  @NonNull
  public final LinearLayout blackListLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final LinearLayout devUrlLayout;

  @NonNull
  public final LinearLayout handoffLayout;

  @NonNull
  public final LinearLayout kartunLayout;

  @NonNull
  public final LinearLayout lineplayDynamicLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout mosaicLayout;

  @NonNull
  public final LinearLayout praiseLayout;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView recommendList;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView currentSourceNameText;

  @NonNull
  public final TextView currentUrlText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView fixCommentText;

  @NonNull
  public final TextView introduceDetailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView originalUrlText;

  @NonNull
  public final TextView parseNameText;

  @NonNull
  public final TextView playFailTipsText;

  @NonNull
  public final TextView resolutionText;

  @NonNull
  public final TextView searchMoreSourceText;

  @NonNull
  public final TextView showCommentPopText;

  @NonNull
  public final TextView starringText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView videoSpeedText;

  public ActivityVideoDetailNewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView castScreenCard, @NonNull CardView collectCard,
      @NonNull CardView downloadCard, @NonNull CardView floatVideoCard,
      @NonNull CardView pipCard, @NonNull CardView resolutionCard,
      @NonNull CardView shareCard, @NonNull CardView speedCard,
      @NonNull CardView webCard, @NonNull MyCustomVideo detailPlayer,
      @NonNull ImageView collectImage, @NonNull ImageFilterView coverImage,
      @NonNull LinearLayout blackListLayout, @NonNull LinearLayout collectLayout,
      @NonNull LinearLayout commentLayout, @NonNull LinearLayout devUrlLayout,
      @NonNull LinearLayout handoffLayout, @NonNull LinearLayout kartunLayout,
      @NonNull LinearLayout lineplayDynamicLayout, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout mosaicLayout, @NonNull LinearLayout praiseLayout,
      @NonNull LinearLayout recommendLayout, @NonNull NestedScrollView nsvMain,
      @NonNull RecyclerView rvComment, @NonNull RecyclerView recommendList,
      @NonNull TextView collectText, @NonNull TextView currentSourceNameText,
      @NonNull TextView currentUrlText, @NonNull TextView directorText,
      @NonNull TextView fixCommentText, @NonNull TextView introduceDetailText,
      @NonNull TextView nameText, @NonNull TextView originalUrlText,
      @NonNull TextView parseNameText, @NonNull TextView playFailTipsText,
      @NonNull TextView resolutionText, @NonNull TextView searchMoreSourceText,
      @NonNull TextView showCommentPopText, @NonNull TextView starringText,
      @NonNull TextView statusText, @NonNull TextView typeText,
      @NonNull TextView videoSpeedText) {
    this.rootView = rootView;
    this.castScreenCard = castScreenCard;
    this.collectCard = collectCard;
    this.downloadCard = downloadCard;
    this.floatVideoCard = floatVideoCard;
    this.pipCard = pipCard;
    this.resolutionCard = resolutionCard;
    this.shareCard = shareCard;
    this.speedCard = speedCard;
    this.webCard = webCard;
    this.detailPlayer = detailPlayer;
    this.collectImage = collectImage;
    this.coverImage = coverImage;
    this.blackListLayout = blackListLayout;
    this.collectLayout = collectLayout;
    this.commentLayout = commentLayout;
    this.devUrlLayout = devUrlLayout;
    this.handoffLayout = handoffLayout;
    this.kartunLayout = kartunLayout;
    this.lineplayDynamicLayout = lineplayDynamicLayout;
    this.rootLayout = rootLayout;
    this.mosaicLayout = mosaicLayout;
    this.praiseLayout = praiseLayout;
    this.recommendLayout = recommendLayout;
    this.nsvMain = nsvMain;
    this.rvComment = rvComment;
    this.recommendList = recommendList;
    this.collectText = collectText;
    this.currentSourceNameText = currentSourceNameText;
    this.currentUrlText = currentUrlText;
    this.directorText = directorText;
    this.fixCommentText = fixCommentText;
    this.introduceDetailText = introduceDetailText;
    this.nameText = nameText;
    this.originalUrlText = originalUrlText;
    this.parseNameText = parseNameText;
    this.playFailTipsText = playFailTipsText;
    this.resolutionText = resolutionText;
    this.searchMoreSourceText = searchMoreSourceText;
    this.showCommentPopText = showCommentPopText;
    this.starringText = starringText;
    this.statusText = statusText;
    this.typeText = typeText;
    this.videoSpeedText = videoSpeedText;
  }

  /**
   * Satisfies ViewBinding by handing back the first constructor argument; for a binding made by
   * bind that is the view given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a LinearLayout holding a descendant for each listed id. Either
   * a fully filled binding is returned or an exception is thrown, so callers never receive a
   * partly filled one.
   */
  @NonNull
  public static ActivityVideoDetailNewBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    // The labeled block works as a forward jump: any break skips the constructor call and lands on
    // the error path below with id still set.
    missingId: {
      // id is written before each lookup so that, after a break, it holds exactly the id that was
      // not found.
      id = R.id.cd_cast_screen;
      // findChildViewById returns null when no matching view exists, which triggers the break. The
      // result is implicitly cast to the variable's type, so a view found under this id but of
      // another class throws ClassCastException instead of being reported as missing.
      CardView castScreenCard = ViewBindings.findChildViewById(rootView, id);
      if (castScreenCard == null) {
        break missingId;
      }

      id = R.id.cd_collect;
      CardView collectCard = ViewBindings.findChildViewById(rootView, id);
      if (collectCard == null) {
        break missingId;
      }

      id = R.id.cd_download;
      CardView downloadCard = ViewBindings.findChildViewById(rootView, id);
      if (downloadCard == null) {
        break missingId;
      }

      id = R.id.cd_float_video;
      CardView floatVideoCard = ViewBindings.findChildViewById(rootView, id);
      if (floatVideoCard == null) {
        break missingId;
      }

      id = R.id.cd_pip;
      CardView pipCard = ViewBindings.findChildViewById(rootView, id);
      if (pipCard == null) {
        break missingId;
      }

      id = R.id.cd_resolution;
      CardView resolutionCard = ViewBindings.findChildViewById(rootView, id);
      if (resolutionCard == null) {
        break missingId;
      }

      id = R.id.cd_share;
      CardView shareCard = ViewBindings.findChildViewById(rootView, id);
      if (shareCard == null) {
        break missingId;
      }

      id = R.id.cd_speed;
      CardView speedCard = ViewBindings.findChildViewById(rootView, id);
      if (speedCard == null) {
        break missingId;
      }

      id = R.id.cd_web;
      CardView webCard = ViewBindings.findChildViewById(rootView, id);
      if (webCard == null) {
        break missingId;
      }

      id = R.id.detail_player;
      // The view under detail_player must be a MyCustomVideo, or the implicit cast on this
      // assignment fails.
      MyCustomVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
      if (detailPlayer == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.ll_dev_url;
      LinearLayout devUrlLayout = ViewBindings.findChildViewById(rootView, id);
      if (devUrlLayout == null) {
        break missingId;
      }

      id = R.id.ll_handoff;
      LinearLayout handoffLayout = ViewBindings.findChildViewById(rootView, id);
      if (handoffLayout == null) {
        break missingId;
      }

      id = R.id.ll_kartun;
      LinearLayout kartunLayout = ViewBindings.findChildViewById(rootView, id);
      if (kartunLayout == null) {
        break missingId;
      }

      id = R.id.ll_lineplay_dynamic;
      LinearLayout lineplayDynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineplayDynamicLayout == null) {
        break missingId;
      }

      // This cast only runs once all the lookups above have succeeded. A root that is not a
      // LinearLayout but lacks one of the earlier ids reports the missing id, while one that has
      // them all fails here with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.ll_mosaic;
      LinearLayout mosaicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mosaicLayout == null) {
        break missingId;
      }

      id = R.id.ll_praise;
      LinearLayout praiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (praiseLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_current_source_name;
      TextView currentSourceNameText = ViewBindings.findChildViewById(rootView, id);
      if (currentSourceNameText == null) {
        break missingId;
      }

      id = R.id.tv_current_url;
      TextView currentUrlText = ViewBindings.findChildViewById(rootView, id);
      if (currentUrlText == null) {
        break missingId;
      }

      id = R.id.tv_director;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = R.id.tv_fix_comment;
      TextView fixCommentText = ViewBindings.findChildViewById(rootView, id);
      if (fixCommentText == null) {
        break missingId;
      }

      id = R.id.tv_introduce_detail;
      TextView introduceDetailText = ViewBindings.findChildViewById(rootView, id);
      if (introduceDetailText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_original_url;
      TextView originalUrlText = ViewBindings.findChildViewById(rootView, id);
      if (originalUrlText == null) {
        break missingId;
      }

      id = R.id.tv_parse_name;
      TextView parseNameText = ViewBindings.findChildViewById(rootView, id);
      if (parseNameText == null) {
        break missingId;
      }

      id = R.id.tv_play_fail_tips;
      TextView playFailTipsText = ViewBindings.findChildViewById(rootView, id);
      if (playFailTipsText == null) {
        break missingId;
      }

      id = R.id.tv_resolution;
      TextView resolutionText = ViewBindings.findChildViewById(rootView, id);
      if (resolutionText == null) {
        break missingId;
      }

      id = R.id.tv_search_more_source;
      TextView searchMoreSourceText = ViewBindings.findChildViewById(rootView, id);
      if (searchMoreSourceText == null) {
        break missingId;
      }

      id = R.id.tv_show_comment_pop;
      TextView showCommentPopText = ViewBindings.findChildViewById(rootView, id);
      if (showCommentPopText == null) {
        break missingId;
      }

      id = R.id.tv_starring;
      TextView starringText = ViewBindings.findChildViewById(rootView, id);
      if (starringText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was found.
      id = R.id.tv_video_speed;
      TextView videoSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (videoSpeedText == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot() and the
      // rootLayout field return the same object.
      return new ActivityVideoDetailNewBinding(rootLayout, castScreenCard, collectCard,
          downloadCard, floatVideoCard, pipCard, resolutionCard, shareCard, speedCard, webCard,
          detailPlayer, collectImage, coverImage, blackListLayout, collectLayout, commentLayout,
          devUrlLayout, handoffLayout, kartunLayout, lineplayDynamicLayout, rootLayout,
          mosaicLayout, praiseLayout, recommendLayout, nsvMain, rvComment, recommendList,
          collectText, currentSourceNameText, currentUrlText, directorText, fixCommentText,
          introduceDetailText, nameText, originalUrlText, parseNameText, playFailTipsText,
          resolutionText, searchMoreSourceText, showCommentPopText, starringText, statusText,
          typeText, videoSpeedText);
    }
    // Only reached through a break. Example: if tv_name is absent after every earlier lookup
    // passed, id equals R.id.tv_name and the message carries its resource name in the form
    // package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported here, when binding, as a NullPointerException
    // rather than returned as null, so no field is ever left empty for a later access to trip
    // over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
