package helper

/** 详情页标签用：null 显示为空串 */
fun orEmptyText(text: String?): String = text ?: ""
