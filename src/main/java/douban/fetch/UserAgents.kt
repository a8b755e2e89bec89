/*
 * Supplies fixed PC, Android and iOS User-Agent strings and picks one by UserAgentType ordinal.
 * The Android string is the default and is what gets saved.
 */
package douban.fetch

import app.platform.UserAgentType
import com.blankj.utilcode.util.SPStaticUtils

/**
 * 请求使用的 User-Agent
 */
object UserAgents {
    fun androidUserAgent(): String =
        "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"

    fun pcUserAgent(): String =
        "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

    fun iosUserAgent(): String =
        "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/17.0 Mobile/15E148 Safari/604.1"

    /** 按 UserAgentType 的序号取：0=PC，1=Android，2=IOS */
    fun userAgent(type: Int): String = when (type) {
        // Matching by ordinal ties these codes to the order of UserAgentType's declarations. Any
        // value other than the PC or IOS ordinal, negatives included, falls through to Android.
        UserAgentType.PC.ordinal -> pcUserAgent()
        UserAgentType.IOS.ordinal -> iosUserAgent()
        else -> androidUserAgent()
    }

    fun forType(type: Int): String = userAgent(type)

    fun getUserAgent(type: Int): String = userAgent(type)

    /** 默认 User-Agent */
    fun userAgent(): String = androidUserAgent()
}

/** 恢复默认 User-Agent（存为 Android UA） */
object UserAgentInitializer {
    /**
     * Overwrites whatever agent is saved under this key.
     */
    fun initDefaults() = SPStaticUtils.put("wbg.video.user.agent", UserAgents.androidUserAgent())
}
