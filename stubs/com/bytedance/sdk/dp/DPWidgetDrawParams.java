// Stand-in for the content SDK's com.bytedance.sdk.dp.DPWidgetDrawParams (proprietary, not served):
// a builder whose settings go nowhere.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    public DPWidgetDrawParams drawContentType(int type) {
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        return this;
    }
}
