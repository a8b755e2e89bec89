// Stand-in for the ad SDK's com.kc.openset.view.nativead.OSETNativeAdContainer (proprietary, not
// served): a plain frame for a native ad.
package com.kc.openset.view.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OSETNativeAdContainer extends FrameLayout {
    public OSETNativeAdContainer(Context context) {
        super(context);
    }

    public OSETNativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
