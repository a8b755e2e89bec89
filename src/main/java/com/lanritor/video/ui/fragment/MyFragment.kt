/*
 * Drives the "my" tab: initViews ties switches to stored flags, hides fixed rows, sets up a short
 * recent-history list and hands every menu row to onClick. onClick either opens another activity,
 * shows a subscription bottom popup or cycles the player manager. The popups' callbacks come back
 * through refreshData, which redraws both subscription labels. The lateinit adapter and the
 * rotateAnimator are both created in initViews, so initViews must run before onResume, which
 * reloads history, resets the player manager and refreshes the kernel label every time the
 * fragment returns.
 */
package com.lanritor.video.ui.fragment

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import by.kirich1409.viewbindingdelegate.viewBinding

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentMyBinding
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.about.AboutActivity
import com.lanritor.video.ui.activity.collect.CollectActivity
import com.lanritor.video.ui.activity.common.LaboratoryActivity
import com.lanritor.video.ui.activity.common.WebActivity
import com.lanritor.video.ui.activity.download.DownloadActivity
import com.lanritor.video.ui.activity.help.ChangeLogActivity
import com.lanritor.video.ui.activity.help.DirectionsUseActivity
import com.lanritor.video.ui.activity.history.HistoryActivity
import com.lanritor.video.ui.activity.setting.MenuSettingActivity
import com.lanritor.video.ui.activity.setting.ParseManagerListActivity
import com.lanritor.video.ui.activity.setting.PlayerSettingActivity
import com.lanritor.video.ui.activity.setting.SourceManagerListActivity
import com.lanritor.video.ui.activity.setting.WebResourceManagerListActivity
import com.lanritor.video.ui.activity.share.ShareActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.HistoryMiniListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.lanritor.video.ui.view.pop.LiveBottomPop
import com.lanritor.video.ui.view.pop.TvboxBottomPop

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

import douban.fetch.PlayerParams
import com.lanritor.video.utils.PermissionUtils as StoragePermissionHelper
import douban.fetch.UserAgentInitializer

import app.database.DbRepository

import ext.gone
import ext.visible

import ext.bindClicks
import toast.show
import ext.withArgs

import com.lxj.xpopup.XPopup as PopupHelper

/**
 * Screen controller for the personal tab; all view access goes through mViewBinding, and taps
 * arrive in onClick.
 */
class MyFragment : MyBaseFragment() {

    /**
     * Binds against the view with id main_root inside the inflated fragment_my layout, so every
     * view used below must live under that root.
     */
    private val mViewBinding by viewBinding(FragmentMyBinding::bind, R.id.main_root)

    //历史记录相关
    lateinit var adapter: HistoryMiniListAdapter

    /**
     * Null until startRotateAnimation runs in initViews; the same instance is started repeatedly
     * by startRotation, paused or resumed in onResume and cancelled in onDestroy.
     */
    private var rotateAnimator: ObjectAnimator? = null

