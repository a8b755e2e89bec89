package markdownsyntax

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.html.HtmlPlugin

// inline syntax of the pop's markdown (Markwon's HTML plugin)
object SyntaxPlugin {
    fun create(): MarkwonPlugin = HtmlPlugin.create()
}
