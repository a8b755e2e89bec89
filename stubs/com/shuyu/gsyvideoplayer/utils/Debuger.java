// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.Debuger (log switch).
package com.shuyu.gsyvideoplayer.utils;

public class Debuger {
    private static boolean DEBUG_TAG;

    public static void enable() {
        DEBUG_TAG = true;
    }
}
