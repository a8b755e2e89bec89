/*
 * Fills a newly shown floating window with the activity's player: on success it sizes the
 * rl_float_main container to full or half screen, moves the player view into it, picks the start
 * position and starts small-window playback.
 */
package com.lanritor.video.ui.activity.video

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.a_2
import com.lanritor.video.R
import java.util.concurrent.atomic.AtomicReference

class FloatWindowShowAction(
    private val isFullscreen: AtomicReference<Boolean?>,
    private val activity: VideoDetailNewActivity,
    private val startFromZero: Boolean,
    private val keepPlaying: Boolean
) : (Boolean, String?, View?) -> Unit {
  override fun invoke(success: Boolean, message: String?, view: View?) {
    if (!success) {
      return
    }
    // A successful show must supply a non-null view; the !! throws otherwise.
    val parent = view!!.findViewById<RelativeLayout>(R.id.rl_float_main)
    val lp = parent.layoutParams
    if (isFullscreen.get() == true) {
      lp.height = activity.screenHeight();
      lp.width = activity.screenWidth();
    } else {
      val tv = view.findViewById<TextView>(R.id.tv_multiple)
      tv.text = "x2"
      // Half size, e.g. 1920x1080 gives 960x540, which is the same size the x2 step of
      // SpeedMultipleToggle sets, hence the x2 label.
      lp.height = (activity.screenHeight() * 0.5).toInt();
      lp.width = (activity.screenWidth() * 0.5).toInt();
    }
    parent.layoutParams = lp
    parent.addView(activity.playerView())
    if (startFromZero) {
      activity.playerView()!!.setSeekOnStart(0L)
    } else {
      activity.playerView()!!.setSeekOnStart(
        activity.videoManager().getCurrentPositionWhenPlaying())
    }
    activity.playerView()!!.playSmallVideo()
    if (!keepPlaying) {
      a_2.g()
    }
  }
}
