/*
 * Binds the splash screen's views from an inflated ConstraintLayout: a skip container, a
 * LottieAnimationView, a countdown TextView and a TyperTextView. bind checks ll_skip, lottie_view,
 * tv_countdown and tv_yiyan in that order and throws a NullPointerException naming the first id it
 * does not find. The root is stored both as rootLayout and as rootLayoutAlias.
 */
package com.lanritor.video.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hanks.htextview.typer.TyperTextView;
import com.lanritor.video.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout rootLayoutAlias;

    @NonNull
    public final LinearLayout llSkip;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvCountdown;

    @NonNull
    public final TyperTextView tvYiyan;

    public ActivitySplashBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootLayoutAlias,
            @NonNull LinearLayout llSkip, @NonNull LottieAnimationView lottieView, @NonNull TextView tvCountdown,
            @NonNull TyperTextView tvYiyan) {
        this.rootLayout = rootLayout;
        this.rootLayoutAlias = rootLayoutAlias;
        this.llSkip = llSkip;
        this.lottieView = lottieView;
        this.tvCountdown = tvCountdown;
        this.tvYiyan = tvYiyan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up, so the failure path can report which view was
        // missing.
        int id;
        missingId: {
            // Unlike the other bindings, this cast runs before any child lookup. A root that is
            // not a ConstraintLayout therefore fails with ClassCastException before any child is
            // checked.
            ConstraintLayout rootViewAlias = (ConstraintLayout) rootView;
            id = R.id.ll_skip;
            LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
            if (llSkip != null) {
                id = R.id.lottie_view;
                LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
                if (lottieView != null) {
                    id = R.id.tv_countdown;
                    TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
                    if (tvCountdown != null) {
                        id = R.id.tv_yiyan;
                        TyperTextView tvYiyan = ViewBindings.findChildViewById(rootView, id);
                        if (tvYiyan != null) {
                            return new ActivitySplashBinding((ConstraintLayout) rootView, rootViewAlias, llSkip, lottieView,
                                    tvCountdown, tvYiyan);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with ll_skip and lottie_view
        // found but tv_countdown absent, id is R.id.tv_countdown and its resource name ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
