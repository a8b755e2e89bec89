/*
 * Thin wrapper over android.util.Log that formats each message and adds an optional "[prefix] "
 * before it. Debug output is gated by isDebugEnabled, while info, warn and error always go to Log.
 * Formatting uses Locale.ROOT, so numbers print the same under any device locale.
 */
package cast;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Locale;
import com.google.android.gms.common.internal.Preconditions;

public class Logger {
    public boolean enabled;
    @NonNull
    public final String tag;
    public final boolean loggable;
    public final String prefix;

    @NonNull
    public final String format(@NonNull String message, @NonNull Object... args) {
        String result;
        if (args.length != 0) {
            // Formatting runs only when args are given, so a message with a literal % and no args
            // passes through untouched.
            message = String.format(Locale.ROOT, message, args);
        }
        if (!TextUtils.isEmpty(this.prefix)) {
            String prefixText = this.prefix;
            // The builder is sized for prefix plus message, so appending never has to grow it.
            StringBuilder sb = new StringBuilder(String.valueOf(prefixText).length() + 0 + String.valueOf(message).length());
            sb.append(prefixText);
            sb.append(message);
            result = sb.toString();
        } else {
            result = message;
        }
        return result;
    }

    public Logger(@NonNull String tag) {
        this(tag, null);
    }

    public final boolean isDebugEnabled() {
        // On "user" builds debug output is always off, even when enabled is set.
        boolean equals = Build.TYPE.equals("user");
        boolean z = false;
        if (!equals) {
            // Debug logging is on when enabled is set, or when the tag fits Log.isLoggable's
            // length limit and the DEBUG level (3) is loggable for it.
            if (this.enabled || (this.loggable && Log.isLoggable(this.tag, 3))) {
                z = true;
            }
        }
        return z;
    }

    public Logger(@NonNull String tag, @NonNull String prefix) {
        Preconditions.checkNotEmpty(tag, "The log tag cannot be null or empty.");
        this.tag = tag;
        // Tags longer than 23 characters skip Log.isLoggable, because older Android releases
        // reject such tags there.
        this.loggable = tag.length() <= 23;
        this.enabled = false;
        // For example a prefix "cast" becomes "[cast] ", so debug("id %d", 5) logs "[cast] id 5";
        // a null or empty prefix is stored as null and adds nothing.
        this.prefix = !TextUtils.isEmpty(prefix) ? String.format("[%s] ", new Object[]{prefix}) : null;
    }

    public void debug(@NonNull String message, @NonNull Object... args) {
        if (isDebugEnabled()) {
            Log.d(this.tag, this.format(message, args));
        }
    }

    public void debugWithThrowable(@NonNull Throwable th, @NonNull String msg, @NonNull Object... args) {
        if (isDebugEnabled()) {
            Log.d(this.tag, this.format(msg, args), th);
        }
    }

    /**
     * Error, warn and info output is not gated by isDebugEnabled.
     */
    public void error(@NonNull String message, @NonNull Object... args) {
        Log.e(this.tag, this.format(message, args));
    }

    public void errorWithThrowable(@NonNull Throwable th, @NonNull String msg, @NonNull Object... args) {
        Log.e(this.tag, this.format(msg, args), th);
    }

    public void info(@NonNull String message, @NonNull Object... args) {
        Log.i(this.tag, this.format(message, args));
    }

    public void warn(@NonNull String message, @NonNull Object... args) {
        Log.w(this.tag, this.format(message, args));
    }

    public void warnWithThrowable(@NonNull Throwable th, @NonNull String msg, @NonNull Object... args) {
        Log.w(this.tag, this.format(msg, args), th);
    }
}
