// Stand-in for the ad SDK's com.kc.openset.ad.OSETRewardVideoCache (proprietary, not served).
package com.kc.openset.ad;

public final class OSETRewardVideoCache {
    private static final OSETRewardVideoCache INSTANCE = new OSETRewardVideoCache();

    public static OSETRewardVideoCache getInstance() {
        return INSTANCE;
    }

    public void destroy() {
    }
}
