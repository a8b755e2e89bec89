/*
 * Hosts the content tabs and runs a watch-time reward timer on the main looper. initFragmentList
 * builds the tabs from whichever position ids in extras are non-empty, and most of them get the
 * shared videoListener. Play start and resume callbacks clear the paused flag and start a
 * one-second tick chain that reposts itself. Pause, completion and error set the flag, so ticks
 * keep coming but add no time. Each time elapsedSeconds reaches extras.maxTime, the listener in
 * OSETVideoContentHolder gets onTimeOver. After extras.rewardCount such rounds the timer stops and
 * rlDown is hidden.
 */
package com.kc.openset.ks.ac;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.kc.openset.OSETVideoContent;
import com.kc.openset.OSETVideoContentHolder;
import com.kc.openset.ks.TestContentFragment;
import com.kc.openset.ks.TestFeedFragment;
import com.kc.openset.ks.TestTabItemFragment;
import com.kc.openset.ks.TestTubeFragment;
import com.kc.openset.ks.base.TestBaseFragment;
import com.kc.openset.ks.tt.TTShortVideoFragment;
import com.kc.openset.ks.tt.TTTubeFragment;
import com.kc.openset.util.LogUtil;
import com.kwad.sdk.api.KsContentPage;
import com.qihoo.SdkProtected.OSETSDK.a;

import java.util.List;

@a
public class TestContentHomeActivity extends TestBaseTabLayoutActivity {
    /**
     * Set by the pause, completion and error callbacks; while it is true, each tick reschedules
     * itself without adding time.
     */
    private boolean paused = false;
    /**
     * Stops a second tick chain from starting when both start and resume fire. onPause clears it
     * so that playback after returning can begin a new chain.
     */
    private boolean timerStarted = false;
    private int elapsedSeconds = 0;
    private int completedCount = 0;

    /**
     * Every message here is what=1, and each one handled posts the next after 1000 ms. A single
     * pending tick therefore counts one second at a time, and removeMessages(1) in onPause breaks
     * the chain.
     */
    final Handler timerHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (paused) {
                timerHandler.sendEmptyMessageDelayed(1, 1000);
                return;
            }

            // Progress is scaled to 0–10000 per round: with maxTime 30 and 15 seconds counted, 15
            // * 10000.0 / 30 gives 5000.
            elapsedSeconds++;
            // 更新圆形进度条
            cpvProgress.setProgress((int) (elapsedSeconds * 10000.0 / extras.maxTime));
            // At the end of a round the count restarts from 0 and the round is tallied. With
            // maxTime 30 and rewardCount 3, onTimeOver fires at 30, 60 and 90 seconds of play.
            if (elapsedSeconds >= extras.maxTime) {
                elapsedSeconds = 0;
                completedCount++;
                if (OSETVideoContentHolder.contentListener != null) {
                    OSETVideoContentHolder.contentListener.onTimeOver();
                }
                // Returning without reposting ends the timer, and the start and resume guards
                // refuse to restart it once completedCount reaches rewardCount.
                if (completedCount >= extras.rewardCount) {
                    rlDown.setVisibility(View.GONE);
                    return;
                }
            }
            timerHandler.sendEmptyMessageDelayed(1, 1000);
        }
    };
    private final KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
            paused = true;
            if (OSETVideoContentHolder.contentListener != null) {
                OSETVideoContentHolder.contentListener.endVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
            LogUtil.info("TestContentHomeActivity", "initListener-onVideoPlayCompleted item=" + contentItem);
        }


        @Override
        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {

            Log.e("aaaContentPage", "position: " + contentItem.position + "视频PlayError");

            paused = true;


            LogUtil.error("TestContentHomeActivity", "initListener-onVideoPlayError item=" + contentItem + " what=" + what + " extra=" + extra);
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
            paused = true;
            if (OSETVideoContentHolder.contentListener != null) {
                OSETVideoContentHolder.contentListener.pauseVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
            LogUtil.info("TestContentHomeActivity", "initListener-onVideoPlayPaused item=" + contentItem);
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
            paused = false;
            // A maxTime of 0 never starts the timer, so the progress division never runs with a
            // zero divisor.
            if (extras.maxTime != 0 && completedCount < extras.rewardCount && !timerStarted) {
                timerStarted = true;
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }

            if (OSETVideoContentHolder.contentListener != null) {
                OSETVideoContentHolder.contentListener.resumeVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
            LogUtil.info("TestContentHomeActivity", "initListener-onVideoPlayResume item=" + contentItem);
        }

        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
            paused = false;
            if (extras.maxTime != 0 && completedCount < extras.rewardCount && !timerStarted) {
                timerStarted = true;
                timerHandler.sendEmptyMessageDelayed(1, 1000);
            }

            if (OSETVideoContentHolder.contentListener != null) {
                OSETVideoContentHolder.contentListener.startVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
            LogUtil.info("TestContentHomeActivity", "initListener-onVideoPlayStart item=" + contentItem);
        }
    };

    //添加 Fragment 列表
    @Override
    public void initFragmentList(List<TestBaseFragment> fragmentList) {

        // Each tab is added only when its position id is non-empty. The TT short video tab is
        // always added, so the list is never empty after this method.
        if (!TextUtils.isEmpty(extras.posIdRecommend)) {
            //快手内容联盟
            fragmentList.add(createFragment("推荐", TestContentFragment.newInstance(extras).setFragmentVideoListener(videoListener)));
        }
        //短视频
        fragmentList.add(createFragment("TT短视频", TTShortVideoFragment.newInstance(extras)));
        if (!TextUtils.isEmpty(extras.posIdPopular)) {
            //热门
            fragmentList.add(createFragment("热门", TestFeedFragment.newInstance(extras.posIdPopular).setFragmentVideoListener(videoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdDiscover)) {
            //发现
            fragmentList.add(createFragment("发现", TestTabItemFragment.newInstance(extras.posIdDiscover).setFragmentVideoListener(videoListener)));
        }
        // The fourth argument is true when any tab was added before this one, and the TT short
        // video tab always comes first, so here it is always true.
        if (!TextUtils.isEmpty(extras.posIdTube)) {
            //短剧
            fragmentList.add(createFragment("短剧", TestTubeFragment.newInstance(extras.posIdTube, extras.freeEpisodeCount, extras.unlockEpisodeCount
                , fragmentList.size() != 0, true)));
        }

        if (!TextUtils.isEmpty(extras.posIdTTTube)) {
            //TT短剧
            fragmentList.add(createFragment("TT短剧", TTTubeFragment.newInstance(extras.posIdTTTube, extras.freeEpisodeCount, extras.unlockEpisodeCount
                , fragmentList.size() != 0, true)));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared listener gets onClose once and is then cleared, so the static holder no
        // longer refers to it after the page closes.
        if (OSETVideoContentHolder.contentListener != null) {
            OSETVideoContentHolder.contentListener.onClose();
            OSETVideoContentHolder.contentListener = null;
        }
        OSETVideoContent.getInstance().destroy();
        LogUtil.info("TestContentHomeActivity", "退出页面");
    }


    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag along with the pending tick lets the next start or resume begin a
        // fresh chain. elapsedSeconds is kept, so the round carries on where it stopped.
        timerStarted = false;
        timerHandler.removeMessages(1);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows rlDown again while rounds remain; the timer itself restarts only on the next start
        // or resume callback.
        if (extras.maxTime != 0 && completedCount < extras.rewardCount) {
            rlDown.setVisibility(View.VISIBLE);
        }
    }


}
