/*
 * Plays one URL in a bottom sheet to check the stream. onCreate wires up the player, starts
 * playback at once and shows the URL, and dismiss tears the player down again.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.BottomPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopDebugPlayVideoBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager

class DebugPlayVideoPop(context: Context, var playUrl:String):BottomPopupView(context){
    private val mViewBinding: PopDebugPlayVideoBinding by viewBinding(PopDebugPlayVideoBinding::bind, R.id.pop_root)

    override fun onCreate() {
        super.onCreate()
        mViewBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        mViewBinding.debugVideo.hideFullScreenUi()
        // Only states 7, 1 and 2 change the status label; any other state leaves the last text in
        // place.
        mViewBinding.debugVideo.setGSYStateUiListener {
            if(it == 7){
                mViewBinding.playStatusText.text = "播放错误"
            }
            if(it == 1){
                mViewBinding.playStatusText.text = "正在链接"
            }
            if(it == 2){
                mViewBinding.playStatusText.text = "链接成功"
            }
        }
        // Playback of the URL starts as soon as the sheet is created; the label below only shows
        // the same URL.
        mViewBinding.debugVideo.setUp(playUrl,false,"")
        mViewBinding.debugVideo.startPlayLogic()
        mViewBinding.urlText.text = "播放链接:$playUrl"
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_debug_play_video
    }

    /**
     * Every call to dismiss(), including the close icon, releases both this player view and the
     * shared player manager.
     */
    override fun dismiss() {
        super.dismiss()
        mViewBinding.debugVideo.setVideoAllCallBack(null)
        mViewBinding.debugVideo.release()
        GSYVideoManager.releaseAllVideos()
    }
}
