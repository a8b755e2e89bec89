/*
 * Callback receiving the long-clicked text, its Range and an optional tag.
 */
package com.jalsalin.ktx.ui.spanner

interface OnTextLongClickListener {
    fun onLongClicked(text: CharSequence, range: Range, tag: Any?)
}
