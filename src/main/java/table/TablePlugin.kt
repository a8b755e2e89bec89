package table

import io.noties.markwon.MarkwonPlugin

// Markwon's table plugin with its default theme
object TablePlugin {
    fun create(): MarkwonPlugin = io.noties.markwon.ext.tables.TablePlugin.create(io.noties.markwon.ext.tables.TablePlugin.ThemeConfigure { })
}
