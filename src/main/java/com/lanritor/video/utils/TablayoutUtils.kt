/*
 * Builds the custom views of a bottom TabLayout from a list of BottomResourceData and restyles
 * them as the selection changes. setHomeTablayoutCustomView inflates one view per existing tab and
 * marks tab 0 as selected with the theme colour and checked icon. It then registers a listener
 * that greys every unselected tab and highlights the selected one. bottomList is indexed by tab
 * position, so it needs at least tabCount entries, and the tabs must already be added.
 * updateSelectedTabStyle only recolours and animates the current tab's view; it leaves the icon
 * and the other tabs unchanged.
 */
package com.lanritor.video.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.kc.openset.R
import com.common.ext.ToastLog
import com.common.ext.animateSelection
import com.common.ext.onTabSelected
import com.lanritor.video.entity.BottomResourceData

object TablayoutUtils {
    /**
     * 更新选中Tab的文本颜色以及图片效果
     */
    fun updateSelectedTabStyle(mContext: Context, tlTablayout: TabLayout) {
        // Throws when no tab is selected, because selectedTabPosition is then -1 and getTabAt
        // returns null for it.
        val tab = tlTablayout.getTabAt(tlTablayout.selectedTabPosition)!!
        val view = tab.customView
        if (view != null) {
            val textView = view.findViewById<TextView>(R.id.tv_label)
            textView.setTextColor(ToastLog.themeColor(mContext))
            val imageView = view.findViewById<ImageView>(R.id.iv_img)
            imageView.animateSelection()
        }
    }

    fun setHomeTablayoutCustomView(
        mContext: Context,
        tlTablayout: TabLayout,
        bottomList: ArrayList<BottomResourceData>,
    ) {
        //设置自定义布局
        for (i in 0 until tlTablayout.tabCount) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_tlayout, tlTablayout, false)
            val tvLabel = view.findViewById<TextView>(R.id.tv_label).also {
                it.text = bottomList[i].getTitle.invoke()
            }
            val ivImg = view.findViewById<ImageView>(R.id.iv_img)
            // Tab 0 is styled as selected without selecting it. No text size is set here, so sizes
            // come from the layout until the first selection applies 13f and 14f.
            if (i == 0) {
                tvLabel.setTextColor(ToastLog.themeColor(mContext))
                ivImg.setImageResource(bottomList[i].getResource.invoke())
                ivImg.animateSelection()
            } else {
                tvLabel.setTextColor(mContext.getColor(R.color.color_CCCCCC))
                ivImg.setImageResource(bottomList[i].getUnCheckResource.invoke())
            }
            tlTablayout.getTabAt(i)!!.customView = view
        }
        //改变图标以及文字颜色
        tlTablayout.onTabSelected {
            onTabSelected {
                for (x in 0 until tlTablayout.tabCount) {
                    val tab = tlTablayout.getTabAt(x)!!
                    val customView = tab.customView!!
                    customView.findViewById<TextView>(R.id.tv_label).also {
                        // Skips the selected tab so that its styling is left entirely to the block
                        // after the loop.
                        if (x != tlTablayout.selectedTabPosition) {
                            it.setTextColor(mContext.getColor(R.color.color_CCCCCC))
                            it.textSize = 13f
                        }
                    }
                    customView.findViewById<ImageView>(R.id.iv_img).also {
                        if (x != tlTablayout.selectedTabPosition) {
                            it.setImageResource(bottomList[x].getUnCheckResource.invoke())
                        }
                    }
                }
                // The loop's local customView is out of scope here, so this name resolves through
                // the onTabSelected receiver.
                customView?.apply {
                    findViewById<TextView>(R.id.tv_label).also {
                        it.setTextColor(ToastLog.themeColor(mContext))
                        it.textSize = 14f
                    }
                    findViewById<ImageView>(R.id.iv_img).also {
                        it.setImageResource(bottomList[tlTablayout.selectedTabPosition].getResource.invoke())
                        it.animateSelection()
                    }
                }
            }
        }
    }

}
