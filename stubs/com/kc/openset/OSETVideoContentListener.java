// Stand-in for the ad SDK's com.kc.openset.OSETVideoContentListener (proprietary, not served).
package com.kc.openset;

import android.view.View;

public abstract class OSETVideoContentListener {
    public void loadSuccess(View videoContentView) {
    }

    public void onError(String code, String message) {
    }

    public void toVideoPage() {
    }

    public void onTimeOver() {
    }

    public void onClose() {
    }

    public void startVideo(int position, boolean isAd, String id) {
    }

    public void pauseVideo(int position, boolean isAd, String id) {
    }

    public void resumeVideo(int position, boolean isAd, String id) {
    }

    public void endVideo(int position, boolean isAd, String id) {
    }
}
