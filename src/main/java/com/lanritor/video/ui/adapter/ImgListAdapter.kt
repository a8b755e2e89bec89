/*
 * Binds each image row by loading the row's url into the item image through loadImage. A tap on
 * the image opens a full-screen XPopup image viewer for that row through showImagePreview, using
 * SmartGlideImageLoader to load the picture.
 */
package com.lanritor.video.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.video.parse.loadDrawableRes as loadImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.lanritor.video.R
import com.lanritor.video.entity.ImgShowData
import com.lxj.xpopup.XPopup as PopupBuilder

class ImgListAdapter :
    BaseQuickAdapter<ImgShowData, BaseViewHolder>(R.layout.item_img){
    override fun convert(holder: BaseViewHolder, item: ImgShowData) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        ivImg.loadImage(item.url)
        // The same iv_img view is fetched again as an ImageFilterView to attach the click
        // listener, and it is passed on as the viewer's source view.
        val ivFilter = holder.getView<ImageFilterView>(R.id.iv_img)
        ivFilter.setOnClickListener {
            showImagePreview(holder,ivFilter,it)
        }
    }

    /**
     * Opens the image viewer from the tapped view, on this row's image url.
     */
    private fun showImagePreview(holder:BaseViewHolder,iv: ImageFilterView, view: View) {
        // The url is read at tap time from the holder's current adapter position, not from the
        // item captured when the row was bound.
        PopupBuilder.Builder(holder.itemView.context).asImageViewer(
            iv,
            getItem(holder.adapterPosition).url,
            SmartGlideImageLoader()
        ).show()
    }
}
