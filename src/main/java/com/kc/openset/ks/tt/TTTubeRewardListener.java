/*
 * Bridges reward-ad events to a DJX drama unlock callback for the fragment held by owner. onReward
 * reports the ad as shown and marks that fragment unlocked. onClose then reports a verified reward
 * and triggers the fragment's success notice with its unlockEpisodeCount, but only if the flag is
 * set. All other events are ignored.
 */
package com.kc.openset.ks.tt;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.kc.openset.OSETVideoListener;
import com.kc.openset.util.LogUtil;
import com.qihoo.SdkProtected.OSETSDK.a;

@a
class TTTubeRewardListener implements OSETVideoListener {

    final IDJXDramaUnlockListener.CustomAdCallback customAdCallback;

    final TTTubeUnlockHolder owner;

    public TTTubeRewardListener(TTTubeUnlockHolder owner, IDJXDramaUnlockListener.CustomAdCallback customAdCallback) {
        this.owner = owner;
        this.customAdCallback = customAdCallback;
    }

    @Override
    public void onServiceResponse(int adc) {

    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onShow(String providerName) {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onClose(String providerName) {
        // If the ad closes while the flag is still false, no verification is sent.
        if (TTTubeFragment.isUnlocked(owner.fragment)) {
            DJXRewardAdResult rewardAdResult = new DJXRewardAdResult(true, null);
            customAdCallback.onRewardVerify(rewardAdResult);
            TTTubeFragment.notifyRewardSuccess(owner.fragment, TTTubeFragment.getUnlockEpisodeCount(owner.fragment));
        }
    }

    @Override
    public void onError(String providerName, String errorMsg) {
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoEnd(String providerName) {
    }

    @Override
    public void onReward(String providerName, int adType) {
        LogUtil.info("TestTTTube", "短剧广告激励视频解锁成功");
        // The ad type number is passed on as its decimal string.
        customAdCallback.onShow(String.valueOf(adType));
        TTTubeFragment.setUnlocked(owner.fragment, true);
    }
}
