/*
 * Collects the views of a local video detail screen. These are a MyCustomVideo player, a cover
 * image, three CardViews, a FlexboxLayout menu, a recommendation list, and text fields for name,
 * type, status, director, starring and introduction. bind resolves fifteen child ids in a fixed
 * order, nesting deeper with each success, and throws a NullPointerException naming the first
 * absent id. The constructor is called only when all fifteen are present. The root LinearLayout is
 * kept twice, as rootLayout and rootLayoutAlias, and getRoot returns it.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.lanritor.video.R;
import com.lanritor.video.ui.view.video.MyCustomVideo;

public final class ActivityVideoDetailLocalBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Field names differ from their ids: shareCard, tcCard and webCard are read from cd_share,
     * cd_tc and cd_web.
     */
    @NonNull
    public final CardView shareCard;

    @NonNull
    public final CardView tcCard;

    @NonNull
    public final CardView webCard;

    /**
     * Typed as MyCustomVideo, so the view with id detail_player must be that class or a subclass;
     * otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final MyCustomVideo detailPlayer;

    @NonNull
    public final FlexboxLayout flMenu;

    @NonNull
    public final ImageFilterView ivCover;

    /**
     * This is the same object as rootLayout, because bind passes the root view for both
     * parameters.
     */
    @NonNull
    public final LinearLayout rootLayoutAlias;

    @NonNull
    public final LinearLayout llRecommend;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final TextView tvDirector;

    @NonNull
    public final TextView tvIntroduceDetail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvShowFloatVideo;

    @NonNull
    public final TextView tvStarring;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvType;

    /**
     * The parameter order must match the argument order in bind exactly. Several neighbouring
     * parameters share a type, such as the seven TextViews and three CardViews, so a swap would
     * still compile but would bind the wrong view.
     */
    public ActivityVideoDetailLocalBinding(@NonNull LinearLayout rootLayout, @NonNull CardView shareCard,
            @NonNull CardView tcCard, @NonNull CardView webCard, @NonNull MyCustomVideo detailPlayer,
            @NonNull FlexboxLayout flMenu, @NonNull ImageFilterView ivCover, @NonNull LinearLayout rootLayoutAlias,
            @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvRecommend, @NonNull TextView tvDirector,
            @NonNull TextView tvIntroduceDetail, @NonNull TextView tvName, @NonNull TextView tvShowFloatVideo,
            @NonNull TextView tvStarring, @NonNull TextView tvStatus, @NonNull TextView tvType) {
        // Only stores references; no view is inflated, measured or changed here.
        this.rootLayout = rootLayout;
        this.shareCard = shareCard;
        this.tcCard = tcCard;
        this.webCard = webCard;
        this.detailPlayer = detailPlayer;
        this.flMenu = flMenu;
        this.ivCover = ivCover;
        this.rootLayoutAlias = rootLayoutAlias;
        this.llRecommend = llRecommend;
        this.rvRecommend = rvRecommend;
        this.tvDirector = tvDirector;
        this.tvIntroduceDetail = tvIntroduceDetail;
        this.tvName = tvName;
        this.tvShowFloatVideo = tvShowFloatVideo;
        this.tvStarring = tvStarring;
        this.tvStatus = tvStatus;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the outer LinearLayout that bind received as rootView.
        return rootLayout;
    }

    @NonNull
    public static ActivityVideoDetailLocalBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed check it still names the view that was not
        // found.
        int id;
        // Fifteen nested checks follow. A null at any level skips all the deeper ones and falls
        // through to the error code after the block.
        missingId: {
            id = R.id.cd_share;
            CardView shareCard = ViewBindings.findChildViewById(rootView, id);
            if (shareCard != null) {
                id = R.id.cd_tc;
                CardView tcCard = ViewBindings.findChildViewById(rootView, id);
                if (tcCard != null) {
                    id = R.id.cd_web;
                    CardView webCard = ViewBindings.findChildViewById(rootView, id);
                    if (webCard != null) {
                        id = R.id.detail_player;
                        MyCustomVideo detailPlayer = ViewBindings.findChildViewById(rootView, id);
                        if (detailPlayer != null) {
                            id = R.id.fl_menu;
                            FlexboxLayout flMenu = ViewBindings.findChildViewById(rootView, id);
                            if (flMenu != null) {
                                id = R.id.iv_cover;
                                ImageFilterView ivCover = ViewBindings.findChildViewById(rootView, id);
                                if (ivCover != null) {
                                    // The root is cast only after the six lookups from cd_share to
                                    // iv_cover have succeeded. A root of another type then throws
                                    // ClassCastException here rather than the missing-view error.
                                    LinearLayout rootViewAlias = (LinearLayout) rootView;
                                    id = R.id.ll_recommend;
                                    LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
                                    if (llRecommend != null) {
                                        id = R.id.rv_recommend;
                                        RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
                                        if (rvRecommend != null) {
                                            id = R.id.tv_director;
                                            TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
                                            if (tvDirector != null) {
                                                id = R.id.tv_introduce_detail;
                                                TextView tvIntroduceDetail = ViewBindings.findChildViewById(rootView, id);
                                                if (tvIntroduceDetail != null) {
                                                    id = R.id.tv_name;
                                                    TextView tvName = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvName != null) {
                                                        id = R.id.tv_show_float_video;
                                                        TextView tvShowFloatVideo = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvShowFloatVideo != null) {
                                                            id = R.id.tv_starring;
                                                            TextView tvStarring = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvStarring != null) {
                                                                id = R.id.tv_status;
                                                                TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvStatus != null) {
                                                                    id = R.id.tv_type;
                                                                    TextView tvType = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvType != null) {
                                                                        // Reached only when all fifteen lookups returned
                                                                        // non-null, so the constructor never receives a null
                                                                        // view.
                                                                        return new ActivityVideoDetailLocalBinding((LinearLayout) rootView, shareCard,
                                                                                tcCard, webCard, detailPlayer, flMenu, ivCover, rootViewAlias, llRecommend,
                                                                                rvRecommend, tvDirector, tvIntroduceDetail, tvName, tvShowFloatVideo, tvStarring,
                                                                                tvStatus, tvType);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cd_share, cd_tc and cd_web are found but detail_player is not, id still
        // holds R.id.detail_player. getResourceName turns it into text ending in id/detail_player,
        // which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
