/*
 * Shows a share page with two tappable cards: one passes the activity context to ShareUtil to
 * share the app, the other saves the bundled qr_code2 image to the photo album and reports the
 * result in a toast. The layout comes from getLayoutId, and the view binding is attached to the
 * ll_main view inside that layout.
 */
package com.lanritor.video.ui.activity.share

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.ImageUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityShareBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import ext.clickNoRepeat
import kotlinx.coroutines.launch
import share.ShareUtil
import util.ErrorLogUtil

class ShareActivity : MyBaseActivity(){
    /**
     * The binding is resolved from the ll_main root view rather than inflated here, so that id
     * must exist in activity_share.
     */
    private val mViewBinding : ActivityShareBinding by viewBinding(ActivityShareBinding::bind, R.id.ll_main)
    override fun initParams(extras: Bundle?) {

    }
    override fun getLayoutId(): Int {
        return R.layout.activity_share
    }
    override fun getPageTitle(): String? {
        return "分享APP"
    }
    override fun initData() {

    }

    override fun initListener() {

    }

    override fun initViews() {
        mViewBinding.shareCard.clickNoRepeat{
            ShareUtil.shareApp(getActivityContext())
        }
        mViewBinding.screenshotsCard.clickNoRepeat{
            // 保存二维码图片到相册
            lifecycleScope.launch {
                // save2Album returns the saved file on success and null on failure, so this single
                // value decides which toast is shown.
                val savedFile = ImageUtils.save2Album(ImageUtils.getBitmap(R.mipmap.qr_code2), Bitmap.CompressFormat.JPEG)
                if (savedFile != null) {
                    ErrorLogUtil.showToast( "保存成功,请到相册中查看")
                } else {
                    ErrorLogUtil.showToast( "保存失败")
                }
            }
        }
    }

    override fun createObserver() {
        
    }

    override fun onClick(v: View) {
    }
}
