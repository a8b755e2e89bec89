/*
 * Holds typed references to the source-manager list screen's views and builds them from a layout
 * that has already been inflated. bind looks up each required child id in a fixed order and stops
 * at the first one that is absent, reporting it by resource name in a NullPointerException. On
 * success every field is non-null and the constructor only stores them. getRoot returns the outer
 * LinearLayout, which is also stored a second time as rootLayoutAlias.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanritor.video.R;

public final class ActivitySourceManagerListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llDetect;

    @NonNull
    public final LinearLayout llImport;

    /**
     * This is the same LinearLayout object as rootLayout, because bind passes the root view into
     * both slots.
     */
    @NonNull
    public final LinearLayout rootLayoutAlias;

    @NonNull
    public final LinearLayout llMore;

    @NonNull
    public final LinearLayout llRight;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views as given with no null check; bind only calls it after every lookup has
     * returned non-null.
     */
    public ActivitySourceManagerListBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout llAdd,
            @NonNull LinearLayout llDetect, @NonNull LinearLayout llImport, @NonNull LinearLayout rootLayoutAlias,
            @NonNull LinearLayout llMore, @NonNull LinearLayout llRight, @NonNull RelativeLayout rlBack,
            @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.llAdd = llAdd;
        this.llDetect = llDetect;
        this.llImport = llImport;
        this.rootLayoutAlias = rootLayoutAlias;
        this.llMore = llMore;
        this.llRight = llRight;
        this.rlBack = rlBack;
        this.rvContent = rvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySourceManagerListBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when a check fails it still names exactly the
        // view that was missing.
        int id;
        // Each successful lookup nests one level deeper. A failed check skips all the remaining
        // ones and falls out of the block to the error code below.
        missingId: {
            id = R.id.ll_add;
            LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
            if (llAdd != null) {
                id = R.id.ll_detect;
                LinearLayout llDetect = ViewBindings.findChildViewById(rootView, id);
                if (llDetect != null) {
                    id = R.id.ll_import;
                    LinearLayout llImport = ViewBindings.findChildViewById(rootView, id);
                    if (llImport != null) {
                        // This cast runs only after ll_add, ll_detect and ll_import have been
                        // found. A root of another type therefore still reports a missing child
                        // first if one of those three is absent; otherwise it throws
                        // ClassCastException here.
                        LinearLayout rootViewAlias = (LinearLayout) rootView;
                        id = R.id.ll_more;
                        LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
                        if (llMore != null) {
                            id = R.id.ll_right;
                            LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
                            if (llRight != null) {
                                id = R.id.rl_back;
                                RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
                                if (rlBack != null) {
                                    id = R.id.rv_content;
                                    RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
                                    if (rvContent != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            return new ActivitySourceManagerListBinding((LinearLayout) rootView, llAdd, llDetect, llImport,
                                                    rootViewAlias, llMore, llRight, rlBack, rvContent, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if ll_add and ll_detect are
        // present but ll_import is absent, id is R.id.ll_import and the message ends with its name
        // in package:type/entry form, ending in id/ll_import.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
