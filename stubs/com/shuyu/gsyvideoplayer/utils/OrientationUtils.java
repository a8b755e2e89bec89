// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.OrientationUtils: plain state, no sensor and no
// change of the activity's orientation.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class OrientationUtils {
    private boolean mEnable = true;
    private boolean mRotateWithSystem = true;
    private boolean mIsLand;

    public OrientationUtils(Activity activity, GSYVideoPlayer gsyVideoPlayer) {
    }

    public boolean isEnable() {
        return mEnable;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    /** Fullscreen button: landscape <-> portrait. */
    public void resolveByClick() {
        mIsLand = !mIsLand;
    }

    /** Back to portrait; returns a delay in ms (none here). */
    public int backToProtVideo() {
        mIsLand = false;
        return 0;
    }

    public void releaseListener() {
    }
}
