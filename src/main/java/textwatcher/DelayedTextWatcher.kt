package textwatcher

import android.text.TextWatcher

/**
 * 延迟回调的 TextWatcher，与其 Runnable 一起存在 Views.textChangeMap 里
 */
interface DelayedTextWatcher : TextWatcher
