/*
 * Holds a generic BaseQuickAdapter subclass bound to BaseViewHolder, built with layout resource 0
 * through a protected constructor.
 */
package com.zensatra.base.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdapterHelper {

    class Adapter<ITEM> protected constructor() : BaseQuickAdapter<ITEM, BaseViewHolder>(0) {
        override fun convert(helper: BaseViewHolder, item: ITEM) {
            throw NullPointerException()
        }
    }
}
