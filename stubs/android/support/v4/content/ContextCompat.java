// Stand-in for the old support library's ContextCompat (not served), which SmartRefreshLayout's
// header/footer 2.1.0 still call: hands on to AndroidX.
package android.support.v4.content;

import android.content.Context;

public final class ContextCompat {
    private ContextCompat() {}

    public static int getColor(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
