package markdownstyle

import android.content.Context
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.ext.tables.TablePlugin

// styling for the pop's markdown (Markwon's table plugin themed from the context)
object StylePlugin {
    fun create(context: Context): MarkwonPlugin = TablePlugin.create(context)
}
