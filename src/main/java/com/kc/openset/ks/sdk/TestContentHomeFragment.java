/*
 * Builds a tabbed video home screen: the arguments supply a TestContentExtras, and each non-empty
 * position ID in it adds one child fragment plus one equal-width button to the tab bar.
 * onViewCreated must run its steps in order, because loadTabs reads the extras set by
 * readArguments and addTab writes into the tab bar found by bindViews. The fragments and
 * tabButtons lists share indices. showTab keeps currentTabIndex, the button styles and the single
 * visible child in step. Playback events from the first three kinds of tab pass through one shared
 * KsContentPage listener to the caller's OSETVideoContentFragmentListener.
 */
package com.kc.openset.ks.sdk;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kc.openset.OSETVideoContent;
import com.lanritor.video.R;
import com.kc.openset.ks.TestContentExtras;
import com.kc.openset.ks.TestContentFragment;
import com.kc.openset.ks.TestFeedFragment;
import com.kc.openset.ks.TestTabItemFragment;
import com.kc.openset.ks.TestTubeFragment;
import com.kc.openset.ks.base.TestBaseFragment;
import com.kc.openset.listener.OSETVideoContentFragmentListener;
import com.kc.openset.util.LogUtil;
import com.kwad.sdk.api.KsContentPage;
import com.qihoo.SdkProtected.OSETSDK.a;

import java.util.ArrayList;
import java.util.List;

@a
public class TestContentHomeFragment extends TestBaseFragment {

    /**
     * Child tabs in display order; index i here matches button i in tabButtons and is the index
     * that showTab and onBackPressed use.
     */
    private final List<TestBaseFragment> fragments = new ArrayList<>();
    private final List<Button> tabButtons = new ArrayList<>();

    /**
     * Container the tab buttons are appended to; it is null until bindViews runs, so addTab must
     * not be called before that.
     */
    private LinearLayout tabBarLayout;
    /**
     * Index of the tab last passed to showTab; onBackPressed forwards to the fragment at this
     * index.
     */
    private int currentTabIndex;

    // 读取的配置
    private TestContentExtras extras;

    // 初始展示的 tab 下标
    private int initialTabIndex;

    // 视频列表回调
    private OSETVideoContentFragmentListener videoListener;