    private val rotationHandler = Handler(Looper.getMainLooper())


    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    /**
     * Runs once per view setup. It fixes row visibility first, then restores each switch from its
     * stored key before attaching its listener, so restoring the state does not write it back.
     */
    override fun initViews() {
        // 隐藏实验室功能
        mViewBinding.rlLaboratory.gone()
        // 隐藏播放器内核切换功能
        mViewBinding.rlSwitchKernel.gone()
        // 默认显示直播订阅入口
        if (SPStaticUtils.getBoolean("wbg.video.menu.bottom.live", true)) {
            // The key's second argument is true, so the live row is shown unless that key returns
            // false.
            showLiveSubscribe()
        } else {
            hideLiveSubscribe()
        }

        // 隐藏订阅布局
        mViewBinding.rlSubscribe.gone()

        mViewBinding.versionText.text = "当前版本号:${AppUtils.getAppVersionName()}"


        // The auto-subscribe switch and updateSubscribeVisibility both read the same key, so the
        // switch state and the visible manager rows agree after setup.
        mViewBinding.swSubscribe.setChecked(
            SPStaticUtils.getBoolean("wbg.video.auto.subscribe")
        )

        // Writes the new state under the key first, then re-reads it in updateSubscribeVisibility.
        // Changing this order would make the rows lag one toggle behind.
        mViewBinding.swSubscribe.setOnCheckedChangeListener { isChecked ->
            SPStaticUtils.put("wbg.video.auto.subscribe", isChecked)
            updateSubscribeVisibility()
        }

        // 根据自动订阅开关更新订阅相关功能的显示
        updateSubscribeVisibility()

        mViewBinding.swTraceless.setChecked(
            SPStaticUtils.getBoolean(
                "wbg.video.browse.traceless", false
            )
        )
        mViewBinding.swTraceless.setOnCheckedChangeListener(MyFragmentSaveTracelessBrowse)


        // 青少年模式Switch初始化
        updateWatchMode()

        // Stores the new mode, then calls updateWatchMode with manual = true so the traceless
        // switch and its flags follow the mode change.
        mViewBinding.swWatchMode.setOnCheckedChangeListener { isChecked ->
            SPStaticUtils.put("wbg.video.browse.watch.mode", isChecked)
            updateWatchMode(true)
        }

        mViewBinding.swTraceless.setOnCheckedChangeListener(
            MyFragmentSaveTracelessSwitch
        )

        mViewBinding.mainSwitcher.setOnCheckedChangeListener(MyFragmentSaveFloatVideo)

        // Each view passed here is matched by identity in onClick's when. A new row needs both an
        // entry here and a branch there, or its tap falls into the empty else.
        bindClicks(
            this,
            mViewBinding.llCopy,
            mViewBinding.llCollect,
            mViewBinding.llDownload,
            mViewBinding.rlDirectionsUse,
            mViewBinding.rlChangeLog,
            mViewBinding.llHistory,
            mViewBinding.llFeedback,
            mViewBinding.rlMenuSetting,
            mViewBinding.rlPlayerSetting,

            mViewBinding.rlSourceManager,
            mViewBinding.rlWebSourceManager,
            mViewBinding.rlParseManager,
            mViewBinding.rlHistory,
            mViewBinding.rlShare,
            mViewBinding.rlFeedback,
            mViewBinding.rlCheckVersion,
            mViewBinding.rlOfficialAccounts,
            mViewBinding.rlExchange,
            mViewBinding.rlChannel,
            mViewBinding.rlTelegram,
            mViewBinding.rlAboutUs,
            mViewBinding.rlSwitchKernel,
            mViewBinding.rlClearCache,
            mViewBinding.rlLaboratory,
            mViewBinding.rlTvboxSubscribe,
            mViewBinding.rlLiveSubscribe,
        )

        /**历史记录*/

        adapter = HistoryMiniListAdapter()
        mViewBinding.rvHistory.adapter = adapter

        // Each row holds a DbHistory whose videoDetailJson is turned back into a VideoDetail
        // through GsonUtils.fromJson. The result is passed to VideoDetailNewActivity with historyResultFlag
        // true.
        adapter.setOnItemClickListener { adapter, _, position ->
            val videoDetail =
                GsonUtils.fromJson(
                    (adapter.data[position] as DbHistory).jsonStr,
                    VideoDetail::class.java
                ) as VideoDetail
            activity?.let {
                it.startActivity(
                    Intent(it, VideoDetailNewActivity::class.java).withArgs(
                        Pair("videoDetail", videoDetail),
                        Pair("historyResultFlag", true)
                    )
                )
            }
        }
        //图标旋转
        startRotateAnimation()
        // These three calls draw the kernel label and both subscription labels from current data
        // right after the view is built.
        updatePlayerKernelLabel()
        updateTvboxSubscribeStatus()
        updateLiveSubscribeStatus()

    }

