/*
 * Lets the user turn the live and square bottom-menu entries on or off. Each switch starts from
 * its stored flag. Each change goes to a listener object that saves the flag and posts a menu
 * refresh event.
 */
package com.lanritor.video.ui.activity.setting

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.SPStaticUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityMenuSettingBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity

class MenuSettingActivity : MyBaseActivity() {
    /**
     * The binding is built from the ll_main view on first access, so use it only after the layout
     * is in place.
     */
    private val mViewBindingDelegate: ViewBindingProperty<MenuSettingActivity, ActivityMenuSettingBinding> =
        viewBinding({}, MenuSettingBindingFactory(R.id.ll_main))

    val mViewBinding: ActivityMenuSettingBinding by mViewBindingDelegate

    override fun initExtras(extras: Bundle?) {
    }

    override fun getTitleText(): String = "菜单栏设置"

    override fun getLayoutId(): Int = R.layout.activity_menu_setting

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun initViews() {
        // 直播页面
        mViewBinding.swMenuLive.setChecked(SPStaticUtils.getBoolean("wbg.video.menu.bottom.live", true))
        mViewBinding.swMenuLive.setOnCheckedChangeListener(LiveSwitchListener)
        // 动态页面
        mViewBinding.swMenuSquare.setChecked(SPStaticUtils.getBoolean("wbg.video.menu.bottom.square", true))
        mViewBinding.swMenuSquare.setOnCheckedChangeListener(SquareSwitchListener)
    }

    fun onResumeSetup() {
    }

    override fun onClick(v: View) {
    }
}
