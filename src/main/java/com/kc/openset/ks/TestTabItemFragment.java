/*
 * Creates the tab-item page with just its position id as an argument, and videoType() returns 4. A
 * null posId is stored as given and read back as null.
 */
package com.kc.openset.ks;

import android.os.Bundle;

import com.kc.openset.ks.base.TestBaseFragment;

/**
 * 发现: the content SDK's tab page (empty without the SDK).
 */
public class TestTabItemFragment extends TestBaseFragment {

    @Override
    public int videoType() {
        return 4;
    }

    public static TestTabItemFragment newInstance(String posId) {
        Bundle bundle = new Bundle();
        TestTabItemFragment fragment = new TestTabItemFragment();
        bundle.putString("KEY_POS_ID", posId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
