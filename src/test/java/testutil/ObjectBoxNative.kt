package testutil

import io.objectbox.BoxStore
import org.junit.Assume

/** ObjectBox's JNI library is served for Linux x86-64 only (io.objectbox:objectbox-linux). */
fun assumeObjectBoxNative() {
    Assume.assumeTrue(
        "no ObjectBox native library for " + System.getProperty("os.arch"),
        BoxStore::class.java.getResource("/native/libobjectbox-jni-linux-x64.so") != null &&
            System.getProperty("os.arch") == "amd64"
    )
}
