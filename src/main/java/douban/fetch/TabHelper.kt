/*
 * Styles the tabs of an existing TabLayout from a parallel list of title and icon data, then keeps
 * that styling in step with selection. setupTabs must run after the tabs are added, because it
 * only replaces the custom view of each tab already present. The first pass marks tab 0 as
 * selected, and the selection callback later restyles every tab from the same list.
 */
package douban.fetch

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.video.parse.bindTabSelect
import com.google.android.material.tabs.TabLayout
import com.lanritor.video.R
import com.lanritor.video.entity.BottomResourceData

object TabHelper {

    fun setupTabs(
        mContext: Context,
        tlTablayout: TabLayout,
        bottomList: ArrayList<BottomResourceData>
    ) {
        // bottomList must hold at least tabCount entries, or indexing it throws
        // IndexOutOfBoundsException.
        val tabCount = tlTablayout.tabCount

        //  初始化 Tab 图标和文字
        for (i in 0 until tabCount) {
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.tab_home_item, tlTablayout, false)
            val title = itemView.findViewById<TextView>(R.id.tv_tab_title)
            title.text = bottomList[i].getTitle()
            val iv = itemView.findViewById<ImageView>(R.id.iv_img)
            // Only index 0 gets the selected colour and icon here. Text size stays at the layout
            // default until the first selection event sets 13 or 14.
            if (i == 0) {
                title.setTextColor(mContext.getColor(R.color.colorPrimary))
                iv.setImageResource(bottomList[i].getResource())
            } else {
                title.setTextColor(mContext.getColor(R.color.font_gray_deep))
                iv.setImageResource(bottomList[i].getUnCheckResource())
            }
            val tab = tlTablayout.getTabAt(i)!!
            tab.customView = itemView
        }

        // 绑定 Tab 选择事件
        tlTablayout.bindTabSelect {
            setOnSelected {
                val tabCount = tlTablayout.tabCount
                for (i in 0 until tabCount) {
                    // The !! relies on the first loop having given every tab a custom view, so a
                    // tab added after setupTabs would throw here.
                    val oldTab = tlTablayout.getTabAt(i)!!
                    val view = oldTab.customView!!
                    val oldTitle = view.findViewById<TextView>(R.id.tv_tab_title)
                    val oldIv = view.findViewById<ImageView>(R.id.iv_img)
                    // The selected tab is skipped here and restyled below through the callback
                    // receiver, whose icon is looked up by selectedTabPosition.
                    if (i == tlTablayout.selectedTabPosition) {
                        continue
                    }
                    oldTitle.setTextColor(mContext.getColor(R.color.font_gray_deep))
                    oldTitle.textSize = 13f
                    oldIv.setImageResource(bottomList[i].getUnCheckResource())
                }
                val view = this.customView
                if (view != null) {
                    val title = view.findViewById<TextView>(R.id.tv_tab_title)
                    title.setTextColor(mContext.getColor(R.color.colorPrimary))
                    title.textSize = 14f
                    val iv = view.findViewById<ImageView>(R.id.iv_img)
                    iv.setImageResource(bottomList[tlTablayout.selectedTabPosition].getResource())
                }
            }
        }
    }

}
