// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType: the global display settings.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;
    private static float sScreenScaleRatio;

    public static int getShowType() {
        return sShowType;
    }

    /**
     * Stored only; the library sizes video rendering by it.
     */
    public static void setShowType(int type) {
        sShowType = type;
    }

    public static void setScreenScaleRatio(float screenScaleRatio) {
        sScreenScaleRatio = screenScaleRatio;
    }
}