    // 视频回调
    private final KsContentPage.VideoListener contentVideoListener = new KsContentPage.VideoListener() {
        // Each callback below forwards the item's position, the materialType == 2 test and the id
        // to videoListener, and does nothing while no listener has been set through
        // setVideoListener.
        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
            if (videoListener != null) {
                videoListener.endVideo(contentItem.position, contentItem.materialType == 2, contentItem.id);
            }
        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
            if (videoListener != null) {
                // The numeric error codes are passed on as decimal strings, e.g. what=-1 and
                // extra=3 become "-1" and "3".
                videoListener.onError(what + "", extra + "");
            }
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
            if (videoListener != null) {
                videoListener.pauseVideo(contentItem.position, contentItem.materialType == 2, contentItem.id);
            }
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
            if (videoListener != null) {
                videoListener.resumeVideo(contentItem.position, contentItem.materialType == 2, contentItem.id);
            }
        }

        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
            if (videoListener != null) {
                videoListener.startVideo(contentItem.position, contentItem.materialType == 2, contentItem.id);
            }
        }
    };

    @Override
    public int videoType() {
        return -1;
    }

    /**
     * Stores extras in the arguments under KEY_EXTRAS so readArguments can restore them in
     * onViewCreated, including after the framework recreates the fragment.
     */
    public static TestContentHomeFragment newInstance(TestContentExtras extras) {
        TestContentHomeFragment fragment = new TestContentHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_EXTRAS", extras);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ks_activity_test_tab_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 读取参数，按照参数加载 tab，并展示指定的 tab
        readArguments();
        // bindViews must come before setupTabs, because addTab adds its buttons to tabBarLayout.
        bindViews(view);
        setupTabs();
        // By this point setupTabs has clamped initialTabIndex into range; with no tabs at all,
        // showTab(0) logs and returns.
        showTab(initialTabIndex);
    }

    // 设置列表回调对象
    public TestContentHomeFragment setVideoListener(OSETVideoContentFragmentListener listener) {
        // Returning this lets the call be chained after newInstance.
        videoListener = listener;
        return this;
    }

    // 按照配置的广告位加载各类 tab
    public void loadTabs(List<TestBaseFragment> fragmentList) {
        // Tabs are added in a fixed order: recommend, popular, discover, then short drama, and a
        // type whose position ID is null or empty gets no tab. extras must already be non-null
        // here. Only the first three tabs share contentVideoListener; the short drama tab gets no
        // video listener.
        if (!TextUtils.isEmpty(extras.posIdRecommend)) {
            fragmentList.add(addTab("推荐", TestContentFragment.newInstance(
                    extras).setFragmentVideoListener(contentVideoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdPopular)) {
            fragmentList.add(addTab("热门", TestFeedFragment.newInstance(extras.posIdPopular)
                    .setFragmentVideoListener(contentVideoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdDiscover)) {
            fragmentList.add(addTab("发现", TestTabItemFragment.newInstance(extras.posIdDiscover)
                    .setFragmentVideoListener(contentVideoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdTube)) {
            // True only when another tab was added before this one, which means at least two tabs
            // and so a visible tab bar. Example: with recommend and tube set, size is 1 here, so
            // the flag is true; with tube alone it is false.
            boolean needAdapterTitleBar = fragmentList.size() != 0;
            fragmentList.add(addTab("短剧", TestTubeFragment.newInstance(extras.posIdTube,
                    extras.freeEpisodeCount, extras.unlockEpisodeCount, needAdapterTitleBar, false)));
        }
    }

    // 创建 tab 按钮
    private Button createTabButton(String text, TestBaseFragment fragment) {
        Button button = new Button(getContext());

        // Zero width with weight 1 splits the bar evenly, e.g. four tabs each take a quarter of
        // it.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
        button.setLayoutParams(lp);
        button.setBackgroundColor(Color.TRANSPARENT);

        button.setText(text);
        button.setTextSize(18f);
        // Every button starts in the unselected style; updateTabStyles switches it when its tab
        // becomes current.
        button.setTextColor(0x80FFFFFF);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time from the captured fragment, so it follows
                // wherever that fragment sits in the fragments list.
                int index = fragments.indexOf(fragment);
                showTab(index);
            }
        });
        return button;
    }

    // 设置tab bar样式
    private void updateTabStyles() {
        try {
            // Buttons are styled by index, so button i must belong to fragments.get(i); the
            // current one gets bold white text and the rest get the dimmer normal style.
            for (int i = 0; i < tabButtons.size(); i++) {
                Button button = tabButtons.get(i);
                if (button == null) {
                    continue;
                }
                if (currentTabIndex == i) {
                    button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    button.setTextColor(Color.WHITE);
                } else {
                    button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    button.setTextColor(0x80FFFFFF);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 展示当前需要展示的tab
    private void showTab(int position) {
        // Indices at or past the end are logged and ignored, e.g. position 2 when there are two
        // tabs.
        if (position >= fragments.size()) {
            LogUtil.error("KSBaseTabLayoutActivity", "setCurrentTab: 错误的下标 position=" + position + ", size=" + fragments.size());
            return;
        }

        // The style update and the show/hide transaction both use the new index, so the
        // highlighted button and the visible child stay matched.
        currentTabIndex = position;
        updateTabStyles();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding every tab and then showing one in the same transaction leaves exactly one child
        // visible.
        hideAllFragments(transaction);
        transaction.show(fragments.get(position));
        // commitAllowingStateLoss lets the switch go through even after the state has been saved,
        // at the cost of the switch not being kept in that saved state.
        transaction.commitAllowingStateLoss();
    }

    // 添加一个 tab 及其按钮
    public final TestBaseFragment addTab(String text, TestBaseFragment fragment) {
        // 1. 绑定 Fragment 到 FrameLayout
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Each new child is added visible; showTab later hides all but the chosen one.
        transaction.add(R.id.test_main_frame_layout, fragment);
        transaction.commitAllowingStateLoss();

        // 2. 创建对应 Button
        Button button = createTabButton(text, fragment);
        tabButtons.add(button);
        tabBarLayout.addView(button);

        // 3. 返回传入的 Fragment 实例
        return fragment;
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // If the bundle has no extras entry, initialTabIndex stays at 0.
        TestContentExtras extras = (TestContentExtras) bundle.getSerializable("KEY_EXTRAS");
        this.extras = extras;
        if (extras != null) {
            initialTabIndex = extras.firstShowTabIndex;
        }
    }

    private void setupTabs() {
        // Removes every child the manager already holds, such as children restored after
        // recreation, so no stale tab is left alongside the rebuilt ones.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        // Both lists are emptied so that the rebuilt tabs start at index 0 in each.
        fragments.clear();
        tabButtons.clear();
        loadTabs(fragments);
        // Example: firstShowTabIndex 3 with only two tabs falls back to tab 0.
        if (initialTabIndex >= fragments.size()) {
            // 校验初始下标合法
            initialTabIndex = 0;
        }
        // With zero or one tab the bar is hidden; this matches the title-bar flag that loadTabs
        // gives the short drama tab.
        if (fragments.size() <= 1) {
            tabBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to the current tab when one exists, and passes its return value back
        // unchanged.
        if (fragments.size() > currentTabIndex) {
            TestBaseFragment fragment = fragments.get(currentTabIndex);
            return fragment.onBackPressed();
        }
        return super.onBackPressed();
    }

    // 绑定ui组件
    private void bindViews(View root) {
        tabBarLayout = root.findViewById(R.id.test_tab_bar_layout);
    }

    // 隐藏所有 tab
    private void hideAllFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the listener stops contentVideoListener from forwarding any further events
        // after destruction.
        if (videoListener != null) {
            videoListener = null;
        }
        // 释放
        OSETVideoContent.getInstance().destroy();
    }
}
