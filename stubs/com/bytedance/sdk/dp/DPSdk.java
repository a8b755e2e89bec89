// Stand-in for the content SDK's com.bytedance.sdk.dp.DPSdk (proprietary, not served): never started;
// its factory answers an empty widget.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private DPSdk() {
    }

    public static boolean isStartSuccess() {
        return false;
    }

    public static IDPWidgetFactory factory() {
        return params -> new EmptyWidget();
    }

    // Shows nothing
    static final class EmptyWidget implements IDPWidget {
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
