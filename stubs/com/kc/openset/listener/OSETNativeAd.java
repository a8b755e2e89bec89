// Stand-in for the ad SDK's com.kc.openset.listener.OSETNativeAd (proprietary, not served).
package com.kc.openset.listener;

import android.view.View;

public interface OSETNativeAd {
    View getExpressView();
}
