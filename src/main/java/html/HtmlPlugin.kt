/*
 * Returns a new Markwon HTML plugin on each call; the context is not passed on.
 */
package html

import android.content.Context
import io.noties.markwon.MarkwonPlugin

// Markwon's HTML plugin
object HtmlPlugin {
    fun create(context: Context): MarkwonPlugin = io.noties.markwon.html.HtmlPlugin.create()
}
