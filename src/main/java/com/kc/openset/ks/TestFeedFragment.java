/*
 * Creates the feed tab with only its position id in the arguments under KEY_POS_ID; unlike the
 * recommend tab, it stores no extras. videoType() returns 2.
 */
package com.kc.openset.ks;

import android.os.Bundle;

import com.kc.openset.ks.base.TestBaseFragment;

/**
 * 热门: the content SDK's feed page (empty without the SDK).
 */
public class TestFeedFragment extends TestBaseFragment {

    @Override
    public int videoType() {
        return 2;
    }

    public static TestFeedFragment newInstance(String posId) {
        Bundle bundle = new Bundle();
        TestFeedFragment fragment = new TestFeedFragment();
        bundle.putString("KEY_POS_ID", posId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
