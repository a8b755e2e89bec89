// Stand-in for XPopup 2.x listener interfaces (com.lxj.xpopup.interfaces).
package com.lxj.xpopup.interfaces

import android.widget.ImageView

fun interface OnSelectListener {
    fun onSelect(position: Int, text: String)
}

fun interface OnInputConfirmListener {
    fun onConfirm(text: String)
}

fun interface OnCancelListener {
    fun onCancel()
}

interface XPopupImageLoader {
    fun loadImage(position: Int, uri: Any, imageView: ImageView)
}
