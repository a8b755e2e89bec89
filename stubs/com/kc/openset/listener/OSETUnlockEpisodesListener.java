// Stand-in for the ad SDK's com.kc.openset.listener.OSETUnlockEpisodesListener (proprietary, not served).
package com.kc.openset.listener;

public interface OSETUnlockEpisodesListener {
    void onUnlockSuccess(int count);
}
