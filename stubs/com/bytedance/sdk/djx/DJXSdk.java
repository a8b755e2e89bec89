// Stand-in for the drama SDK's com.bytedance.sdk.djx.DJXSdk (proprietary, not served): never started;
// its factory answers an empty widget.
package com.bytedance.sdk.djx;

public final class DJXSdk {
    private DJXSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDJXWidgetFactory factory() {
        return params -> new EmptyWidget();
    }

    // Shows nothing
    static final class EmptyWidget implements IDJXWidget {
        private final androidx.fragment.app.Fragment fragment = new androidx.fragment.app.Fragment();

        @Override
        public androidx.fragment.app.Fragment getFragment() {
            return fragment;
        }

        @Override
        public void destroy() {
        }
    }
}
