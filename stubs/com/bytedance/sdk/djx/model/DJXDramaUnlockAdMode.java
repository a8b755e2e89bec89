// Stand-in for the drama SDK's com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode (proprietary, not served).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
