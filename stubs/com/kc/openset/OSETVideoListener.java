// Stand-in for the ad SDK's com.kc.openset.OSETVideoListener (proprietary, not served).
package com.kc.openset;

public interface OSETVideoListener {
    void onServiceResponse(int adc);

    void onLoad();

    void onShow(String providerName);

    void onClick();

    void onClose(String providerName);

    void onError(String providerName, String errorMsg);

    void onVideoStart();

    void onVideoEnd(String providerName);

    void onReward(String providerName, int adType);
}
