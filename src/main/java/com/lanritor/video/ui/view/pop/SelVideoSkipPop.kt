/*
 * Drawer pop where the user sets, in whole seconds, how much of the opening and the ending to
 * skip. The host sets the initial values and both callbacks before onCreate runs, because onCreate
 * reads them once to set up the seek bars and labels. Dragging a bar rewrites its label and
 * reports the new value through the matching callback. startSkip and endSkip keep the values they
 * were given.
 */
package com.lanritor.video.ui.view.pop

import android.content.Context
import android.widget.SeekBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lxj.xpopup.core.DrawerPopupView
import com.lanritor.video.R
import com.lanritor.video.databinding.PopVideoSkipBinding

/** 全屏播放时右侧的片头片尾跳过弹窗，时间单位为秒 */
class SelVideoSkipPop(context: Context) : DrawerPopupView(context) {

    private val mViewBinding: PopVideoSkipBinding by viewBinding(PopVideoSkipBinding::bind, R.id.pop_root)

    var startSkip = 0
    var endSkip = 0
    var startSkipChange: (Int) -> Unit = {}
    var endSkipChange: (Int) -> Unit = {}

    override fun getImplLayoutId(): Int {
        return R.layout.pop_video_skip
    }

    fun setSkipTime(startSkip: Int, endSkip: Int) {
        this.startSkip = startSkip
        this.endSkip = endSkip
    }

    fun setOnStartSkipChange(change: (Int) -> Unit) {
        startSkipChange = change
    }

    fun setOnEndSkipChange(change: (Int) -> Unit) {
        endSkipChange = change
    }

    override fun onCreate() {
        super.onCreate()
        bindSeekBar(mViewBinding.sbStart, startSkip) {
            mViewBinding.tvSkipStart.text = "片头跳过: ${it}秒"
            startSkipChange(it)
        }
        bindSeekBar(mViewBinding.sbEnd, endSkip) {
            mViewBinding.tvSkipEnd.text = "片尾跳过: ${it}秒"
            endSkipChange(it)
        }
        mViewBinding.tvSkipStart.text = "片头跳过: ${startSkip}秒"
        mViewBinding.tvSkipEnd.text = "片尾跳过: ${endSkip}秒"
    }

    private fun bindSeekBar(seekBar: SeekBar, value: Int, change: (Int) -> Unit) {
        // Both bars span 0 to 300 seconds. A larger value is clamped by the SeekBar, but the label
        // written in onCreate still shows the value as given.
        seekBar.max = 300
        seekBar.progress = value
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is set before this listener is attached, and only fromUser changes pass
                // this check. Setting the initial value therefore never fires the callback, while
                // every drag step does.
                if (fromUser) change(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
