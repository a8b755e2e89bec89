/*
 * Hosts the main screen: a ViewPager of bottom-tab fragments linked to a TabLayout, plus startup
 * work such as player setup, first-run and upgrade help, update checks, a once-a-day announcement
 * and loading spider jars. refreshMenuSetting builds a title list and a fragment list in the same
 * order from two menu preferences, and the page listener, adapter and tab setup all index into
 * both lists, so they must stay aligned. initView reads the latest watch history to show a fading
 * resume card whose button opens that video's detail screen. The companion registers event-bus
 * names that reach checkUpdateVersion and refreshMenuSetting by method name.
 */
package com.lanritor.video.ui.activity

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.lanritor.video.okhttp.RxhttpUtils as ApiRepository

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lanritor.video.R
import com.lanritor.video.application.MyApplication
import com.lanritor.video.databinding.ActivityMainBinding
import com.lanritor.video.entity.BottomResourceData
import com.lanritor.video.entity.UpdateVersionData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.video.VideoDetailNewActivity
import com.lanritor.video.ui.adapter.HomePagerAdapter
import com.lanritor.video.ui.fragment.FoundFragment
import com.lanritor.video.ui.fragment.HomeFragment
import com.lanritor.video.ui.fragment.LiveFragment
import com.lanritor.video.ui.fragment.MyFragment
import com.lanritor.video.ui.fragment.SourceSquareFragment
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.lanritor.video.ui.view.pop.AnnouncementPop
import com.lanritor.video.ui.view.pop.MarkDownPop
import com.lanritor.video.ui.view.pop.NotificationPop
import com.lanritor.video.ui.view.pop.UpdateVersionPop
import com.lanritor.video.ui.view.video.MyCustomVideo

import app.database.DbRepository as DbManager

import com.lxj.xpopup.XPopup

import util.ErrorLogUtil.showToast
import ext.withExtras

import java.lang.reflect.ParameterizedType
import java.util.ArrayList

import kotlinx.coroutines.delay

import app.spider.SpiderLoader as SpiderManager
import app.spider.TvboxConfigLoader

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

import douban.fetch.TabHelper as TabLayoutUtil
import douban.fetch.PlayerParams as UrlUtil

import ext.click
import ext.gone
import ext.visible

@SuppressLint("SetTextI18n")
class MainActivity : MyBaseActivity() {

