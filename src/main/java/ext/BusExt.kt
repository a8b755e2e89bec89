// Records utilcode BusUtils subscribers: its build plugin, which normally writes them, does not run in this build.
package ext

import com.blankj.utilcode.util.BusUtils

/** Subscribes [funName] of [cls] (no argument, or one of [paramType]) to [tag]; call before an instance registers. */
fun busSubscriber(tag: String, cls: Class<*>, funName: String, paramType: String = "", sticky: Boolean = false) {
    BusUtils::class.java.getDeclaredMethod("registerBus4Test", String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Boolean::class.java, String::class.java, Int::class.java)
        .apply { isAccessible = true }
        .invoke(null, tag, cls.name, funName, paramType, "", sticky, "MAIN", 0)
}
