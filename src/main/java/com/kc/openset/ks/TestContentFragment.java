/*
 * Builds the recommend tab. The factory stores the whole extras object and its recommend position
 * id in the arguments, and videoType() returns 1.
 */
package com.kc.openset.ks;

import android.os.Bundle;

import com.kc.openset.ks.base.TestBaseFragment;

/**
 * 推荐: the content SDK's recommend page (empty without the SDK).
 */
public class TestContentFragment extends TestBaseFragment {

    @Override
    public int videoType() {
        return 1;
    }

    public static TestContentFragment newInstance(TestContentExtras extras) {
        Bundle bundle = new Bundle();
        TestContentFragment fragment = new TestContentFragment();
        bundle.putSerializable("KEY_EXTRAS", extras);
        // extras must be non-null, since its field is read here.
        bundle.putString("KEY_POS_ID", extras.posIdRecommend);
        fragment.setArguments(bundle);
        return fragment;
    }
}