    /**
     * 更新订阅功能的显示状态
     */
    private fun updateSubscribeVisibility() {
        // With the flag on, the source, web source and parse manager rows and their divider lines
        // are all hidden. With it off, all six are shown. The rows and dividers always change
        // together.
        val isAutoSubscribe = SPStaticUtils.getBoolean("wbg.video.auto.subscribe")
        if (isAutoSubscribe) {
            // 开启自动订阅，隐藏订阅相关功能
            mViewBinding.rlSourceManager.gone()
            mViewBinding.rlParseManager.gone()
            mViewBinding.rlWebSourceManager.gone()
            mViewBinding.rlSourceManagerLine.vGrayLine.gone()
            mViewBinding.rlParseManagerLine.vGrayLine.gone()
            mViewBinding.rlWebSourceManagerLine.vGrayLine.gone()
        } else {
            // 关闭自动订阅，显示订阅相关功能
            mViewBinding.rlSourceManager.visible()
            mViewBinding.rlParseManager.visible()
            mViewBinding.rlWebSourceManager.visible()
            mViewBinding.rlSourceManagerLine.vGrayLine.visible()
            mViewBinding.rlParseManagerLine.vGrayLine.visible()
            mViewBinding.rlWebSourceManagerLine.vGrayLine.visible()
        }
    }

    /**
     * 显示"直播订阅"布局
     */
    private fun showLiveSubscribe() {
        mViewBinding.rlLiveSubscribe.visible()
    }

    /**
     * 隐藏"直播订阅"布局
     */
    private fun hideLiveSubscribe() {
        mViewBinding.rlLiveSubscribe.gone()
    }

    /**
     * 隐藏"最新版本"布局
     */
    fun hideNewVersion() {
        // Public so other code can toggle the new-version badge; this fragment does not call it.
        mViewBinding.ivNewVersion.gone()
    }

    /**
     * 显示"最新版本"布局
     */
    fun showNewVersion() {
        mViewBinding.ivNewVersion.visible()
    }


    /**
     * 开始旋转动画
     */
    private fun startRotateAnimation() {
        // 创建一个旋转动画
        rotateAnimator =
            ObjectAnimator.ofFloat(mViewBinding.officialAccountsIcon, "rotation", 20f, 0f)
        // With repeatCount 1 and REVERSE, one start plays 20° to 0° in 1 s and then 0° back to 20°
        // in 1 s. Each run is therefore 2 s long and ends at 20°.
        rotateAnimator!!.duration = 1000 // 动画时长为 1 秒
        rotateAnimator!!.repeatCount = 1 // 重复次数为 1 次
        rotateAnimator!!.repeatMode = ObjectAnimator.REVERSE // 反向重复
        rotateAnimator!!.interpolator = AccelerateDecelerateInterpolator() // 加速减速插值器

        // 设置动画的中心点
        // The pivot is top-centre, so the icon swings like a pendulum. The horizontal pivot is
        // set just before the first swing, once layout has measured the width.
        mViewBinding.officialAccountsIcon.pivotY = 0f

        // 3秒后开始循环触发动画
        rotationHandler.postDelayed({
            mViewBinding.officialAccountsIcon.pivotX = mViewBinding.officialAccountsIcon.width.toFloat() / 2
            // The first swing begins 3 s after initViews; from then on startRotation keeps the
            // loop going.
            startRotation()
        }, 3000)
    }

