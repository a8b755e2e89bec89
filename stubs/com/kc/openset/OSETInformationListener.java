// Stand-in for the ad SDK's com.kc.openset.OSETInformationListener (proprietary, not served).
package com.kc.openset;

import android.view.View;

import com.kc.openset.listener.OSETNativeAd;

public interface OSETInformationListener {
    void loadSuccess(OSETNativeAd ad);

    void onError(String code, String message);

    void onClick(View v);

    void onClose(View v);

    void onRenderSuccess(View v);

    void onRenderFail(View v);

    void onShow(View v);

    void onVideoPlayError(View v, String code, String message);
}
