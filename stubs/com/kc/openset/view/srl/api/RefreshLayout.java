// Stand-in for the ad SDK's copy of a pull-to-refresh layout, com.kc.openset.view.srl.api.RefreshLayout
// (proprietary, not served).
package com.kc.openset.view.srl.api;

import com.kc.openset.view.srl.listener.OnLoadMoreListener;
import com.kc.openset.view.srl.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
