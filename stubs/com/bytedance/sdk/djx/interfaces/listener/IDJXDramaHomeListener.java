// Stand-in for the drama SDK's com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
// (proprietary, not served).
package com.bytedance.sdk.djx.interfaces.listener;

public interface IDJXDramaHomeListener {
}