    /**
     * The binding is made from the already inflated view whose id is rl_main, not by inflating a
     * new layout.
     */
    private val mViewBinding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind, R.id.rl_main)

    private var lastBackPressTime = 0L
    /**
     * Local aliases over binding properties, so vpMain is vpContent and tvLastPlay is
     * tvHistoryName.
     */
    private val ActivityMainBinding.vpMain get() = vpContent
    private val ActivityMainBinding.tvLastPlay get() = tvHistoryName

    /**
     * Assigned in refreshMenuSetting; reading it before that first call (for example from
     * onKeyDown or onDestroy) throws UninitializedPropertyAccessException, and each call replaces
     * it with a new list of new fragments.
     */
    lateinit var mFragmentList: ArrayList<MyBaseFragment> //viewpager页面
    lateinit var homeFragment: HomeFragment
    lateinit var foundFragment: FoundFragment
    lateinit var liveFragment: LiveFragment
    lateinit var sourceSquareFragment: SourceSquareFragment
    lateinit var myFragment: MyFragment

    override fun getPageTitle() = "首页"

    override fun getLayoutId() = R.layout.activity_main

    override fun initView() {
        // The resume card is only made visible when a history row exists; the continue-play click
        // below relies on this value being non-null.
        val dbHistory = DbManager.findLatestHistory()
        if (dbHistory != null) {
            mViewBinding.cvBottomPop.visible()
            // playPosition is in milliseconds and shown as minutes:seconds, e.g. 125000 gives 125
            // seconds and "02:05"; minutes are not wrapped at an hour, so 3723000 gives "62:03".
            mViewBinding.tvLastPlay.text =
                "上次观看[${dbHistory.name}_${dbHistory.partName}]" +
                        "至${
                            if (dbHistory.playPosition == 0L) {
                                "00:00"
                            } else {
                                val second = dbHistory.playPosition!! / 1000
                                String.format("%02d", second / 60) + ":" +
                                        String.format("%02d", dbHistory.playPosition!! / 1000 % 60)
                            }
                        }"
            // The card waits 4000 ms (startDelay), then fades from alpha 1 to 0.7 over another
            // 4000 ms and is hidden when the fade ends, about 8 seconds after initView.
            val alphaAnim = ObjectAnimator.ofFloat(mViewBinding.cvBottomPop, "alpha", 1f, 0.7f)
            alphaAnim.duration = 4000
            alphaAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    mViewBinding.cvBottomPop.gone()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            alphaAnim.startDelay = 4000
            alphaAnim.start()
        }
        //关闭弹窗
        mViewBinding.ivPopClose.click {
            mViewBinding.cvBottomPop.gone()
        }
        //点击弹窗立即播放
        mViewBinding.tvContinuePlay.click {
            // Rebuilds the VideoDetail from the JSON stored in the history row and passes it to
            // the detail screen under the "videoDetail" extra.
            val videoDetail: VideoDetail?
            val videoDetailJson = dbHistory!!.jsonStr!!
            //解析历史记录中保存的视频详情
            videoDetail = if (VideoDetail::class.java.isArray) {
                val listType = object : TypeToken<VideoDetail>() {}.type
                Gson().fromJson<Any>(
                    videoDetailJson,
                    listType
                ) as VideoDetail
            } else {
                val listType = object : TypeToken<VideoDetail>() {}.type
                if (listType is ParameterizedType
                    && (listType.rawType == List::class.java || listType.rawType == ArrayList::class.java)
                ) {
                    Gson().fromJson<Any>(videoDetailJson, listType) as VideoDetail
                } else {
                    Gson().fromJson(videoDetailJson, VideoDetail::class.java)
                }
            }
            //定义activity跳转
            startActivity(
                Intent(this@MainActivity, VideoDetailNewActivity::class.java)
                    .withExtras("videoDetail" to videoDetail)
            )
        }
    }

    override fun initData() {
        hideBaseHead()

        //初始化播放器
        Debuger.enable() //开启Debuger输出日志，默认false关闭
        // Player setup is global and runs before any video view is built: Exo2 as the play manager
        // and show type 1 as the default scaling.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        GSYVideoType.setShowType(1) //修改默认的比例模式

        //第一次进入APP进行相关设置
        val isFirst = SPStaticUtils.getBoolean("wbg.video.first.open", true)
        if (isFirst) {
            //版本号记录
            SPStaticUtils.put("wsg.video.app.version", AppUtils.getAppVersionName())
            SPStaticUtils.put("wbg.video.first.open", false)
            SPStaticUtils.put("wbg.video.auto.subscribe", false)

            //显示帮助页
            launchScope {
                // On first open the help pop is delayed 1000 ms inside a coroutine; on a version
                // change it is shown at once.
                delay(1000)
                showAppHelp()
            }
        } else {
            //当前版本号与上次版本号对比，增加显示帮助页
            val versionCode = SPStaticUtils.getString("wsg.video.app.version", "")
            // The stored version name is replaced after showing help, so help appears once per new
            // version name.
            if (versionCode != AppUtils.getAppVersionName()) {
                showAppHelp()
                SPStaticUtils.put("wsg.video.app.version", AppUtils.getAppVersionName())
            }
        }

        //加载爬虫信息
        loadTvBoxAndSources()
        refreshMenuSetting()
    }

    /** 底部菜单栏：直播与源广场按菜单栏设置加入，设置改动（refreshMenuSetting）时重建 */
    fun refreshMenuSetting() {
        // Both switches default to true, so with nothing saved there are five tabs.
        val showLive = SPStaticUtils.getBoolean("wbg.video.menu.bottom.live", true)
        val showSquare = SPStaticUtils.getBoolean("wbg.video.menu.bottom.square", true)
        //底部文字标题与资源
        val bottomResourceList = ArrayList<BottomResourceData>()
        bottomResourceList.add(
            BottomResourceData(
                "首页",
                R.mipmap.bottom_home_check,
                R.mipmap.bottom_home_uncheck
            )
        )
        bottomResourceList.add(
            BottomResourceData(
                "发现",
                R.mipmap.bottom_found_check,
                R.mipmap.bottom_found_uncheck
            )
        )
        if (showLive) bottomResourceList.add(
            BottomResourceData(
                "直播",
                R.mipmap.bottom_live_check,
                R.mipmap.bottom_live_uncheck
            )
        )
        if (showSquare) bottomResourceList.add(
            BottomResourceData(
                "源广场",
                R.mipmap.bottom_square_check,
                R.mipmap.bottom_square_uncheck
            )
        )
        bottomResourceList.add(
            BottomResourceData(
                "我的",
                R.mipmap.bottom_user_check,
                R.mipmap.bottom_user_uncheck
            )
        )

        //viewPager绑定Fragment
        mFragmentList = ArrayList()
        homeFragment = HomeFragment.newInstance("")
        foundFragment = FoundFragment.newInstance("")
        liveFragment = LiveFragment.newInstance("")
        sourceSquareFragment = SourceSquareFragment.newInstance("")
        myFragment = MyFragment.newInstance("")
        mFragmentList.add(homeFragment)
        mFragmentList.add(foundFragment)
        if (showLive) mFragmentList.add(liveFragment)
        if (showSquare) mFragmentList.add(sourceSquareFragment)
        mFragmentList.add(myFragment)

        // Listeners are cleared first so repeated calls after a menu change do not stack handlers
        // built around an older title list.
        mViewBinding.vpMain.clearOnPageChangeListeners()
        mViewBinding.tlTablayout.clearOnTabSelectedListeners()
        mViewBinding.vpMain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {////页面切换后调用
                // Sets the base title from the matching bottom entry, then refreshes the square or
                // My page on selection, only once the fragment is attached (isAdded) so
                // refreshData is not called on a detached fragment.
                setBaseTitle(bottomResourceList[position].getTitle() as String)
                val currentFragment = mFragmentList[position]
                if (currentFragment is SourceSquareFragment) {
                    if (sourceSquareFragment.isAdded) {
                        sourceSquareFragment.refreshData()
                    }
                } else if (currentFragment is MyFragment) {
                    if (myFragment.isAdded) {
                        myFragment.refreshData()
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        mViewBinding.vpMain.adapter = HomePagerAdapter(supportFragmentManager, mFragmentList)
        //设置 ViewPager 的缓存页数，并根据页面数量进行动态设置
        mViewBinding.vpMain.offscreenPageLimit = mFragmentList.size
        //TabLayout 与 ViewPager 联动
        mViewBinding.tlTablayout.setupWithViewPager(mViewBinding.vpMain)
        // Runs after setupWithViewPager so the tabs it customizes already exist, one per entry in
        // bottomResourceList.
        TabLayoutUtil.setupTabs(getContext(), mViewBinding.tlTablayout, bottomResourceList)
    }

    override fun initListener() {
    }

    /**
     * Each loadData call checks for an update and, unless today's date is already stored, asks for
     * an announcement.
     */
    override fun loadData() {
        checkUpdateVersion()
        showAnnouncementIfNeeded()
    }

    /**
     * Called at startup with false and through the "checkVersion" bus event with true; only a
     * manual check toasts when already up to date and opens the download page when the check
     * fails.
     */
    fun checkUpdateVersion(manualCheck: Boolean = false) {
        launchScope {
            val versionCode: UpdateVersionData? = ApiRepository.getUpdateVersionData()
            if (versionCode != null) {
                val novelVersionCode = versionCode.version!!
                val currentVersionCode = AppUtils.getAppVersionName()
                // A positive result means the server's version name is newer than the installed
                // one, so the update pop is shown and cannot be dismissed by tapping outside.
                if (compareVersionName(novelVersionCode, currentVersionCode) > 0) {
                    val updateVersionPop = UpdateVersionPop(getContext())
                    updateVersionPop.setCheckVersionData(versionCode)
                    XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(updateVersionPop)
                        .show()
                } else if (manualCheck) {
                    showToast("已经是最新版")
                }
            } else {
                showToast("版本检查失败")
                if (manualCheck) {
                    UrlUtil.openUrl(getContext(), "https://app-download.example/latest")
                }
            }
        }
    }

    /**
     * Compares dot-separated version names segment by segment as integers; missing segments count
     * as 0 and each segment keeps only its leading digits, e.g. "1.10.2" vs "1.9" gives 10 > 9 so
     * positive, "2.0" vs "2" gives 0, and "1.2-beta" reads as 1 then 2.
     */
    private fun compareVersionName(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            // A segment with no leading digit, or one too large for Int, makes toIntOrNull return
            // null and is treated as 0.
            val x = pa.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    fun createOrientationUtils(customVideo: MyCustomVideo) =
        OrientationUtils(this, customVideo)

    override fun onClick(v: View?) {
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.e("首页onDestroy")
        // Releases the fragment references and the spider cache this screen loaded into.
        mFragmentList.clear()
        SpiderManager.clearCache()
    }

    //加载tvbox及源资源
    fun loadTvBoxAndSources() {
        // The cache is cleared before loading, so both coroutines below start from an empty spider
        // set on every call.
        SpiderManager.clearCache()
        //加载主爬虫
        launchScope {
            // 获取数据库中的 DbTvBox 列表
            val tvboxList = DbManager.findTvBoxes()

            // 循环遍历
            for (tvbox in tvboxList) {
                // A tvbox whose spider jar is already on disk is loaded directly; otherwise its
                // config URL is subscribed through a loader tied to the loading dialog, which is
                // shown first so loadingDialog is set before the !! read.
                if (FileUtils.isFileExists(tvbox.localSpiderPath)) {
                    LogUtils.e("主爬虫地址${tvbox.note}-${tvbox.localSpiderPath}")
                    SpiderManager.loadJar(tvbox.localSpiderPath!!, "主爬虫加载成功")
                } else {
                    showLoading("加载tvbox")
                    val loadingView = loadingDialog!!
                    val tvBoxLoader =
                        TvboxConfigLoader.attachDialog(loadingView)
                    tvBoxLoader.subscribe(
                        tvbox.url!!
                    )
                    dismissLoading()
                }
            }
        }

        //加载sitejar
        launchScope {
            val sites = DbManager.findVideoSourcesOrdered()
            if (sites != null) {
                // Only sources with apiType 1 and a non-empty local jar path are handled; an
                // existing file is loaded as a jar, a missing one is handed to loadSiteJar with
                // the whole source.
                for (site in sites.filter {
                    it.apiType == 1
                }) {
                    val sitejar = site.tvboxSiteLocalJar
                    if (!sitejar.isNullOrEmpty()) {
                        if (FileUtils.isFileExists(sitejar)) {
                            SpiderManager.loadJar(
                                sitejar,
                                "sitejar爬虫加载成功", false
                            )
                        } else {
                            SpiderManager.loadSiteJar(site)
                        }
                    }
                }
            }
        }
    }

    //公告弹窗
    fun showAnnouncementIfNeeded() {
        // Dates are compared as yyyy-MM-dd strings, so the check resets at local midnight.
        val lastAnnDate = SPStaticUtils.getString("wbg.video.announcement", "")
        val todayDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        if (lastAnnDate == todayDate) return  // 今天已弹过

        launchScope {
            val announcement = ApiRepository.getAnnouncementData()
            // Today's date is stored only when a force-show announcement arrives; on other days
            // each call fetches again.
            if (announcement != null && announcement.forceShow) {
                SPStaticUtils.put(
                    "wbg.video.announcement",
                    TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                )
                val pop = AnnouncementPop(getContext())
                pop.content = announcement.content
                XPopup.Builder(getContext())
                    .asCustom(pop)
                    .show()
            }
        }
    }

    //帮助文档弹窗
    fun showAppHelp() {
        val markDownPop = MarkDownPop(getContext())
        // use closes the asset stream after reading it fully; the bytes are decoded as UTF-8
        // markdown for the pop, which is destroyed on dismiss.
        val inputStream = assets.open("help/appHelp.md")
        val stringDataSync = inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
        markDownPop.setContent(stringDataSync)
        XPopup.Builder(getContext())
            .isDestroyOnDismiss(true)
            .asCustom(markDownPop)
            .show()
    }

    // the home/found/category headers' logo opens the notification pop
    fun onLogoClicked() = showNotification()

    //通知弹窗
    fun showNotification() {
        // A new NotificationPop is built for each call, so nothing is kept between openings.
        val notificationPop = NotificationPop(getContext())
        XPopup.Builder(getContext())
            .asCustom(notificationPop)
            .show()
    }

    /**
     * On the Live tab, back is handed to LiveFragment and consumed; elsewhere back must be pressed
     * twice within 2000 ms to exit.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //判断直播页是否打开
            if (mFragmentList[mViewBinding.vpMain.currentItem] is LiveFragment) {
                (mFragmentList[mViewBinding.vpMain.currentItem] as LiveFragment).handleBackPress()
                // Returning true stops the activity's default back handling, so the Live page
                // decides what back does.
                return true
            } else {
                // 双击退出APP
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    // 首次点击返回键，提示用户双击退出应用
                    lastBackPressTime = System.currentTimeMillis()
                    // lastBackPressTime starts at 0, so the first press always lands here; e.g. a
                    // second press 1500 ms later exits, while one 2500 ms later shows the toast
                    // again and restarts the window.
                    ToastUtils.showShort("再按一次退出" + getString(R.string.app_name))
                    return true
                } else {
                    // 退出应用
                    MyApplication.finishAll()
                }
            }
        }
        // After finishAll, and for keys other than back, the event still goes to the base handler.
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        // the My tab's check-version row posts "checkVersion" with true
        init {
            // Runs once when the class is loaded; the method names and the "boolean" parameter
            // type are given as strings, so renaming checkUpdateVersion or refreshMenuSetting, or
            // changing the parameter type, must be matched here.
            ext.busSubscriber("checkVersion", MainActivity::class.java, "checkUpdateVersion", "boolean")
            // 菜单栏设置的直播、源广场开关写入后发出
            ext.busSubscriber("refreshMenuSetting", MainActivity::class.java, "refreshMenuSetting")
        }
    }
}
