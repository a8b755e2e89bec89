// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.VideoAllCallBack (the callbacks the app uses).
package com.shuyu.gsyvideoplayer.listener;

/**
 * Fewer callbacks than the library's, which also has onStartPrepared.
 */
public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);

    void onClickResume(String url, Object... objects);

    void onClickPause(String url, Object... objects);

    void onClickBlankFullscreen(String url, Object... objects);
}
