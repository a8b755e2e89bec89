/*
 * Hosts tab pages in one activity. Subclasses add pages from initFragmentList by calling
 * createFragment, which adds the fragment to the frame and a weighted button to the bar.
 * setCurrentTab hides every page, shows one, and bolds that page's button. The subclass must also
 * put each returned fragment into the list it is given, because the tab index comes from that
 * list. onCreate sets up the layout and views before initFragmentList runs, and it needs the
 * extras in the intent.
 */
package com.kc.openset.ks.ac;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.kc.openset.ks.TestContentExtras;
import com.kc.openset.ks.base.TestBaseFragment;
import com.kc.openset.util.LogUtil;
import com.lanritor.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity form of the tab screen: one tab button and one child fragment per page, the
 * TestContentExtras come in the intent under "KEY_EXTRAS". It also holds the reward countdown view.
 */
public abstract class TestBaseTabLayoutActivity extends AppCompatActivity {

    private final List<TestBaseFragment> fragments = new ArrayList<>();
    private final List<Button> tabButtons = new ArrayList<>();
    private LinearLayout tabBarLayout;
    protected TestContentExtras extras;
    // 奖励倒计时
    protected View rlDown;
    protected ProgressBar cpvProgress;

    public abstract void initFragmentList(List<TestBaseFragment> fragmentList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the fragment manager has already restored the old pages into the frame.
        // They are removed because initFragmentList adds fresh instances, which would otherwise
        // stack over them.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f.getId() == R.id.test_main_frame_layout) {
                    restored.remove(f);
                }
            }
            restored.commitAllowingStateLoss();
        }
        setContentView(R.layout.ks_activity_test_tab_layout);
        // The intent must carry KEY_EXTRAS, because extras.firstShowTabIndex is read below without
        // a null check.
        extras = (TestContentExtras) getIntent().getSerializableExtra("KEY_EXTRAS");
        tabBarLayout = findViewById(R.id.test_tab_bar_layout);
        rlDown = findViewById(R.id.rl_down);
        cpvProgress = findViewById(R.id.cpv_progress);
        // The tab bar exists by now, so createFragment can add its buttons while the subclass
        // fills the shared list.
        initFragmentList(fragments);
        // An index of at least the page count falls back to 0; for example, firstShowTabIndex 5
        // with three pages shows page 0.
        int index = extras.firstShowTabIndex < fragments.size() ? extras.firstShowTabIndex : 0;
        // With one page or none, the bar is hidden.
        if (fragments.size() <= 1) {
            tabBarLayout.setVisibility(View.GONE);
        }
        setCurrentTab(index);
    }

    /**
     * 添加一个 tab: the fragment goes into the frame layout, its button into the tab bar.
     */
    public TestBaseFragment createFragment(String tabName, TestBaseFragment fragment) {
        // Each fragment is added once and is afterwards only hidden or shown, so it keeps its view
        // and state while another tab is showing.
        getSupportFragmentManager().beginTransaction().add(R.id.test_main_frame_layout, fragment).commitAllowingStateLoss();
        Button button = new Button(this);
        // A width of 0 with weight 1 gives every button an equal share of the bar.
        button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setText(tabName);
        button.setTextSize(18);
        // The index is looked up at click time, so the fragment has to be in the fragments list by
        // then.
        button.setOnClickListener(v -> setCurrentTab(fragments.indexOf(fragment)));
        tabButtons.add(button);
        tabBarLayout.addView(button);
        return fragment;
    }

    private void setCurrentTab(int position) {
        // An index past the end is logged and ignored rather than thrown.
        if (position >= fragments.size()) {
            LogUtil.error("KSBaseTabLayoutActivity", "setCurrentTab: 错误的下标 position=" + position + ", size=" + fragments.size());
            return;
        }
        for (int i = 0; i < tabButtons.size(); i++) {
            tabButtons.get(i).setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
            // 0x80FFFFFF is white at half alpha, used for unselected tabs.
            tabButtons.get(i).setTextColor(i == position ? Color.WHITE : 0x80FFFFFF);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding every page, the target included, and then showing the target in the same
        // transaction leaves exactly one page visible.
        for (TestBaseFragment fragment : fragments) {
            transaction.hide(fragment);
        }
        transaction.show(fragments.get(position)).commitAllowingStateLoss();
    }
}
