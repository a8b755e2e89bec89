// Stand-in for the ad SDK's com.kc.openset.listener.OSETVideoContentFragmentListener (proprietary, not
// served).
package com.kc.openset.listener;

public interface OSETVideoContentFragmentListener {
    void startVideo(int position, boolean isAd, String id);

    void pauseVideo(int position, boolean isAd, String id);

    void resumeVideo(int position, boolean isAd, String id);

    void endVideo(int position, boolean isAd, String id);

    void onError(String code, String message);
}
