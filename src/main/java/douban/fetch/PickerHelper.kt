/*
 * Names and option lists for parse formats and templates, plus an attached list picker that writes
 * the chosen text and index onto a TextView. Codes are list indices, so names and picker results
 * agree only while the lists keep their order.
 */
package douban.fetch

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.XPopup

/**
 * 视频源编辑页的选项: 解析格式与模板的编号即选项下标, 选中后写入 TextView 的 text 与 tag
 */
object PickerHelper {
    // apiSearchParseType / apiDetailParseType: 0 XML, 1 JSON, 3 TVBox
    private val formats = listOf("XML", "JSON")
    // apiSearchParseTemplate: 0 CommonSearchData, 1 BajieData, 2 CatBaseData
    private val coverTemplates = listOf("通用", "八戒", "猫")
    private val templates = listOf("通用")
    private val qualities = listOf("普通", "推荐")

    /**
     * Code 3 is handled outside the list, so getFormatName(3) is "TVBox". Code 2, or any other
     * unknown code, gives an empty name.
     */
    fun getFormatName(type: Int): String = if (type == 3) "TVBox" else formats.getOrElse(type) { "" }
    fun getCoverTemplateName(template: Int): String = coverTemplates.getOrElse(template) { "" }
    fun getTemplateName(template: Int): String = templates.getOrElse(template) { "" }

    fun getFormatOptions(): List<String> = formats
    fun getCoverTemplateOptions(): List<String> = coverTemplates
    fun getTemplateOptions(): List<String> = templates
    fun getQualityOptions(): List<String> = qualities

    fun showPicker(context: Context, textView: TextView, options: List<String>) {
        XPopup.Builder(context).atView(textView).asAttachList(options.toTypedArray(), null) { position, text ->
            textView.text = text
            textView.tag = position
        }.show()
    }
}
