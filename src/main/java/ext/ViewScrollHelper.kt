/*
 * Each method forwards to the matching ext extension, so these behave exactly like the extension
 * forms.
 */
package ext

import android.view.View

/** Non-extension forms of the view helpers */
object ViewScrollHelper {
    fun onSingleClick(view: View, action: () -> Unit) = view.click(action)
    fun gone(view: View) = view.gone()
    fun invisible(view: View) = view.invisible()
    fun setClickListener(view: View, action: () -> Unit) = view.click(action)
}
