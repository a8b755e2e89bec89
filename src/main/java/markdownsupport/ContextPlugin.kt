package markdownsupport

import android.content.Context
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.ImagesPlugin

// context-backed support for the pop's markdown (Markwon's image plugin)
object ContextPlugin {
    fun create(context: Context): MarkwonPlugin = ImagesPlugin.create()
}
