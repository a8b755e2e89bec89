/*
 * A list of DoubanSearchDataItem whose remove and removeAt only delegate to ArrayList.
 */
package com.lanritor.video.entity

class DoubanSearchDataList : ArrayList<DoubanSearchDataItem>() {
    override fun remove(element: DoubanSearchDataItem): Boolean = super.remove(element)

    override fun removeAt(index: Int): DoubanSearchDataItem = super.removeAt(index)

}
