// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack: VideoAllCallBack doing nothing.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onPlayError(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onClickResume(String url, Object... objects) {
    }

    @Override
    public void onClickPause(String url, Object... objects) {
    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {
    }
}
