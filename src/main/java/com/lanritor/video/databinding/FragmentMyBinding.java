/*
 * Holds typed references to the views of one screen layout rooted at a NestedScrollView, so
 * callers reach each view through a final field instead of repeated lookups. The static bind
 * method is the entry point: it takes an already inflated root, looks up each required child by
 * its R.id in a fixed order, wraps three line views in LayoutGrayLineBinding objects, and hands
 * everything to the constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource, so bind never returns a partly filled binding. After
 * construction nothing is reassigned; getRoot and the getters at the end only return stored
 * references.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bitvale.switcher.SwitcherX;
import com.google.android.flexbox.FlexboxLayout;
import com.lanritor.video.R;

/**
 * Implements ViewBinding, whose one required method is getRoot; every other member is a final
 * reference set once by the constructor, and holding these references keeps the whole bound view
 * tree reachable for as long as this object is.
 */
public final class FragmentMyBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final FlexboxLayout flMenu;
    @NonNull
    public final ImageView ivCopy;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivLiveArrow;
    @NonNull
    public final ImageView ivNewVersion;
    @NonNull
    public final ImageView ivOfficialAccounts;
    @NonNull
    public final ImageView ivTvboxArrow;
    /**
     * Spelled to match the layout id iv_watcg_mode; renaming this field alone would not change the
     * lookup in bind, which goes by R.id.iv_watcg_mode.
     */
    @NonNull
    public final ImageView ivWatcgMode;
    @NonNull
    public final LinearLayout llCollect;
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llDownload;
    @NonNull
    public final LinearLayout llFeedback;
    @NonNull
    public final LinearLayout llHistory;
    /**
     * Holds the root itself rather than a child: bind assigns it from a cast of rootView instead
     * of a lookup, so it has no null check and no missing-id message of its own.
     */
    @NonNull
    public final NestedScrollView nsv;
    @NonNull
    public final RelativeLayout rlAboutUs;
    @NonNull
    public final RelativeLayout rlChangeLog;
    @NonNull
    public final RelativeLayout rlChannel;
    @NonNull
    public final RelativeLayout rlCheckVersion;
    @NonNull
    public final RelativeLayout rlClearCache;
    @NonNull
    public final RelativeLayout rlDirectionsUse;
    @NonNull
    public final RelativeLayout rlExchange;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RelativeLayout rlHistory;
    @NonNull
    public final RelativeLayout rlLaboratory;
    @NonNull
    public final RelativeLayout rlLiveSubscribe;
    @NonNull
    public final RelativeLayout rlMenuSetting;
    @NonNull
    public final RelativeLayout rlOfficialAccounts;
    @NonNull
    public final RelativeLayout rlParseManager;
    /**
     * A nested binding, not a View: bind finds the child with id rl_parse_manager_line as a plain
     * View and wraps it with LayoutGrayLineBinding.bind before storing it.
     */
    @NonNull
    public final LayoutGrayLineBinding rlParseManagerLine;
    @NonNull
    public final RelativeLayout rlPlayerSetting;
    @NonNull
    public final RelativeLayout rlShare;
    @NonNull
    public final RelativeLayout rlSourceManager;
    /**
     * Built the same way as rlParseManagerLine, from the child with id rl_source_manager_line.
     */
    @NonNull
    public final LayoutGrayLineBinding rlSourceManagerLine;
    @NonNull
    public final RelativeLayout rlSubscribe;
    @NonNull
    public final RelativeLayout rlSwitchKernel;
    @NonNull
    public final RelativeLayout rlTelegram;
    @NonNull
    public final RelativeLayout rlTraceless;
    @NonNull
    public final RelativeLayout rlTvboxSubscribe;
    @NonNull
    public final RelativeLayout rlWatchMode;
    @NonNull
    public final RelativeLayout rlWebSourceManager;
    /**
     * Built the same way as rlParseManagerLine, from the child with id rl_web_source_manager_line.
     */
    @NonNull
    public final LayoutGrayLineBinding rlWebSourceManagerLine;
    /**
     * Found like any other child; no adapter or layout manager is set anywhere in this class, so
     * the code holding the binding must set them up.
     */
    @NonNull
    public final RecyclerView rvHistory;
    @NonNull
    public final SwitcherX swSubscribe;
    @NonNull
    public final SwitcherX swTraceless;
    @NonNull
    public final SwitcherX swWatchMode;
    /**
     * Distinct from the three sw-prefixed switches; looked up by R.id.switcher and also exposed
     * through getMainSwitcher.
     */
    @NonNull
    public final SwitcherX switcher;
    @NonNull
    public final TextView tvCheckVersionLab;
    @NonNull
    public final TextView tvClearCache;
    @NonNull
    public final TextView tvKernel;
    @NonNull
    public final TextView tvLaboratory;
    @NonNull
    public final TextView tvLiveSubscribe;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOfficialAccounts;
    @NonNull
    public final TextView tvOfficialAccountsLab;
    @NonNull
    public final TextView tvTvboxSubscribe;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvWatchMode;

    public FragmentMyBinding(@NonNull NestedScrollView rootView, @NonNull FlexboxLayout flMenu,
                              @NonNull ImageView ivCopy, @NonNull ImageView ivHead,
                              @NonNull ImageView ivLiveArrow, @NonNull ImageView ivNewVersion,
                              @NonNull ImageView ivOfficialAccounts, @NonNull ImageView ivTvboxArrow,
                              @NonNull ImageView ivWatcgMode, @NonNull LinearLayout llCollect,
                              @NonNull LinearLayout llCopy, @NonNull LinearLayout llDownload,
                              @NonNull LinearLayout llFeedback, @NonNull LinearLayout llHistory,
                              @NonNull NestedScrollView nsv, @NonNull RelativeLayout rlAboutUs,
                              @NonNull RelativeLayout rlChangeLog, @NonNull RelativeLayout rlChannel,
                              @NonNull RelativeLayout rlCheckVersion, @NonNull RelativeLayout rlClearCache,
                              @NonNull RelativeLayout rlDirectionsUse, @NonNull RelativeLayout rlExchange,
                              @NonNull RelativeLayout rlFeedback, @NonNull RelativeLayout rlHistory,
                              @NonNull RelativeLayout rlLaboratory, @NonNull RelativeLayout rlLiveSubscribe,
                              @NonNull RelativeLayout rlMenuSetting, @NonNull RelativeLayout rlOfficialAccounts,
                              @NonNull RelativeLayout rlParseManager,
                              @NonNull LayoutGrayLineBinding rlParseManagerLine,
                              @NonNull RelativeLayout rlPlayerSetting, @NonNull RelativeLayout rlShare,
                              @NonNull RelativeLayout rlSourceManager,
                              @NonNull LayoutGrayLineBinding rlSourceManagerLine,
                              @NonNull RelativeLayout rlSubscribe, @NonNull RelativeLayout rlSwitchKernel,
                              @NonNull RelativeLayout rlTelegram, @NonNull RelativeLayout rlTraceless,
                              @NonNull RelativeLayout rlTvboxSubscribe, @NonNull RelativeLayout rlWatchMode,
                              @NonNull RelativeLayout rlWebSourceManager,
                              @NonNull LayoutGrayLineBinding rlWebSourceManagerLine,
                              @NonNull RecyclerView rvHistory, @NonNull SwitcherX swSubscribe,
                              @NonNull SwitcherX swTraceless, @NonNull SwitcherX swWatchMode,
                              @NonNull SwitcherX switcher, @NonNull TextView tvCheckVersionLab,
                              @NonNull TextView tvClearCache, @NonNull TextView tvKernel,
                              @NonNull TextView tvLaboratory, @NonNull TextView tvLiveSubscribe,
                              @NonNull TextView tvName, @NonNull TextView tvOfficialAccounts,
                              @NonNull TextView tvOfficialAccountsLab, @NonNull TextView tvTvboxSubscribe,
                              @NonNull TextView tvVersion, @NonNull TextView tvWatchMode) {
        // One assignment per parameter in the same order; leaving any out would fail to compile,
        // since each field is final and must be assigned exactly once here.
        this.rootView = rootView;
        this.flMenu = flMenu;
        this.ivCopy = ivCopy;
        this.ivHead = ivHead;
        this.ivLiveArrow = ivLiveArrow;
        this.ivNewVersion = ivNewVersion;
        this.ivOfficialAccounts = ivOfficialAccounts;
        this.ivTvboxArrow = ivTvboxArrow;
        this.ivWatcgMode = ivWatcgMode;
        this.llCollect = llCollect;
        this.llCopy = llCopy;
        this.llDownload = llDownload;
        this.llFeedback = llFeedback;
        this.llHistory = llHistory;
        this.nsv = nsv;
        this.rlAboutUs = rlAboutUs;
        this.rlChangeLog = rlChangeLog;
        this.rlChannel = rlChannel;
        this.rlCheckVersion = rlCheckVersion;
        this.rlClearCache = rlClearCache;
        this.rlDirectionsUse = rlDirectionsUse;
        this.rlExchange = rlExchange;
        this.rlFeedback = rlFeedback;
        this.rlHistory = rlHistory;
        this.rlLaboratory = rlLaboratory;
        this.rlLiveSubscribe = rlLiveSubscribe;
        this.rlMenuSetting = rlMenuSetting;
        this.rlOfficialAccounts = rlOfficialAccounts;
        this.rlParseManager = rlParseManager;
        this.rlParseManagerLine = rlParseManagerLine;
        this.rlPlayerSetting = rlPlayerSetting;
        this.rlShare = rlShare;
        this.rlSourceManager = rlSourceManager;
        this.rlSourceManagerLine = rlSourceManagerLine;
        this.rlSubscribe = rlSubscribe;
        this.rlSwitchKernel = rlSwitchKernel;
        this.rlTelegram = rlTelegram;
        this.rlTraceless = rlTraceless;
        this.rlTvboxSubscribe = rlTvboxSubscribe;
        this.rlWatchMode = rlWatchMode;
        this.rlWebSourceManager = rlWebSourceManager;
        this.rlWebSourceManagerLine = rlWebSourceManagerLine;
        this.rvHistory = rvHistory;
        this.swSubscribe = swSubscribe;
        this.swTraceless = swTraceless;
        this.swWatchMode = swWatchMode;
        this.switcher = switcher;
        this.tvCheckVersionLab = tvCheckVersionLab;
        this.tvClearCache = tvClearCache;
        this.tvKernel = tvKernel;
        this.tvLaboratory = tvLaboratory;
        this.tvLiveSubscribe = tvLiveSubscribe;
        this.tvName = tvName;
        this.tvOfficialAccounts = tvOfficialAccounts;
        this.tvOfficialAccountsLab = tvOfficialAccountsLab;
        this.tvTvboxSubscribe = tvTvboxSubscribe;
        this.tvVersion = tvVersion;
        this.tvWatchMode = tvWatchMode;
    }

    /**
     * Meets the ViewBinding contract by returning the stored root typed as NestedScrollView, a
     * narrower return type than View that Java allows for an override, so callers need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Takes a root that is already inflated and does not inflate or attach anything. Each step
     * first writes the id into the shared local id and then looks it up, so when a null result
     * breaks out of the labelled block, id still holds the id that failed. Success ends at the
     * return inside the block; only a failed lookup reaches the code after it.
     */
    @NonNull
    public static FragmentMyBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // A break with this label leaves the plain block and skips the return, landing at the
        // resource-name lookup below; Java allows a labelled break on any block, not just on
        // loops.
        missingId:
        {
            // Example: if fl_menu is absent, id is R.id.fl_menu at the break and the message ends
            // with that id's resource name; no later view is looked up, so a second absent view
            // only shows up once this one is present.
            id = R.id.fl_menu;
            FlexboxLayout flMenu = ViewBindings.findChildViewById(rootView, id);
            if (flMenu == null) {
                break missingId;
            }

            id = R.id.iv_copy;
            ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
            if (ivCopy == null) {
                break missingId;
            }

            id = R.id.iv_head;
            ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_live_arrow;
            ImageView ivLiveArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveArrow == null) {
                break missingId;
            }

            id = R.id.iv_new_version;
            ImageView ivNewVersion = ViewBindings.findChildViewById(rootView, id);
            if (ivNewVersion == null) {
                break missingId;
            }

            id = R.id.iv_official_accounts;
            ImageView ivOfficialAccounts = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficialAccounts == null) {
                break missingId;
            }

            id = R.id.iv_tvbox_arrow;
            ImageView ivTvboxArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTvboxArrow == null) {
                break missingId;
            }

            id = R.id.iv_watcg_mode;
            ImageView ivWatcgMode = ViewBindings.findChildViewById(rootView, id);
            if (ivWatcgMode == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_copy;
            LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
            if (llCopy == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_feedback;
            LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
            if (llFeedback == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            // No lookup here: the root itself is cast, so this step never breaks out of the block.
            // If the root is not a NestedScrollView the cast throws ClassCastException, but only
            // after the thirteen lookups above succeed; an earlier absent view yields the
            // NullPointerException instead.
            NestedScrollView nsv = (NestedScrollView) rootView;

            id = R.id.rl_about_us;
            RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
            if (rlAboutUs == null) {
                break missingId;
            }

            id = R.id.rl_change_log;
            RelativeLayout rlChangeLog = ViewBindings.findChildViewById(rootView, id);
            if (rlChangeLog == null) {
                break missingId;
            }

            id = R.id.rl_channel;
            RelativeLayout rlChannel = ViewBindings.findChildViewById(rootView, id);
            if (rlChannel == null) {
                break missingId;
            }

            id = R.id.rl_check_version;
            RelativeLayout rlCheckVersion = ViewBindings.findChildViewById(rootView, id);
            if (rlCheckVersion == null) {
                break missingId;
            }

            id = R.id.rl_clear_cache;
            RelativeLayout rlClearCache = ViewBindings.findChildViewById(rootView, id);
            if (rlClearCache == null) {
                break missingId;
            }

            id = R.id.rl_directions_use;
            RelativeLayout rlDirectionsUse = ViewBindings.findChildViewById(rootView, id);
            if (rlDirectionsUse == null) {
                break missingId;
            }

            id = R.id.rl_exchange;
            RelativeLayout rlExchange = ViewBindings.findChildViewById(rootView, id);
            if (rlExchange == null) {
                break missingId;
            }

            id = R.id.rl_feedback;
            RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rl_laboratory;
            RelativeLayout rlLaboratory = ViewBindings.findChildViewById(rootView, id);
            if (rlLaboratory == null) {
                break missingId;
            }

            id = R.id.rl_live_subscribe;
            RelativeLayout rlLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (rlLiveSubscribe == null) {
                break missingId;
            }

            id = R.id.rl_menu_setting;
            RelativeLayout rlMenuSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlMenuSetting == null) {
                break missingId;
            }

            id = R.id.rl_official_accounts;
            RelativeLayout rlOfficialAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rlOfficialAccounts == null) {
                break missingId;
            }

            id = R.id.rl_parse_manager;
            RelativeLayout rlParseManager = ViewBindings.findChildViewById(rootView, id);
            if (rlParseManager == null) {
                break missingId;
            }

            // Looked up as a plain View since only its id matters at this point; the typed
            // wrapping follows after the null check.
            id = R.id.rl_parse_manager_line;
            View rlParseManagerLine = ViewBindings.findChildViewById(rootView, id);
            if (rlParseManagerLine == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind is never handed null from
            // here; any exception it raises is not caught and leaves this method as is.
            LayoutGrayLineBinding binding_rlParseManagerLine =
                    LayoutGrayLineBinding.bind(rlParseManagerLine);

            id = R.id.rl_player_setting;
            RelativeLayout rlPlayerSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayerSetting == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_source_manager;
            RelativeLayout rlSourceManager = ViewBindings.findChildViewById(rootView, id);
            if (rlSourceManager == null) {
                break missingId;
            }

            id = R.id.rl_source_manager_line;
            View rlSourceManagerLine = ViewBindings.findChildViewById(rootView, id);
            if (rlSourceManagerLine == null) {
                break missingId;
            }
            // Same two steps as the parse manager line: null check first, then wrap the found
            // View.
            LayoutGrayLineBinding binding_rlSourceManagerLine =
                    LayoutGrayLineBinding.bind(rlSourceManagerLine);

            id = R.id.rl_subscribe;
            RelativeLayout rlSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (rlSubscribe == null) {
                break missingId;
            }

            id = R.id.rl_switch_kernel;
            RelativeLayout rlSwitchKernel = ViewBindings.findChildViewById(rootView, id);
            if (rlSwitchKernel == null) {
                break missingId;
            }

            id = R.id.rl_telegram;
            RelativeLayout rlTelegram = ViewBindings.findChildViewById(rootView, id);
            if (rlTelegram == null) {
                break missingId;
            }

            id = R.id.rl_traceless;
            RelativeLayout rlTraceless = ViewBindings.findChildViewById(rootView, id);
            if (rlTraceless == null) {
                break missingId;
            }

            id = R.id.rl_tvbox_subscribe;
            RelativeLayout rlTvboxSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (rlTvboxSubscribe == null) {
                break missingId;
            }

            id = R.id.rl_watch_mode;
            RelativeLayout rlWatchMode = ViewBindings.findChildViewById(rootView, id);
            if (rlWatchMode == null) {
                break missingId;
            }

            id = R.id.rl_web_source_manager;
            RelativeLayout rlWebSourceManager = ViewBindings.findChildViewById(rootView, id);
            if (rlWebSourceManager == null) {
                break missingId;
            }

            id = R.id.rl_web_source_manager_line;
            View rlWebSourceManagerLine = ViewBindings.findChildViewById(rootView, id);
            if (rlWebSourceManagerLine == null) {
                break missingId;
            }
            // Same two steps again; the raw View is not kept, only the wrapping binding goes to
            // the constructor.
            LayoutGrayLineBinding binding_rlWebSourceManagerLine =
                    LayoutGrayLineBinding.bind(rlWebSourceManagerLine);

            id = R.id.rv_history;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.sw_subscribe;
            SwitcherX swSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (swSubscribe == null) {
                break missingId;
            }

            id = R.id.sw_traceless;
            SwitcherX swTraceless = ViewBindings.findChildViewById(rootView, id);
            if (swTraceless == null) {
                break missingId;
            }

            id = R.id.sw_watch_mode;
            SwitcherX swWatchMode = ViewBindings.findChildViewById(rootView, id);
            if (swWatchMode == null) {
                break missingId;
            }

            // The id is plain switcher, with no sw_ prefix, unlike the three switches looked up
            // just above.
            id = R.id.switcher;
            SwitcherX switcher = ViewBindings.findChildViewById(rootView, id);
            if (switcher == null) {
                break missingId;
            }

            id = R.id.tv_check_version_lab;
            TextView tvCheckVersionLab = ViewBindings.findChildViewById(rootView, id);
            if (tvCheckVersionLab == null) {
                break missingId;
            }

            id = R.id.tv_clear_cache;
            TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCache == null) {
                break missingId;
            }

            id = R.id.tv_kernel;
            TextView tvKernel = ViewBindings.findChildViewById(rootView, id);
            if (tvKernel == null) {
                break missingId;
            }

            id = R.id.tv_laboratory;
            TextView tvLaboratory = ViewBindings.findChildViewById(rootView, id);
            if (tvLaboratory == null) {
                break missingId;
            }

            id = R.id.tv_live_subscribe;
            TextView tvLiveSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_official_accounts;
            TextView tvOfficialAccounts = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialAccounts == null) {
                break missingId;
            }

            id = R.id.tv_official_accounts_lab;
            TextView tvOfficialAccountsLab = ViewBindings.findChildViewById(rootView, id);
            if (tvOfficialAccountsLab == null) {
                break missingId;
            }

            id = R.id.tv_tvbox_subscribe;
            TextView tvTvboxSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (tvTvboxSubscribe == null) {
                break missingId;
            }

            id = R.id.tv_version;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tv_watch_mode;
            TextView tvWatchMode = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchMode == null) {
                break missingId;
            }

            // The root is cast again for the first argument, and nsv came from the same cast, so
            // the rootView and nsv fields refer to one instance. The arguments must follow the
            // constructor's parameter order exactly; the three line arguments are the nested
            // bindings, not the raw Views found earlier.
            return new FragmentMyBinding((NestedScrollView) rootView, flMenu, ivCopy, ivHead,
                    ivLiveArrow, ivNewVersion, ivOfficialAccounts, ivTvboxArrow, ivWatcgMode,
                    llCollect, llCopy, llDownload, llFeedback, llHistory, nsv, rlAboutUs, rlChangeLog,
                    rlChannel, rlCheckVersion, rlClearCache, rlDirectionsUse, rlExchange, rlFeedback,
                    rlHistory, rlLaboratory, rlLiveSubscribe, rlMenuSetting, rlOfficialAccounts,
                    rlParseManager, binding_rlParseManagerLine, rlPlayerSetting, rlShare,
                    rlSourceManager, binding_rlSourceManagerLine, rlSubscribe, rlSwitchKernel,
                    rlTelegram, rlTraceless, rlTvboxSubscribe, rlWatchMode, rlWebSourceManager,
                    binding_rlWebSourceManagerLine, rvHistory, swSubscribe, swTraceless, swWatchMode,
                    switcher, tvCheckVersionLab, tvClearCache, tvKernel, tvLaboratory,
                    tvLiveSubscribe, tvName, tvOfficialAccounts, tvOfficialAccountsLab,
                    tvTvboxSubscribe, tvVersion, tvWatchMode);
        }
        // Reached only through a break, with id left at the failed lookup. getResourceName turns
        // the integer into a name in package:type/entry form, which becomes the message text; for
        // an id with no resource entry it would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException, so a caller that wants to survive a layout
        // lacking a required view must catch that type around bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // names MyFragment reads these views by
    public TextView getVersionText() { return tvVersion; }
    /**
     * Returns the field with id switcher, not swSubscribe, swTraceless or swWatchMode.
     */
    public SwitcherX getMainSwitcher() { return switcher; }
    /**
     * Returns the same reference as the public field ivOfficialAccounts; no lookup happens, so it
     * is always the view found at bind time.
     */
    public ImageView getOfficialAccountsIcon() { return ivOfficialAccounts; }
    /**
     * Returns tvWatchMode, the text view paired with rlWatchMode and swWatchMode in the layout
     * ids.
     */
    public TextView getWatchModeText() { return tvWatchMode; }
    /**
     * Maps to ivWatcgMode, whose spelling differs from this getter's name, so searching for the
     * field by the getter's wording will miss it.
     */
    public ImageView getWatchModeIcon() { return ivWatcgMode; }
    /**
     * Returns the stored tvKernel reference, found by R.id.tv_kernel.
     */
    public TextView getKernelText() { return tvKernel; }
    /**
     * Returns the stored tvTvboxSubscribe reference, found by R.id.tv_tvbox_subscribe.
     */
    public TextView getTvboxSubscribeText() { return tvTvboxSubscribe; }
    /**
     * Returns the stored tvLiveSubscribe reference; like every getter here it only reads a final
     * field, so repeated calls give the same view.
     */
    public TextView getLiveSubscribeText() { return tvLiveSubscribe; }
}
