/*
 * Shows a short-video feed from the DPSdk draw widget: after the view is created, loadDrawPage
 * builds the widget and places its fragment into fl_container as a child. The widget field then
 * carries this fragment's pause, resume, hidden changes, visibility hint and destruction through
 * to the embedded page. Each of these forwards does nothing while no widget exists.
 */
package com.kc.openset.ks.tt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPWidget;
import com.lanritor.video.R;
import com.kc.openset.ks.TestContentExtras;
import com.kc.openset.ks.base.TestBaseFragment;
import com.kc.openset.util.LogUtil;
import com.qihoo.SdkProtected.OSETSDK.a;

/**
 * 短视频列表
 */
@a
public class TTShortVideoFragment extends TestBaseFragment {

    private IDPWidget widget;

    @Override
    public int videoType() {
        return 0;
    }

    /**
     * extras must be non-null, because its posIdRecommend is read here; the whole object is also
     * stored under KEY_EXTRAS.
     */
    public static TTShortVideoFragment newInstance(TestContentExtras extras) {
        Bundle bundle = new Bundle();
        TTShortVideoFragment fragment = new TTShortVideoFragment();
        bundle.putSerializable("KEY_EXTRAS", extras);
        bundle.putString("KEY_POS_ID", extras.posIdRecommend);
        fragment.setArguments(bundle);
        return fragment;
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

        // 创建视频页
        loadDrawPage();
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        TestContentExtras extras = (TestContentExtras) bundle.getSerializable("KEY_EXTRAS");
    }

    private IDPWidget createDrawWidget() {
        // The draw listener overrides nothing, so widget events are not handled in this class.
        DPWidgetDrawParams params = DPWidgetDrawParams.obtain().drawContentType(1)
                .hideClose(false, null)
                .listener(new IDPDrawListener() {
                });
        widget = DPSdk.factory().createDraw(params);
        return widget;
    }

    private void loadDrawPage() {
        // When the SDK has not started, no widget is created and every forward below stays
        // inactive.
        if (!DPSdk.isStartSuccess()) {
            LogUtil.warn("TestContentFragment", "loadVideoPage: 穿山甲短视频SDK未初始化");
            return;
        }
        widget = createDrawWidget();

        if (widget != null) {
            // The hint is copied before attaching, so the page starts with this fragment's current
            // visibility.
            widget.getFragment().setUserVisibleHint(getUserVisibleHint());
            // If this fragment is no longer attached, the transaction is skipped, but the widget
            // is kept so that onDestroy can still destroy it.
            if (!isAdded()) {
                return;
            }
            getChildFragmentManager().beginTransaction().replace(R.id.fl_container, widget.getFragment()).commitAllowingStateLoss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (widget != null) {
            // Forwarded by hand so the embedded page learns when its host shows or hides this
            // fragment.
            widget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (widget != null) {
            widget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (widget != null) {
            // The widget is destroyed together with this fragment.
            widget.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (widget != null) {
            widget.getFragment().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (widget != null) {
            widget.getFragment().onResume();
        }
    }


}
