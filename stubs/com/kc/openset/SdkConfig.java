// Stand-in for the ad SDK's com.kc.openset.SdkConfig (proprietary, not served): no app key.
package com.kc.openset;

public final class SdkConfig {
    public static String appKey = "";

    private SdkConfig() {
    }
}
