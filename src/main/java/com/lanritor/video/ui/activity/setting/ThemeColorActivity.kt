/*
 * Lets the user set the primary theme color, either from a preset list or from a color picker
 * dialog. Both paths save a hex string under the same preference key and update the presets' sel
 * flags. They then refresh the custom-color view and the header background, and post
 * refreshThemeColor so other screens can restyle.
 */
package com.lanritor.video.ui.activity.setting

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.jaredrummler.android.colorpicker.ColorPickerDialog
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener
import ext.setOnClick
import compat.ColorUtils
import com.od.config.PathConfig
import com.blankj.utilcode.util.SPStaticUtils as SpPrefs
import com.od.theme.ColorFormatUtils
import com.od.theme.ToastLog
import com.od.theme.updateState
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityThemeColorBinding
import com.lanritor.video.entity.ThemeColorData
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.adapter.ThemeColorListAdapter

class ThemeColorActivity : MyBaseActivity(), ColorPickerDialogListener {
    // 第二个参数为根布局 id
    val mViewBinding: ActivityThemeColorBinding by viewBinding(ActivityThemeColorBinding::bind, 2131363814)
    /**
     * initView assigns the adapter, and applyColorAt and applyCustomColor both read it, so neither
     * may run before initView.
     */
    lateinit var mAdapter: ThemeColorListAdapter

    override fun getChildTitle() = "主题色设置"

    override fun getLayoutID() = R.layout.activity_theme_color

    override fun initData() {
    }

    override fun initMainNetData() {
    }

    // BRVAH 中 data 的 setter 为 internal
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_SETTER")
    override fun initView() {
        val iv_custom_color = mViewBinding.imageFilter
        iv_custom_color.updateState()
        iv_custom_color.setOnClick {
            // The picker opens at the current header color, and the chosen color comes back
            // through onColorSelected.
            ColorPickerDialog.newBuilder()
                .setColor(ToastLog.getHeadBgColor(this))
                .setDialogType(0)
                .setAllowPresets(false)
                .show(this)
        }
        val themeColors: MutableList<ThemeColorData> = PathConfig.getThemeColors()
        // 标记与当前主题色一致的预设项
        for (themeColorData in themeColors) {
            // Because of the break, only the first preset whose resolved hex equals the current
            // theme hex is marked. A custom color that matches no preset leaves none marked.
            if (ColorFormatUtils.toHex(
                    ColorUtils.getColor(this, themeColorData.color!!)
                ) == ToastLog.getThemeColorHex(this)
            ) {
                themeColorData.sel = true
                break
            }
        }
        mAdapter = ThemeColorListAdapter()
        mAdapter.data = themeColors
        mAdapter.setOnItemClickListener { adapter, view, position ->
            applyColorAt(position)
        }
        mViewBinding.recyclerView.setAdapter(mAdapter)
    }

    fun applyColorAt(position: Int) {
        // The preset's color goes through ColorUtils.getColor and then hex conversion, so the
        // saved value is a hex string like the one written by the custom path.
        val color = mAdapter.data[position].color!!
        SpPrefs.put(
            "wbg.video.theme.color.primary",
            ColorFormatUtils.toHex(ColorUtils.getColor(this@ThemeColorActivity, color))
        )
        // All flags are cleared before the clicked item is set, so exactly one preset ends up
        // selected.
        mAdapter.data.forEach {
            it.sel = false
        }
        mAdapter.data[position].sel = true
        mAdapter.notifyDataSetChanged()
        val iv_custom_color = mViewBinding.imageFilter
        iv_custom_color.updateState()
        // The header color is read after the new preference has been saved.
        setHeadBgColor(ToastLog.getHeadBgColor(this))
        BusUtils.post("refreshThemeColor")
    }

    override fun initViewModel() {
    }

    override fun onClick(v: View?) {

    }

    override fun onColorSelected(dialogId: Int, color: Int) {
        LogUtils.e("自定义颜色" + ColorFormatUtils.toHex(color))
        // The picker gives an int color, which is turned into a hex string before it is applied.
        applyCustomColor(ColorFormatUtils.toHex(color))
    }

    /**
     * 应用自定义取色得到的颜色。
     */
    fun applyCustomColor(colorStr: String) {
        SpPrefs.put("wbg.video.theme.color.primary", colorStr)
        // 按当前主题色更新预设项的选中态
        mAdapter.data.forEach { item ->
            val color = item.color!!
            // Unlike applyColorAt, selection here is worked out by comparison. A custom color
            // equal to a preset marks every preset with that hex, and any other color clears them
            // all.
            item.sel = ColorFormatUtils.toHex(
                ColorUtils.getColor(this@ThemeColorActivity, color)
            ) == ToastLog.getThemeColorHex(this)
        }
        mAdapter.notifyDataSetChanged()
        val iv_custom_color = mViewBinding.imageFilter
        iv_custom_color.updateState()
        setHeadBgColor(ToastLog.getHeadBgColor(this))
        BusUtils.post("refreshThemeColor")
    }

    override fun onDialogDismissed(dialogId: Int) {
    }
}
