// Stand-in for the ad SDK's com.kc.openset.listener.OSETNewsClickListener (proprietary, not served).
package com.kc.openset.listener;

public interface OSETNewsClickListener {
    void onItemClick(boolean isAd);
}
