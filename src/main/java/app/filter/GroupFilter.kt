package app.filter

/**
 * 非浏览模式下不参与搜索的视频源分组
 */
object GroupFilter {

    // 应用里没有隐藏分组的设置, 没有分组被隐藏
    fun hiddenGroups(): List<String> = emptyList()
}
