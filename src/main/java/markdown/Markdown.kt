/*
 * Exposes Markwon building under the names the help screens use. MarkdownBuilder can be made only
 * through create. It adds plugins in call order and returns itself for chaining. MarkdownRenderer
 * hands back a plain Markwon.Builder.
 */
package markdown

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonPlugin

// Markwon under the names the help screens use
class MarkdownBuilder private constructor(private val builder: Markwon.Builder) {
    fun plugin(plugin: MarkwonPlugin) = apply { builder.usePlugin(plugin) }
    fun build(): Markwon = builder.build()

    companion object {
        fun create(context: Context) = MarkdownBuilder(Markwon.builder(context))
    }
}

object MarkdownRenderer {
    fun builder(context: Context): Markwon.Builder = Markwon.builder(context)
}
