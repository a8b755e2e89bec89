package com.kc.openset.ks.base;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.KsContentPage;

/**
 * Base of the content tabs.
 */
public abstract class TestBaseFragment extends Fragment {

    // 内容页的视频回调, set by the tab host
    public KsContentPage.VideoListener videoListener;

    public abstract int videoType();

    public TestBaseFragment setFragmentVideoListener(KsContentPage.VideoListener listener) {
        videoListener = listener;
        return this;
    }

    /**
     * 处理返回键, true when handled
     */
    public boolean onBackPressed() {
        return false;
    }
}
