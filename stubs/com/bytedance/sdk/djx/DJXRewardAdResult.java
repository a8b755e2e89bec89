// Stand-in for the drama SDK's com.bytedance.sdk.djx.DJXRewardAdResult (proprietary, not served).
package com.bytedance.sdk.djx;

import java.util.Map;

public class DJXRewardAdResult {
    public DJXRewardAdResult(boolean verified, Map<String, Object> extra) {
    }
}
