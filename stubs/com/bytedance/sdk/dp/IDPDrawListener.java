// Stand-in for the content SDK's com.bytedance.sdk.dp.IDPDrawListener (proprietary, not served).
package com.bytedance.sdk.dp;

public interface IDPDrawListener {
}
