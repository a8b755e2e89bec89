/*
 * Returns a new Markwon image plugin on each call; the context is not passed on.
 */
package image

import android.content.Context
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.image.ImagesPlugin

// Markwon's image plugin
object ImagePlugin {
    fun create(context: Context): MarkwonPlugin = ImagesPlugin.create()
}
