/*
 * Shows one play line's name and its parts, in forward or reversed order, and reports a part pick
 * as (viewPosition, index in videoLine.videoList). Picks from the list and from SelPartBottomPop
 * are both mapped back to original order when sort is false. toggleSort flips sort and reloads the
 * adapter, while setAdapterData loads a list in the current order and scrolls to its selected
 * part.
 */
package com.lanritor.video.ui.view.layout

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.XPopup
import com.lanritor.video.R
import com.lanritor.video.databinding.*
import com.lanritor.video.entity.VideoLine
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.ui.adapter.PartListAdapter
import com.lanritor.video.ui.view.pop.SelPartBottomPop
import ext.onClick

class PlayLineLayout(context: Context): LinearLayout(context) {
    /**
     * The layout is inflated before mViewBinding is first read, because the binding binds to the
     * inflated children; partAdapter is created before setAdapterData uses it.
     */
    constructor(context: Context, viewPosition: Int, videoLine: VideoLine, itemClick: (Int, Int) -> Unit): this(context){
        LayoutInflater.from(context).inflate(R.layout.layout_playline,this,true)
        this.videoLine = videoLine
        this.viewPosition = viewPosition
        partItemClick = itemClick
        mViewBinding.lineNameText.text = videoLine.name
        partAdapter = PartListAdapter()
        setAdapterData(videoLine.videoList!!)
        mViewBinding.rvPart.adapter = partAdapter
        partAdapter.setOnItemClickListener{adapter, view, position ->
            //倒序时把列表位置换算回原始顺序
            val positionSort = if(!sort) adapter.data.size-1-position
                                else position
            // With 10 parts reversed, tapping displayed position 2 reports 10-1-2 = 7.
            itemClick(viewPosition,positionSort)
        }

        mViewBinding.llSort.onClick {
            toggleSort()
        }

        mViewBinding.llSelMore.onClick {
            showPartPop()
        }
    }

    private val mViewBinding: LayoutPlaylineBinding by viewBinding(LayoutPlaylineBinding::bind)

    lateinit var videoLine: VideoLine
    lateinit var partAdapter: PartListAdapter
    lateinit var partItemClick:(Int,Int) -> Unit
    var viewPosition: Int = 0
    var sort = true

    //滚动到指定集
    fun scrollToPart(position: Int){
        val partSize = partAdapter.data.size
        // Indexes past the end are clamped to the last part, so 12 in a 10-part list scrolls to 9.
        val partPostion = if (position>=partSize) partSize-1 else position
        mViewBinding.rvPart.scrollToPosition(partPostion)
    }

    fun clickPart(partPostion: Int){
        val partSize = partAdapter.data.size
        val partPostion = if (partPostion>=partSize) partSize-1 else partPostion
        // findViewByPosition gives null for an item not currently laid out, and then nothing is
        // clicked.
        val view = mViewBinding.rvPart.layoutManager!!.findViewByPosition(partPostion)
        view?.performClick()
    }

    fun showPartPop(){
        val pop = SelPartBottomPop(context)
        // The popup gets the list in displayed order, so its index is mapped back like a list
        // click.
        pop.setData(partAdapter.data)
        pop.setItemClick {
            val position = if(!sort) partAdapter.data.size-1-it
                           else it
            partItemClick(viewPosition,position)
        }
        XPopup.Builder(context).asCustom(pop).show()
    }

    fun setAdapterData(videoList: ArrayList<VideoPlay>){
        if(sort){
            partAdapter.setList(videoList)
            var index = videoList.indexOfFirst {
                it.sel == true
            }
            // If no part is marked sel, the list scrolls to the first item.
            index = if(index == -1) 0 else index
            mViewBinding.rvPart.scrollToPosition(index)
        }
        else{
            partAdapter.setList(videoList.reversed())
            var index = videoList.reversed().indexOfFirst {
                it.sel == true
            }
            index = if(index == -1) 0 else index
            mViewBinding.rvPart.scrollToPosition(index)
        }
    }

    /**
     * Reloads from videoLine.videoList, and unlike setAdapterData does not scroll to the selected
     * part.
     */
    fun toggleSort(){
        sort = !sort
        if (sort){
            mViewBinding.sortText.text = "正序"
            mViewBinding.sortIcon.setImageResource(R.mipmap.sort_abc)
            partAdapter.setList(videoLine.videoList)
        }
        else{
            mViewBinding.sortText.text = "倒序"
            mViewBinding.sortIcon.setImageResource(R.mipmap.sort_desc)
            partAdapter.setList(videoLine.videoList?.reversed())
        }
    }

    fun getRecyclerView(): RecyclerView {
        return mViewBinding.rvPart
    }
}
