// Stand-in for the ad SDK's com.kc.openset.view.srl.listener.OnRefreshListener (proprietary, not served).
package com.kc.openset.view.srl.listener;

import com.kc.openset.view.srl.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
