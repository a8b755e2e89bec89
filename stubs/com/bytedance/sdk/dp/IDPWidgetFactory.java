// Stand-in for the content SDK's com.bytedance.sdk.dp.IDPWidgetFactory (proprietary, not served).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}
