package binding

import android.view.View
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.internal.getRootView as vbRootView

/**
 * viewbindingdelegate 的辅助方法
 */
object BindingUtils {
    /** 不做任何事的 onViewDestroyed 回调 */
    fun <T> emptyCallback(): (T) -> Unit = {}

    fun <T> noOpCallback(): (T) -> Unit = emptyCallback()

    /** 在 DialogFragment 的窗口或视图里按 id 找根视图 */
    fun getRootView(fragment: DialogFragment, id: Int): View = fragment.vbRootView(id)
}
