// Stand-in for the drama SDK's com.bytedance.sdk.djx.IDJXWidget (proprietary, not served).
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void destroy();
}
