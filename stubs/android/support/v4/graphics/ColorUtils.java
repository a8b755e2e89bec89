// Stand-in for the old support library's ColorUtils (not served), which SmartRefreshLayout's
// header/footer 2.1.0 still call: hands on to AndroidX.
package android.support.v4.graphics;

public final class ColorUtils {
    private ColorUtils() {}

    public static int compositeColors(int foreground, int background) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }
}
