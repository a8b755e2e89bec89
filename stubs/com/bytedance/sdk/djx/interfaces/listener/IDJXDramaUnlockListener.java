// Stand-in for the drama SDK's com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
// (proprietary, not served).
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;

public interface IDJXDramaUnlockListener {
    interface CustomAdCallback {
        void onShow(String adId);

        void onRewardVerify(DJXRewardAdResult result);
    }
}
