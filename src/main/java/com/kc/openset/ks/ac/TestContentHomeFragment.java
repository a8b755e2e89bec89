/*
 * Builds its own tab bar inside a fragment: one button and one child fragment per configured
 * content type, with only the selected child shown. onViewCreated reads TestContentExtras from the
 * arguments and removes any child fragments already attached. collectFragments then adds each tab
 * through addTab, which appends the button and the child in the same order, so button i and
 * fragments entry i describe the same tab. selectTab hides every child, shows the chosen one and
 * restyles the buttons. Child fragments report playback to videoListener, which forwards each
 * event to fragmentVideoListener when one is set.
 */
package com.kc.openset.ks.ac;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
     * Parallel to tabButtons: index i in both lists is the same tab, and updateTabStyles and the
     * click handlers rely on this.
     */
    private final List<TestBaseFragment> fragments = new ArrayList<>();
    private final List<Button> tabButtons = new ArrayList<>();
    private TestContentExtras extras;
    private int currentIndex = 0;
    /**
     * Taken from extras.firstShowTabIndex, and reset to 0 in setupTabs when it is past the last
     * tab.
     */
    private int initialIndex = 0;
    private LinearLayout tabBarLayout;
    private OSETVideoContentFragmentListener fragmentVideoListener;
    private final KsContentPage.VideoListener videoListener = new KsContentPage.VideoListener() {
        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {
            if (fragmentVideoListener != null) {
                fragmentVideoListener.endVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem contentItem, int what, int extra) {
            if (fragmentVideoListener != null) {
                // what and extra are passed as decimal strings, so what 1 and extra -5 become "1"
                // and "-5".
                fragmentVideoListener.onError("" + what, "" + extra);
            }
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {
            if (fragmentVideoListener != null) {
                fragmentVideoListener.pauseVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {
            if (fragmentVideoListener != null) {
                fragmentVideoListener.resumeVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
        }

        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {
            if (fragmentVideoListener != null) {
                fragmentVideoListener.startVideo(contentItem.position, (contentItem.materialType == 2), contentItem.id);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ks_activity_test_tab_layout, container, false);
        return view;
    }

    @Override
    public int videoType() {
        return -1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragmentVideoListener != null) {
            fragmentVideoListener = null;
        }
        OSETVideoContent.getInstance().destroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. collectFragments reads the extras set by loadArguments, and addTab
        // adds buttons to the tabBarLayout found by initTabBar, so both must run before setupTabs.
        loadArguments();
        initTabBar(view);
        setupTabs();
        selectTab(initialIndex);
    }

    private void loadArguments() {
        Bundle args = getArguments();
        if (args != null) {
            extras = (TestContentExtras) args.getSerializable("KEY_EXTRAS");
            if (extras != null) {
                initialIndex = extras.firstShowTabIndex;
            }
        }
    }

    private void setupTabs() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Removes any children the manager already holds, such as ones restored with saved state,
        // so afterwards it holds only the children added below.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragments.clear();
        tabButtons.clear();
        collectFragments(fragments);
        // With firstShowTabIndex 3 and two tabs, 3 >= 2 resets the start to the first tab.
        if (initialIndex >= fragments.size()) {
            initialIndex = 0;
        }
        // A single tab needs no switching and no tabs would leave the bar empty, so it is hidden
        // in both cases.
        if (fragments.size() <= 1) {
            tabBarLayout.setVisibility(View.GONE);
        }
    }

    private void selectTab(int position) {
        // An index past the end, including 0 when no tab was configured, is logged and ignored
        // instead of throwing.
        if (position >= fragments.size()) {
            LogUtil.error("KSBaseTabLayoutActivity", "setCurrentTab: 错误的下标 position=" + position + ", size=" + fragments.size());
            return;
        }
        currentIndex = position;
        updateTabStyles();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every listed child before showing one, in the same transaction, leaves only the
        // selected tab visible.
        hideAllFragments(transaction);
        transaction.show(fragments.get(position));
        transaction.commitAllowingStateLoss();
    }

    private void initTabBar(View view) {
        tabBarLayout = view.findViewById(R.id.test_tab_bar_layout);
    }

    private void hideAllFragments(FragmentTransaction transaction) {
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
    }

    private void updateTabStyles() {
        try {
            for (int i = 0; i < tabButtons.size(); i++) {
                TextView button = (Button) tabButtons.get(i);
                if (button != null) {
                    if (currentIndex == i) {
                        button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        button.setTextColor(Color.WHITE);
                    } else {
                        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        // 0x80FFFFFF is white at alpha 0x80 (128 of 255), about half opacity, and
                        // marks the tabs that are not selected.
                        button.setTextColor(0x80FFFFFF);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the child to the frame layout without showing or hiding it, leaving visibility to
     * selectTab. Callers must append the returned fragment to fragments in the same order as the
     * button, as collectFragments does.
     */
    public final TestBaseFragment addTab(String tabName, TestBaseFragment fragment) {
        final FragmentManager fragmentManager = getChildFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.test_main_frame_layout, fragment);
        transaction.commitAllowingStateLoss();
        Button button = createTabButton(tabName, fragment);
        tabButtons.add(button);
        tabBarLayout.addView(button);
        return fragment;
    }

    /**
     * 当界面处理返回键时
     */
    @Override
    public boolean onBackPressed() {
        // Passes back presses to the selected child so it can consume them; the base behaviour
        // applies only when currentIndex is out of range.
        return (fragments.size() > currentIndex) ? fragments.get(currentIndex).onBackPressed() : super.onBackPressed();
    }

    private Button createTabButton(String text, TestBaseFragment tab) {
        Button button = new Button(getContext());
        // Zero width with weight 1 makes the buttons share the bar width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        button.setLayoutParams(params);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(text);
        button.setTextSize(18);
        button.setTextColor(0x80FFFFFF);
        button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tab's index is looked up at click time from the fragments list, so the
                // handler follows the fragment rather than a fixed position.
                selectTab(fragments.indexOf(tab));
            }
        });
        return button;
    }

    /**
     * Appends tabs in a fixed order (recommend, popular, discover, tube) and skips any whose
     * position id is empty; extras must already be loaded.
     */
    public void collectFragments(List<TestBaseFragment> list) {
        if (!TextUtils.isEmpty(extras.posIdRecommend)) {
            //推荐
            list.add(addTab("推荐", TestContentFragment.newInstance(extras).setFragmentVideoListener(videoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdPopular)) {
            //热门
            list.add(addTab("热门", TestFeedFragment.newInstance(extras.posIdPopular).setFragmentVideoListener(videoListener)));
        }
        if (!TextUtils.isEmpty(extras.posIdDiscover)) {
            //发现
            list.add(addTab("发现", TestTabItemFragment.newInstance(extras.posIdDiscover).setFragmentVideoListener(videoListener)));
        }
        // The fourth argument is true when an earlier tab was added. With only posIdTube set it is
        // false, since the list is still empty.
        if (!TextUtils.isEmpty(extras.posIdTube)) {
            //短剧
            list.add(addTab("短剧", TestTubeFragment.newInstance(extras.posIdTube, extras.freeEpisodeCount, extras.unlockEpisodeCount, list.size() != 0, false)));
        }
    }

}
