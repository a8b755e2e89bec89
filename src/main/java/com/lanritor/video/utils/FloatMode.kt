/*
 * Lists two modes; desc is a var, so key and label track changes.
 */
package com.lanritor.video.utils

enum class FloatMode(var desc: String) {

    /**
     * 默认为自动贴边模式
     */
    DEFAULT("自动贴边"),

    /**
     * 自由拖拽
     */
    FREEDOM("自由拖拽");

    /** 存进设置里的值与显示文字都是 desc */
    val key get() = desc
    val label get() = desc

}
