/*
 * Loads images into ImageView through Glide, with the app's cover drawable as the default and
 * placeholder, and tints the current drawable from a color resource. Each loader starts its own
 * Glide request bound to the view.
 */
package app.video.parse

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.lanritor.video.R
import com.bumptech.glide.load.model.GlideUrl
import image.ImageUrlParser
import com.bumptech.glide.request.RequestOptions

/**
 * 设置图片资源
 * @param uri 图片资源id
 */
fun ImageView.loadDrawableRes(@DrawableRes uri:Int?){
    Glide.with(this).load(uri).into(this)
}

/**
 * 设置图片资源
 * @param uri 图片地址，为空时显示默认封面
 */
fun ImageView.loadCover(uri:String?){
    if (uri==null){
        // A null URL loads the cover resource itself, with the cover also used as the placeholder.
        Glide.with(this).load(R.mipmap.cover).apply(RequestOptions.placeholderOf(R.mipmap.cover)).into(this)}
        else{
            // The parse result only selects a branch. Each branch loads the raw uri string, not
            // the parsed value.
            if (ImageUrlParser.parse(uri) == null){
                Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(R.mipmap.cover)).into(this)
            }else if(ImageUrlParser.parse(uri) is String){
                Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(R.mipmap.cover)).into(this)
            }else if(ImageUrlParser.parse(uri) is GlideUrl){
                Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(R.mipmap.cover)).into(this)
            }
        }

}


/**
 * 设置图片资源
 * @param uri 图片地址
 * @param holder 占位图
 */
fun ImageView.loadWithPlaceholder(uri:String?,@DrawableRes holder:Int){
    Glide.with(this).load(uri).apply(RequestOptions.placeholderOf(holder)).into(this)
}


/**
 * 设置图片着色
 * @param tintColor 色值
 */
fun ImageView.tintDrawable(@ColorRes tintColor:Int){
    // Assumes a drawable is already set. mutate keeps the tint from spreading to other views that
    // share the drawable's state.
    val drawable = this.drawable.mutate()
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTintList(
        wrappedDrawable,
        ColorStateList.valueOf(ContextCompat.getColor(this.context,tintColor))
    )
    this.setImageDrawable(wrappedDrawable)
}
