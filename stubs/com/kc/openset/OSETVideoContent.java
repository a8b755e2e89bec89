// Stand-in for the ad SDK's com.kc.openset.OSETVideoContent (proprietary, not served): content calls
// answer with an empty view.
package com.kc.openset;

import android.app.Activity;
import android.widget.FrameLayout;

public final class OSETVideoContent {
    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public void showVideoContentForView(Activity activity, String posId, OSETVideoContentListener listener) {
        listener.loadSuccess(new FrameLayout(activity));
    }

    public void destroy() {
    }
}
