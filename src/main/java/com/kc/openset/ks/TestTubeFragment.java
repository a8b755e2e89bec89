/*
 * Creates the drama tab, storing the position id, the free and unlock episode counts, and the
 * title-bar and status-bar flags in its arguments; videoType() returns 3.
 */
package com.kc.openset.ks;

import android.os.Bundle;

import com.kc.openset.ks.base.TestBaseFragment;

/**
 * 短剧: the content SDK's drama page (empty without the SDK).
 */
public class TestTubeFragment extends TestBaseFragment {

    @Override
    public int videoType() {
        return 3;
    }

    /**
     * Readers must use these exact keys. The counts are not checked, so negative values are stored
     * as given.
     */
    public static TestTubeFragment newInstance(String posId, int freeEpisodeCount, int unlockEpisodeCount, boolean needAdapterTitleBar, boolean needAdapterStatusBar) {
        Bundle bundle = new Bundle();
        TestTubeFragment fragment = new TestTubeFragment();
        bundle.putString("KEY_POS_ID", posId);
        bundle.putInt("KEY_FREE_EPISODE_COUNT", freeEpisodeCount);
        bundle.putInt("KEY_UNLOCK_EPISODE_COUNT", unlockEpisodeCount);
        bundle.putBoolean("KEY_NEED_ADAPTER_TITLE_BAR", needAdapterTitleBar);
        bundle.putBoolean("KEY_NEED_ADAPTER_STATUS_BAR", needAdapterStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }
}
