// Stand-in for the ad SDK's com.kc.openset.ad.OSETInformationCache (proprietary, not served): no ad
// network, so every load answers "no ad".
package com.kc.openset.ad;

import android.app.Activity;

import com.kc.openset.OSETInformationListener;

public final class OSETInformationCache {
    private static final OSETInformationCache INSTANCE = new OSETInformationCache();
    private OSETInformationListener listener;

    public static OSETInformationCache getInstance() {
        return INSTANCE;
    }

    public OSETInformationCache setWidth(int width) {
        return this;
    }

    public OSETInformationCache setHeight(int height) {
        return this;
    }

    public OSETInformationCache setPosId(String posId) {
        return this;
    }

    public OSETInformationCache setOSETVideoListener(OSETInformationListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Every load fails at once through onError; unlike the SDK, no ad is fetched and loadSuccess
     * never fires.
     */
    public void loadAd(Activity activity) {
        if (listener != null) listener.onError("", "no ad");
    }

    public void destroy() {
        listener = null;
    }
}
