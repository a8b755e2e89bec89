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

}
