/*
 * Callback receiving the clicked text, its Range and an optional tag.
 */
package com.jalsalin.ktx.ui.spanner

interface OnTextClickListener {
    fun onClicked(text: CharSequence, range: Range, tag: Any?)
}