    /**
     * Each call starts the animator and posts itself again after 3000 ms. A 2 s swing therefore
     * leaves about 1 s of rest, for example swings starting at 3 s, 6 s, 9 s. The loop runs on the
     * fragment's own rotation handler.
     */
    private fun startRotation() {
        // 每3秒触发一次动画
        try {
            rotateAnimator?.start()
            rotationHandler.postDelayed({
                startRotation()
            }, 3000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLazyLoad() {

    }

    override fun onVisible() {


    }

    override fun onInvisible() {

    }

    fun onRegisterListeners() {
    }

    /**
     * 单击
     *
     * @param v
     */
    override fun onClick(v: View?) {
        // Matching is by view identity. Rows not listed in bindClicks never get here, and unknown
        // views fall into the empty else.
        when (v) {

            mViewBinding.llCopy -> {


            }

            mViewBinding.llCollect -> {
                activity?.let {
                    it.startActivity(Intent(it, CollectActivity::class.java).withArgs())
                }
            }

            mViewBinding.llDownload -> {
                activity?.let {
                    it.startActivity(Intent(it, DownloadActivity::class.java).withArgs())
                }
            }

            mViewBinding.llHistory -> {
                activity?.let {
                    it.startActivity(Intent(it, HistoryActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlDirectionsUse -> {
                activity?.let {
                    it.startActivity(Intent(it, DirectionsUseActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlChangeLog -> {
                activity?.let {
                    it.startActivity(Intent(it, ChangeLogActivity::class.java).withArgs())
                }
            }

            mViewBinding.llFeedback -> {
                "正在开发中/(ㄒoㄒ)/~~".show()
            }

            mViewBinding.rlMenuSetting -> {
                activity?.let {
                    it.startActivity(Intent(it, MenuSettingActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlPlayerSetting -> {
                activity?.let {
                    it.startActivity(Intent(it, PlayerSettingActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlSourceManager -> {
                activity?.let {
                    it.startActivity(Intent(it, SourceManagerListActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlWebSourceManager -> {
                activity?.let {
                    it.startActivity(Intent(it, WebResourceManagerListActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlParseManager -> {
                activity?.let {
                    it.startActivity(Intent(it, ParseManagerListActivity::class.java).withArgs())
                }
            }

            // Same destination as llHistory, so both entries lead to HistoryActivity.
            mViewBinding.rlHistory -> {
                activity?.let {
                    it.startActivity(Intent(it, HistoryActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlShare -> {
                activity?.let {
                    it.startActivity(Intent(it, ShareActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlFeedback -> {
                openFeedbackPage()
            }

            mViewBinding.rlCheckVersion -> {
                BusUtils.post(
                    "checkVersion",
                    true
                )
            }

            mViewBinding.rlOfficialAccounts -> {
                PlayerParams.openWeChat(mContext)
            }

            mViewBinding.rlExchange -> {
                PlayerParams.openQq(mContext)
            }

            mViewBinding.rlChannel -> {
                PlayerParams.openUrl(
                    mContext,
                    "https://community.example/channel/share"
                )
            }

            mViewBinding.rlTelegram -> {
                PlayerParams.openUrl(
                    mContext,
                    "https://chat.example/join/group"
                )
            }

            mViewBinding.rlAboutUs -> {
                activity?.let {
                    it.startActivity(Intent(it, AboutActivity::class.java).withArgs())
                }
            }

            mViewBinding.rlSwitchKernel -> {
                // Cycles the current manager in a fixed ring. The one labelled ijk becomes
                // Exo2PlayerManager, which becomes the one labelled system, which returns to ijk,
                // so three taps come back to the start. Any other type is left as is, but the
                // label is still refreshed.
                val player = PlayerFactory.getPlayManager()
                when (player) {
                    is com.shuyu.gsyvideoplayer.player.IjkPlayerManager -> {
                        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                    }

                    is Exo2PlayerManager -> {
                        PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.SystemPlayerManager::class.java)
                    }

                    is com.shuyu.gsyvideoplayer.player.SystemPlayerManager -> {
                        PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager::class.java)
                    }
                }
                updatePlayerKernelLabel()
            }

            mViewBinding.rlClearCache -> {
                // Calls UserAgentInitializer.initDefaults and then CleanUtils.cleanInternalCache before showing the
                // success toast. The toast is shown whatever those calls do, as long as they do
                // not throw.
                UserAgentInitializer.initDefaults()
                CleanUtils.cleanInternalCache()
                "清除内核缓存成功".show()
            }

            mViewBinding.rlLaboratory -> {
                activity?.let {
                    it.startActivity(Intent(it, LaboratoryActivity::class.java).withArgs())
                }
            }

            // This row needs storage permission, while the live row does not, so the two popups
            // are opened through different paths.
            mViewBinding.rlTvboxSubscribe -> {
                showTvboxPop()
            }

            mViewBinding.rlLiveSubscribe -> {
                showLivePop()
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so history edited elsewhere shows up here.
        refreshHistory()
        // Sets Exo2PlayerManager each time the fragment resumes, so a kernel chosen through
        // rlSwitchKernel only lasts until the next resume. The label is redrawn right after to
        // match.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        updatePlayerKernelLabel()
        // Toggles the wiggle: a paused animator resumes and any other state pauses it.
        // rotateAnimator is already built in initViews by this point.
        if (rotateAnimator?.isPaused!!) {
            rotateAnimator?.resume()
        } else {
            rotateAnimator?.pause()
        }
    }

    override fun onDestroyView() {
        rotationHandler.removeCallbacksAndMessages(null)
        rotateAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a running swing; pending rotation callbacks went at onDestroyView.
        rotateAnimator?.cancel()
    }


    /**
     * manual is false when called from initViews, so only the label and icon follow the stored
     * mode. It is true only from the switch listener, where the linked traceless and search flags
     * are also rewritten.
     */
    private fun updateWatchMode(manual: Boolean = false) {
        val isWatchMode = SPStaticUtils.getBoolean("wbg.video.browse.watch.mode", false)
        mViewBinding.swWatchMode.setChecked(isWatchMode)

        if (isWatchMode) {
            mViewBinding.watchModeText.text = "壮年模式"
            mViewBinding.watchModeIcon.setImageResource(R.drawable.ic_prime)

            if (manual) {
                // 手动切换到壮年模式时，自动打开无痕浏览开关并关闭搜索模式
                mViewBinding.swTraceless.setChecked(true)
                // Entering the prime mode by hand turns traceless on in both the switch and its
                // key. It also passes false under the search mode key.
                SPStaticUtils.put("wbg.video.browse.traceless", true)
                SPStaticUtils.put("wbg.video.search.mode", false)

            }
        } else {
            mViewBinding.watchModeText.text = "青少年模式(默认)"
            mViewBinding.watchModeIcon.setImageResource(R.drawable.ic_teenagers)
            if (manual) {
                // 手动切换到青少年模式时，自动关闭无痕浏览开关
                mViewBinding.swTraceless.setChecked(false)

                // Going back to the teen mode by hand turns traceless off. The search mode key is
                // left untouched in this direction.
                SPStaticUtils.put("wbg.video.browse.traceless", false)
            }
        }
    }

    /**
     * 刷新历史记录
     */
    private fun refreshHistory() {
        // Loads one page of history using the page value visible to this fragment. A null or empty
        // result hides the list and leaves the adapter's old rows in place.
        val data = DbRepository.instance.findHistoryPage(page)
        if (data.isNullOrEmpty()) {
            mViewBinding.rvHistory.gone()
            return
        }

        adapter.setList(data)
        mViewBinding.rvHistory.visible()
    }

    private fun showLivePop() {
        val liveSubscribeBeans = DbRepository.instance.findLives()
        // Both paths refresh the labels through refreshData: on dismiss, and when chooseFile
        // completes while nothing is subscribed yet.
        val bottomPop = LiveBottomPop(mContext, this)
        bottomPop.setOnDismiss {
            refreshData()
        }

        if (liveSubscribeBeans.isNullOrEmpty()) {
            bottomPop.chooseFile {
                refreshData()
            }
        } else {
            // With existing live sources the popup is shown non-cancelable, so it closes only
            // through its own controls.
            PopupHelper.Builder(mContext)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(bottomPop)
                .show()
        }
    }

    /**
     * Types other than these three leave the previous label text unchanged.
     */
    private fun updatePlayerKernelLabel() {
        val player = PlayerFactory.getPlayManager()
        when (player) {
            is com.shuyu.gsyvideoplayer.player.IjkPlayerManager -> {
                mViewBinding.kernelText.text = "ijk内核"
            }

            is Exo2PlayerManager -> {
                mViewBinding.kernelText.text = "exo内核"
            }

            is com.shuyu.gsyvideoplayer.player.SystemPlayerManager -> {
                mViewBinding.kernelText.text = "系统内核"
            }
        }
    }

    private fun openFeedbackPage() {
        activity?.let {
            it.startActivity(
                Intent(it, WebActivity::class.java).withArgs(
                    Pair("url", "https://feedback.example/product/000000")
                )
            )
        }
    }

    private fun showTvboxPop() {
        // The popup is built only inside grantedAction, so the database query and the popup wait
        // until the permission helper reports the permission as granted.
        StoragePermissionHelper.requestMediaPermission(
            mContext,
            grantedAction = {

                val tvboxBeans = DbRepository.instance.findTvBoxes()

                val bottomPop = TvboxBottomPop(mContext)
                bottomPop.setOnDismiss(MyFragmentRefresh(this))
                if (tvboxBeans.isNullOrEmpty()) {
                    // 没有订阅时直接显示输入框
                    bottomPop.showUrlInputDialogWithDefaults(onDismiss = MyFragmentAutoSubscribeOff(this))
                } else {
                    // With at least one TVBox entry the popup is shown through PopupHelper. Unlike
                    // the live popup, cancelable is not set here. With none, the URL input dialog
                    // opens directly instead.
                    PopupHelper.Builder(mContext)
                        .asCustom(bottomPop)
                        .show()
                }
            }
        )
    }

    // 更新TVBox订阅状态显示
    private fun updateTvboxSubscribeStatus() {
        // Only an enabled entry counts: stored but disabled TVBox entries still show as not
        // subscribed, in the orange colour.
        val enabledTvbox = DbRepository.instance.findEnabledTvBox()
        if (enabledTvbox != null) {
            // 有启用的TVBox订阅
            mViewBinding.tvboxSubscribeText.text = "已订阅"
            mViewBinding.tvboxSubscribeText.setTextColor(ColorUtils.getColor(R.color.font_green))
        } else {
            // 没有启用的TVBox订阅
            mViewBinding.tvboxSubscribeText.text = "未订阅"
            mViewBinding.tvboxSubscribeText.setTextColor(ColorUtils.getColor(R.color.font_orange_light))
        }
    }
    // 更新直播订阅状态显示
    private fun updateLiveSubscribeStatus() {
        val liveList = DbRepository.instance.findLives()
        // A null and an empty list are treated the same way and both show the not-subscribed text.
        if (liveList != null && liveList.isNotEmpty()) {
            // 有已订阅的直播源
            mViewBinding.liveSubscribeText.text = "已订阅"
            mViewBinding.liveSubscribeText.setTextColor(ColorUtils.getColor(R.color.font_green))
        } else {
            // 没有已订阅的直播源
            mViewBinding.liveSubscribeText.text = "未订阅"
            mViewBinding.liveSubscribeText.setTextColor(ColorUtils.getColor(R.color.font_orange_light))
        }
    }

    /**
     * Callback target for both popups: it redraws both subscription labels and then calls BusUtils.post
     * with the key resetLiveData.
     */
    fun refreshData() {
        updateTvboxSubscribeStatus()
        updateLiveSubscribeStatus()
        BusUtils.post("resetLiveData")
    }

    companion object {

        /**
         * Creates the fragment with its title passed to setTitle and also stored as a string in
         * the arguments bundle.
         */
        fun newInstance(title: String): MyFragment {
            val newFragment = MyFragment()
            val bundle = Bundle()
            newFragment.setTitle(title)
            bundle.putString("", title)
            newFragment.arguments = bundle
            return newFragment
        }
    }

}
