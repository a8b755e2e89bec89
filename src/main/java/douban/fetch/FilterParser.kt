/*
 * Each option becomes CategoryData(index as a string, option, value, flag set only for the first).
 * 全部 maps to an empty value.
 */
package douban.fetch

import com.lanritor.video.entity.CategoryData

/** 搜狗筛选项 -> 分类标签，第一项（全部）默认选中 */
object FilterParser {
    fun parse(optionList: List<String>): List<CategoryData> {
        return optionList.mapIndexed { index, option ->
            CategoryData(index.toString(), option, if (option == "全部") "" else option, index == 0)
        }
    }
}
