/*
 * Shows a short-drama home page from the DJXSdk drama widget inside fl_container, with the
 * free-episode count and the top padding taken from the arguments. onViewCreated runs
 * readArguments, then applyPadding, then loadDramaPage, since the padding and the widget config
 * depend on the values read. Reward listeners in this package reach the unlocked flag and
 * unlockEpisodeCount through the static accessors. notifyRewardSuccess reports a finished unlock
 * both as a toast and through OSETVideoContentHolder. Lifecycle and visibility events are passed
 * on to the embedded widget fragment.
 */
package com.kc.openset.ks.tt;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.kc.openset.OSETVideoContentHolder;
import com.lanritor.video.R;
import com.kc.openset.ks.base.TestBaseFragment;
import com.kc.openset.listener.OSETUnlockEpisodesListener;
import com.kc.openset.util.LogUtil;
import com.kc.openset.util.ToastUtil;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.qihoo.SdkProtected.OSETSDK.a;

/**
 * 短剧列表
 */
@a
public class TTTubeFragment extends TestBaseFragment {

    // 穿山甲参数
    private int freeEpisodeCount = 3; //免费看多少集
    /**
     * The initial values 3 and 2 apply only when there is no arguments bundle; otherwise
     * readArguments replaces both.
     */
    private int unlockEpisodeCount = 2; // 每次激励解锁多少集

    /**
     * Set through setUnlocked once a reward is earned, and read through isUnlocked when the ad
     * closes.
     */
    private boolean unlocked = false;

    /**
     * 是否需要标题栏适配
     */
    private boolean needAdapterTitleBar;

    /**
     * 是否需要沉浸式状态栏适配
     */
    private boolean needAdapterStatusBar;

    private IDJXWidget dramaWidget;

    @Override
    public int videoType() {
        return 3;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drama_home_frag_wrapper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        readArguments();

        applyPadding(view);

        // 创建短剧视频页
        loadDramaPage();
    }

    private void applyPadding(View view) {
        // Example: with both flags on at density 3, the top padding is 144 px for the title bar
        // plus the status bar height.
        int paddingTop = 0;
        if (needAdapterTitleBar) {
            paddingTop += SizeUtils.dp2px(48.0F);
        }
        if (needAdapterStatusBar) {
            paddingTop += BarUtils.getStatusBarHeight();
        }
        // Only the top padding is set, and it replaces any padding the layout had.
        view.setPadding(0, paddingTop, 0, 0);
    }

    /**
     * All five values go into the arguments so that readArguments can restore them.
     */
    public static TTTubeFragment newInstance(String posId, int freeepisodeCount, int unlockepisodeCount, boolean needAdapterTitleBar, boolean needAdapterStatusBar) {
        Bundle bundle = new Bundle();
        TTTubeFragment fragment = new TTTubeFragment();
        bundle.putString("KEY_POS_ID", posId);
        bundle.putInt("KEY_FREE_EPISODE_COUNT", freeepisodeCount);
        bundle.putInt("KEY_UNLOCK_EPISODE_COUNT", unlockepisodeCount);
        bundle.putBoolean("KEY_NEED_ADAPTER_TITLE_BAR", needAdapterTitleBar);
        bundle.putBoolean("KEY_NEED_ADAPTER_STATUS_BAR", needAdapterStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        // Missing or non-positive counts fall back to 5 free episodes and 3 per unlock, e.g. 0
        // free and 2 per unlock become 5 and 2.
        int freeEpisodeCountTemp = bundle.getInt("KEY_FREE_EPISODE_COUNT", 5);
        int unlockepisodeCountTemp = bundle.getInt("KEY_UNLOCK_EPISODE_COUNT", 3);
        if (unlockepisodeCountTemp <= 0) {
            unlockepisodeCountTemp = 3;
        }
        if (freeEpisodeCountTemp <= 0) {
            freeEpisodeCountTemp = 5;
        }

        freeEpisodeCount = freeEpisodeCountTemp;
        unlockEpisodeCount = unlockepisodeCountTemp;

        needAdapterTitleBar = bundle.getBoolean("KEY_NEED_ADAPTER_TITLE_BAR", false);
        needAdapterStatusBar = bundle.getBoolean("KEY_NEED_ADAPTER_STATUS_BAR", false);
    }

    private IDJXWidget createDramaWidget() {
        // Only freeEpisodeCount goes into this config; unlockEpisodeCount is read separately
        // through getUnlockEpisodeCount.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(
                        DJXDramaUnlockAdMode.MODE_SPECIFIC, freeEpisodeCount, new IDJXDramaUnlockListener() {
                        }
                );

        // The home listener and the unlock listener override nothing, so those events are not
        // handled in this class.
        return DJXSdk.factory().createDramaHome(DJXWidgetDramaHomeParams.obtain(config)
                .setTopOffset(5)
                .showPageTitle(false)
                .listener(new IDJXDramaHomeListener() {
                })
                .showBackBtn(false));
    }

    private void loadDramaPage() {
        // Without a started SDK the page stays empty and dramaWidget stays null, so all the
        // forwards below do nothing.
        if (!DJXSdk.isStartSuccess()) {
            LogUtil.warn("TestTTTube", "loadTTTubePage: 穿山甲短剧SDK未初始化");
            return;
        }
        dramaWidget = createDramaWidget();

        if (dramaWidget != null) {
            // The visibility hint is copied before the widget fragment replaces whatever
            // fl_container holds.
            dramaWidget.getFragment().setUserVisibleHint(getUserVisibleHint());
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, dramaWidget.getFragment()).commitAllowingStateLoss();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwarded by hand so the embedded page follows its host showing or hiding this fragment.
        if (dramaWidget != null) {
            dramaWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (dramaWidget != null) {
            dramaWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dramaWidget != null) {
            dramaWidget.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dramaWidget != null) {
            dramaWidget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dramaWidget != null) {
            dramaWidget.getFragment().onResume();
        }
    }

    // 激励解锁成功后提示并通知回调
    private void notifyRewardSuccess(int unlockCount) {
        Log.d("TestTTTube", "notifySDKRewardSuccess");
        // Example: unlockCount 2 shows 恭喜解锁2集剧集 and then calls onUnlockSuccess(2), if a global
        // listener is registered.
        String text = "恭喜解锁" + unlockCount + "集剧集";
        ToastUtil.show(getContext(), text);
        OSETUnlockEpisodesListener listener = OSETVideoContentHolder.unlockEpisodesListener;
        if (listener != null) {
            listener.onUnlockSuccess(unlockCount);
        }
    }

    /**
     * These static accessors give same-package callers such as TTTubeRewardListener access to
     * private state without widening the fields.
     */
    public static int getUnlockEpisodeCount(TTTubeFragment fragment) {
        return fragment.unlockEpisodeCount;
    }

    public static boolean isUnlocked(TTTubeFragment fragment) {
        return fragment.unlocked;
    }

    public static void notifyRewardSuccess(TTTubeFragment fragment, int unlockCount) {
        fragment.notifyRewardSuccess(unlockCount);
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setUnlocked(TTTubeFragment fragment, boolean unlocked) {
        fragment.unlocked = unlocked;
        return unlocked;
    }
}
