// Stand-in for the ad SDK's com.kc.openset.util.ToastUtil (proprietary, not served): a short toast.
package com.kc.openset.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
