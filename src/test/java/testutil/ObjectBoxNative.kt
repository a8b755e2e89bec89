package testutil

import io.objectbox.BoxStore
import org.junit.Assume
import org.junit.internal.AssumptionViolatedException
import org.junit.runner.notification.RunNotifier
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner

private const val NO_NATIVE = "no ObjectBox native library for this machine (served for Linux x86-64 only)"

private fun objectBoxNative() = BoxStore::class.java.getResource("/native/libobjectbox-jni-linux-x64.so") != null &&
    System.getProperty("os.arch") == "amd64"

/** ObjectBox's JNI library is served for Linux x86-64 only (io.objectbox:objectbox-linux). */
fun assumeObjectBoxNative() {
    Assume.assumeTrue(NO_NATIVE, objectBoxNative())
}

/**
 * Robolectric runner for tests that start the app: MyApplication opens the ObjectBox store at start,
 * so where ObjectBox has no native library the test is skipped for that reason alone.
 */
class AppTestRunner(klass: Class<*>) : RobolectricTestRunner(klass) {
    override fun runChild(method: FrameworkMethod, notifier: RunNotifier) {
        if (objectBoxNative()) return super.runChild(method, notifier)
        val description = describeChild(method)
        notifier.fireTestStarted(description)
        notifier.fireTestAssumptionFailed(org.junit.runner.notification.Failure(description, AssumptionViolatedException(NO_NATIVE)))
        notifier.fireTestFinished(description)
    }
}
