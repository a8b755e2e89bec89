/*
 * Shows player settings: initView reads each stored value through SPStaticUtils, shows it, and
 * writes it back under the same key whenever the user changes it. Switches save on every checked
 * change. Speed and float mode open a popup built from a PlayerParams list, flag the saved entry,
 * and on item click save and display the pick. The speed and floatMode fields hold the current
 * values so later popups can match against them.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityPlayerSettingBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.view.pop.PlayerFloatSettingPop
import com.lanritor.video.ui.view.pop.PlayerSpeedSettingPop
import ext.click
import com.lanritor.video.utils.FloatMode
import douban.fetch.PlayerParams
import com.lxj.xpopup.XPopup as PopupBuilder

class PlayerSettingActivity : MyBaseActivity() {
    override fun initExtras(bundle: Bundle?) = Unit

    override fun getTitleText() = "播放器设置"

    override fun getLayoutId() = R.layout.activity_player_setting

    /**
     * The binding is found from the view with id ll_main, so it is only usable once the layout
     * from getLayoutId is in place, as it is in initView.
     */
    private val mViewBinding by viewBinding(ActivityPlayerSettingBinding::bind, R.id.ll_main)

    override fun initListener() = Unit

    override fun initData() = Unit

    /**
     * Starts at 1.0f, which is also the fallback when no speed has been saved; each popup pick
     * replaces it so the next popup flags the new value.
     */
    var speed = 1.0f
    var floatMode = ""
    override fun initView() {
        speed = SPStaticUtils.getFloat("wbg.video.player.speed", speed)
        mViewBinding.tvSpeed.text = speed.toString() + "x"
        mViewBinding.switcher.setChecked(SPStaticUtils.getBoolean("wbg.video.player.full.statusbar", false))
        mViewBinding.switcher.setOnCheckedChangeListener {
            SPStaticUtils.put("wbg.video.player.full.statusbar", it)
        }
        mViewBinding.rlSpeed.click {
            val list = PlayerParams.getSpeeds()
            // mark the currently saved speed as selected in the popup
            for (speedBean in list) {
                // Only an exact float match is flagged; if no entry equals the saved speed, the
                // popup opens with nothing selected.
                if (speedBean.speed == speed) {
                    speedBean.sel = true
                }
            }
            val pop = PlayerSpeedSettingPop(this)
            pop.setData(list)
            pop.setItemClick {
                // it is the clicked index into list; the !! throws if that entry has a null speed.
                speed = list[it].speed!!
                SPStaticUtils.put("wbg.video.player.speed", speed)
                mViewBinding.tvSpeed.text = speed.toString() + "x"
            }
            PopupBuilder.Builder(this).isDestroyOnDismiss(true).asCustom(pop).show()
        }

        floatMode = SPStaticUtils.getString("wbg.video.player.float.mode", FloatMode.DEFAULT.desc)
        mViewBinding.tvFloatMode.text = floatMode
        mViewBinding.rlFloat.click {
            val list = PlayerParams.getFloatModes()
            // mark the currently saved float mode as selected in the popup
            for (bean in list) {
                if (bean.mode.desc == floatMode) {
                    bean.sel = true
                }
            }
            val pop = PlayerFloatSettingPop(this)
            pop.setData(list)
            pop.setItemClick {
                floatMode = list[it].mode.desc
                SPStaticUtils.put("wbg.video.player.float.mode", floatMode)
                mViewBinding.tvFloatMode.text = floatMode
            }
            PopupBuilder.Builder(this).isDestroyOnDismiss(true).asCustom(pop).show()
        }

        // Bottom bar and auto source change default to on when no value is saved; auto small play
        // and background play default to off.
        mViewBinding.swBottomProgressBar.setChecked(SPStaticUtils.getBoolean("wbg.video.player.bottom.bar", true))
        mViewBinding.swBottomProgressBar.setOnCheckedChangeListener {
            SPStaticUtils.put("wbg.video.player.bottom.bar", it)
        }
        mViewBinding.swAutoChangeSource.setChecked(SPStaticUtils.getBoolean("wbg.video.player.auto.change.source", true))
        mViewBinding.swAutoChangeSource.setOnCheckedChangeListener {
            SPStaticUtils.put("wbg.video.player.auto.change.source", it)
        }
        mViewBinding.swAutoSmallPlay.setChecked(SPStaticUtils.getBoolean("wbg.video.player.auto.small.play", false))
        mViewBinding.swAutoSmallPlay.setOnCheckedChangeListener {
            SPStaticUtils.put("wbg.video.player.auto.small.play", it)
        }
        mViewBinding.swBgPlay.setChecked(SPStaticUtils.getBoolean("wbg.video.player.bg.play", false))
        mViewBinding.swBgPlay.setOnCheckedChangeListener {
            SPStaticUtils.put("wbg.video.player.bg.play", it)
        }
    }

    fun onResumeExtra() = Unit

    override fun onClick(view: View?) = Unit
}
