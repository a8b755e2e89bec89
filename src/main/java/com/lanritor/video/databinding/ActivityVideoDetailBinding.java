/*
 * getRoot returns whatever LinearLayout is currently stored in the public root field; nothing in
 * this class assigns it.
 */
package com.lanritor.video.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityVideoDetailBinding implements ViewBinding {
    @NonNull
    public LinearLayout root;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }
}
