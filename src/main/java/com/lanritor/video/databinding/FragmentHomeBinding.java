/*
 * Holds typed references to the views of a layout whose root is a LinearLayout, so code can reach
 * each view as a field. The static bind method works through a fixed list of ids in order. It
 * stops at the first view it cannot find and throws, naming that id's resource. On success it
 * passes every view to the constructor, which only stores them in final fields, and getRoot
 * returns the root. The views form five parallel groups, anime, hot, movie, television and
 * variety, plus single views: a banner pager, a flexbox menu, a search RelativeLayout, a
 * SmartRefreshLayout and two TextViews.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lanritor.video.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Instances never change after construction, and nothing here clears the references, so a binding
 * kept after its view tree is discarded keeps that whole tree reachable.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot; when built through bind, llHome is this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind, so a layout missing several views is reported as missing banner if
   * banner is among them.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final FlexboxLayout flMenu;

  /**
   * Image views come in pairs for each of the five categories: a plain one and an Exchange one,
   * for anime, hot, movie, television and variety alike.
   */
  @NonNull
  public final ImageView ivAnime;

  @NonNull
  public final ImageView ivAnimeExchange;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivHotExchange;

  @NonNull
  public final ImageView ivMovie;

  @NonNull
  public final ImageView ivMovieExchange;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTelevision;

  @NonNull
  public final ImageView ivTelevisionExchange;

  @NonNull
  public final ImageView ivVariety;

  @NonNull
  public final ImageView ivVarietyExchange;

  /**
   * Anime, movie, television and variety each have a plain, an Exchange and a More layout, while
   * hot has only the Exchange and More ones.
   */
  @NonNull
  public final LinearLayout llAnime;

  @NonNull
  public final LinearLayout llAnimeExchange;

  @NonNull
  public final LinearLayout llAnimeMore;

  @NonNull
  public final LinearLayout llHotExchange;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final LinearLayout llLogo;

  @NonNull
  public final LinearLayout llMovie;

  @NonNull
  public final LinearLayout llMovieExchange;

  @NonNull
  public final LinearLayout llMovieMore;

  @NonNull
  public final LinearLayout llTelevision;

  @NonNull
  public final LinearLayout llTelevisionExchange;

  @NonNull
  public final LinearLayout llTelevisionMore;

  @NonNull
  public final LinearLayout llVariety;

  @NonNull
  public final LinearLayout llVarietyExchange;

  @NonNull
  public final LinearLayout llVarietyMore;

  // The root layout again, bound under its own id
  @NonNull
  public final LinearLayout llHome;

  /**
   * The five category containers rlAnime through rlVariety are LinearLayouts, while rlSearch is a
   * RelativeLayout. Each lookup result is assigned to a local of that declared type, so changing a
   * view's class in the layout without changing it here makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlAnime;

  @NonNull
  public final LinearLayout rlHot;

  @NonNull
  public final LinearLayout rlMovie;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final LinearLayout rlTelevision;

  @NonNull
  public final LinearLayout rlVariety;

  /**
   * One RecyclerView per category; bind attaches no adapter or layout manager, so the caller must
   * set both before any items appear.
   */
  @NonNull
  public final RecyclerView rvAnimeContent;

  @NonNull
  public final RecyclerView rvHotContent;

  @NonNull
  public final RecyclerView rvMovieContent;

  @NonNull
  public final RecyclerView rvTelevisionContent;

  @NonNull
  public final RecyclerView rvVarietyContent;

  /**
   * Found as an ordinary child like the other views; the root of the binding stays the
   * LinearLayout.
   */
  @NonNull
  public final SmartRefreshLayout srlContent;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvNotice;

  /**
   * Only stores each argument and checks nothing; the non-null guarantee comes from bind's
   * lookups, not from here. Arguments are positional and many share the LinearLayout type, so an
   * edit that swaps two of them still compiles and silently wires the wrong views.
   */
  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull FlexboxLayout flMenu, @NonNull ImageView ivAnime, @NonNull ImageView ivAnimeExchange,
      @NonNull ImageView ivHot, @NonNull ImageView ivHotExchange, @NonNull ImageView ivMovie,
      @NonNull ImageView ivMovieExchange, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTelevision, @NonNull ImageView ivTelevisionExchange,
      @NonNull ImageView ivVariety, @NonNull ImageView ivVarietyExchange,
      @NonNull LinearLayout llAnime, @NonNull LinearLayout llAnimeExchange,
      @NonNull LinearLayout llAnimeMore, @NonNull LinearLayout llHotExchange,
      @NonNull LinearLayout llHotMore, @NonNull LinearLayout llLogo, @NonNull LinearLayout llMovie,
      @NonNull LinearLayout llMovieExchange, @NonNull LinearLayout llMovieMore,
      @NonNull LinearLayout llTelevision, @NonNull LinearLayout llTelevisionExchange,
      @NonNull LinearLayout llTelevisionMore, @NonNull LinearLayout llVariety,
      @NonNull LinearLayout llVarietyExchange, @NonNull LinearLayout llVarietyMore,
      @NonNull LinearLayout llHome,
      @NonNull LinearLayout rlAnime, @NonNull LinearLayout rlHot, @NonNull LinearLayout rlMovie,
      @NonNull RelativeLayout rlSearch, @NonNull LinearLayout rlTelevision,
      @NonNull LinearLayout rlVariety, @NonNull RecyclerView rvAnimeContent,
      @NonNull RecyclerView rvHotContent, @NonNull RecyclerView rvMovieContent,
      @NonNull RecyclerView rvTelevisionContent, @NonNull RecyclerView rvVarietyContent,
      @NonNull SmartRefreshLayout srlContent, @NonNull TextView tvCat, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.banner = banner;
    this.flMenu = flMenu;
    this.ivAnime = ivAnime;
    this.ivAnimeExchange = ivAnimeExchange;
    this.ivHot = ivHot;
    this.ivHotExchange = ivHotExchange;
    this.ivMovie = ivMovie;
    this.ivMovieExchange = ivMovieExchange;
    this.ivSearch = ivSearch;
    this.ivTelevision = ivTelevision;
    this.ivTelevisionExchange = ivTelevisionExchange;
    this.ivVariety = ivVariety;
    this.ivVarietyExchange = ivVarietyExchange;
    this.llAnime = llAnime;
    this.llAnimeExchange = llAnimeExchange;
    this.llAnimeMore = llAnimeMore;
    this.llHotExchange = llHotExchange;
    this.llHotMore = llHotMore;
    this.llLogo = llLogo;
    this.llMovie = llMovie;
    this.llMovieExchange = llMovieExchange;
    this.llMovieMore = llMovieMore;
    this.llTelevision = llTelevision;
    this.llTelevisionExchange = llTelevisionExchange;
    this.llTelevisionMore = llTelevisionMore;
    this.llVariety = llVariety;
    this.llVarietyExchange = llVarietyExchange;
    this.llVarietyMore = llVarietyMore;
    // When built by bind this receives the same object as rootView, so changes made through either
    // field affect the one view.
    this.llHome = llHome;
    this.rlAnime = rlAnime;
    this.rlHot = rlHot;
    this.rlMovie = rlMovie;
    this.rlSearch = rlSearch;
    this.rlTelevision = rlTelevision;
    this.rlVariety = rlVariety;
    this.rvAnimeContent = rvAnimeContent;
    this.rvHotContent = rvHotContent;
    this.rvMovieContent = rvMovieContent;
    this.rvTelevisionContent = rvTelevisionContent;
    this.rvVarietyContent = rvVarietyContent;
    this.srlContent = srlContent;
    this.tvCat = tvCat;
    this.tvNotice = tvNotice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers need no cast; it returns the
   * stored view and does no new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the already inflated view tree of this layout. Each view is looked up among the root's
   * children in a fixed order, and the first absent one ends the search with an exception.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds exactly the id of the view that was not
    // found.
    int id;
    // The labeled block lets every failed check jump to the one shared error path after it; on
    // success the block ends in a return, so that path runs only after a break.
    missingId: {
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.fl_menu;
      FlexboxLayout flMenu = ViewBindings.findChildViewById(rootView, id);
      if (flMenu == null) {
        break missingId;
      }

      id = R.id.iv_anime;
      ImageView ivAnime = ViewBindings.findChildViewById(rootView, id);
      if (ivAnime == null) {
        break missingId;
      }

      id = R.id.iv_anime_exchange;
      ImageView ivAnimeExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimeExchange == null) {
        break missingId;
      }

      id = R.id.iv_hot;
      ImageView ivHot = ViewBindings.findChildViewById(rootView, id);
      if (ivHot == null) {
        break missingId;
      }

      id = R.id.iv_hot_exchange;
      ImageView ivHotExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivHotExchange == null) {
        break missingId;
      }

      id = R.id.iv_movie;
      ImageView ivMovie = ViewBindings.findChildViewById(rootView, id);
      if (ivMovie == null) {
        break missingId;
      }

      id = R.id.iv_movie_exchange;
      ImageView ivMovieExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivMovieExchange == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_television;
      ImageView ivTelevision = ViewBindings.findChildViewById(rootView, id);
      if (ivTelevision == null) {
        break missingId;
      }

      id = R.id.iv_television_exchange;
      ImageView ivTelevisionExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivTelevisionExchange == null) {
        break missingId;
      }

      id = R.id.iv_variety;
      ImageView ivVariety = ViewBindings.findChildViewById(rootView, id);
      if (ivVariety == null) {
        break missingId;
      }

      id = R.id.iv_variety_exchange;
      ImageView ivVarietyExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivVarietyExchange == null) {
        break missingId;
      }

      id = R.id.ll_anime;
      LinearLayout llAnime = ViewBindings.findChildViewById(rootView, id);
      if (llAnime == null) {
        break missingId;
      }

      id = R.id.ll_anime_exchange;
      LinearLayout llAnimeExchange = ViewBindings.findChildViewById(rootView, id);
      if (llAnimeExchange == null) {
        break missingId;
      }

      id = R.id.ll_anime_more;
      LinearLayout llAnimeMore = ViewBindings.findChildViewById(rootView, id);
      if (llAnimeMore == null) {
        break missingId;
      }

      id = R.id.ll_hot_exchange;
      LinearLayout llHotExchange = ViewBindings.findChildViewById(rootView, id);
      if (llHotExchange == null) {
        break missingId;
      }

      id = R.id.ll_hot_more;
      LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotMore == null) {
        break missingId;
      }

      id = R.id.ll_logo;
      LinearLayout llLogo = ViewBindings.findChildViewById(rootView, id);
      if (llLogo == null) {
        break missingId;
      }

      id = R.id.ll_movie;
      LinearLayout llMovie = ViewBindings.findChildViewById(rootView, id);
      if (llMovie == null) {
        break missingId;
      }

      id = R.id.ll_movie_exchange;
      LinearLayout llMovieExchange = ViewBindings.findChildViewById(rootView, id);
      if (llMovieExchange == null) {
        break missingId;
      }

      id = R.id.ll_movie_more;
      LinearLayout llMovieMore = ViewBindings.findChildViewById(rootView, id);
      if (llMovieMore == null) {
        break missingId;
      }

      id = R.id.ll_television;
      LinearLayout llTelevision = ViewBindings.findChildViewById(rootView, id);
      if (llTelevision == null) {
        break missingId;
      }

      id = R.id.ll_television_exchange;
      LinearLayout llTelevisionExchange = ViewBindings.findChildViewById(rootView, id);
      if (llTelevisionExchange == null) {
        break missingId;
      }

      id = R.id.ll_television_more;
      LinearLayout llTelevisionMore = ViewBindings.findChildViewById(rootView, id);
      if (llTelevisionMore == null) {
        break missingId;
      }

      id = R.id.ll_variety;
      LinearLayout llVariety = ViewBindings.findChildViewById(rootView, id);
      if (llVariety == null) {
        break missingId;
      }

      id = R.id.ll_variety_exchange;
      LinearLayout llVarietyExchange = ViewBindings.findChildViewById(rootView, id);
      if (llVarietyExchange == null) {
        break missingId;
      }

      id = R.id.ll_variety_more;
      LinearLayout llVarietyMore = ViewBindings.findChildViewById(rootView, id);
      if (llVarietyMore == null) {
        break missingId;
      }

      // The lookups search the root's children, not the root itself, so the root is taken by a
      // cast instead. A root that is not a LinearLayout throws ClassCastException here, but only
      // after the 27 earlier lookups have all succeeded.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.rl_anime;
      LinearLayout rlAnime = ViewBindings.findChildViewById(rootView, id);
      if (rlAnime == null) {
        break missingId;
      }

      id = R.id.rl_hot;
      LinearLayout rlHot = ViewBindings.findChildViewById(rootView, id);
      if (rlHot == null) {
        break missingId;
      }

      id = R.id.rl_movie;
      LinearLayout rlMovie = ViewBindings.findChildViewById(rootView, id);
      if (rlMovie == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_television;
      LinearLayout rlTelevision = ViewBindings.findChildViewById(rootView, id);
      if (rlTelevision == null) {
        break missingId;
      }

      id = R.id.rl_variety;
      LinearLayout rlVariety = ViewBindings.findChildViewById(rootView, id);
      if (rlVariety == null) {
        break missingId;
      }

      id = R.id.rv_anime_content;
      RecyclerView rvAnimeContent = ViewBindings.findChildViewById(rootView, id);
      if (rvAnimeContent == null) {
        break missingId;
      }

      id = R.id.rv_hot_content;
      RecyclerView rvHotContent = ViewBindings.findChildViewById(rootView, id);
      if (rvHotContent == null) {
        break missingId;
      }

      id = R.id.rv_movie_content;
      RecyclerView rvMovieContent = ViewBindings.findChildViewById(rootView, id);
      if (rvMovieContent == null) {
        break missingId;
      }

      id = R.id.rv_television_content;
      RecyclerView rvTelevisionContent = ViewBindings.findChildViewById(rootView, id);
      if (rvTelevisionContent == null) {
        break missingId;
      }

      id = R.id.rv_variety_content;
      RecyclerView rvVarietyContent = ViewBindings.findChildViewById(rootView, id);
      if (rvVarietyContent == null) {
        break missingId;
      }

      // If the refresh layout is absent, bind fails here even though every category view was
      // found.
      id = R.id.srl_content;
      SmartRefreshLayout srlContent = ViewBindings.findChildViewById(rootView, id);
      if (srlContent == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // rootView appears twice: once here as the binding root and once, through rootView_, as
      // llHome. The argument order must follow the constructor's parameter list exactly.
      return new FragmentHomeBinding((LinearLayout) rootView, banner, flMenu, ivAnime,
          ivAnimeExchange, ivHot, ivHotExchange, ivMovie, ivMovieExchange, ivSearch, ivTelevision,
          ivTelevisionExchange, ivVariety, ivVarietyExchange, llAnime, llAnimeExchange, llAnimeMore,
          llHotExchange, llHotMore, llLogo, llMovie, llMovieExchange, llMovieMore, llTelevision,
          llTelevisionExchange, llTelevisionMore, llVariety, llVarietyExchange, llVarietyMore,
          rootView_, rlAnime, rlHot, rlMovie, rlSearch, rlTelevision, rlVariety, rvAnimeContent,
          rvHotContent, rvMovieContent, rvTelevisionContent, rvVarietyContent, srlContent, tvCat,
          tvNotice);
    }
    // Reached only through a break. getResourceName turns the id into a package:type/entry string,
    // for example one ending in id/ll_logo when only ll_logo is absent, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of bind, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
