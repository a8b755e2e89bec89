package listener

/** 列表页的可见状态回调（首页、分类页实现） */
interface OnScrollStateListener {
    fun onFirstVisible() {}
    fun onVisibleChanged() {}
    fun onHiddenStateChanged() {}
}
