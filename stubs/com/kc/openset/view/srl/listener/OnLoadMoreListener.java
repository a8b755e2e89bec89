// Stand-in for the ad SDK's com.kc.openset.view.srl.listener.OnLoadMoreListener (proprietary, not served).
package com.kc.openset.view.srl.listener;

import com.kc.openset.view.srl.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
