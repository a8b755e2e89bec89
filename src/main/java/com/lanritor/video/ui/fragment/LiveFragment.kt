/*
 * Shows a three-level live channel browser backed by DbRepository: groups, then the items in a
 * group, then the URLs of an item. The chosen URL plays in a GSY video player. Click listeners set
 * the selected ids and reload the three LiveListAdapter lists. selectPlayUrl, playCurrentUrl and
 * setupPlayer then turn the selected item into a playing stream. A URL is played only if it starts
 * with http and answers a HEAD request with 200. If it fails that check, or fails to play on both
 * player cores, tryNextUrl moves to the following URL of the same item. The selected ids, urlList
 * and currentPlayUrl are shared state that every reload and play step reads and writes.
 */
package com.lanritor.video.ui.fragment

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.FragmentLiveBinding
import com.lanritor.video.dbentity.DbLiveGroup
import com.lanritor.video.dbentity.DbLiveItem
import com.lanritor.video.dbentity.DbLiveUrls
import com.lanritor.video.entity.LiveAdapterData
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.adapter.LiveListAdapter
import com.lanritor.video.ui.fragment.base.MyBaseFragment
import com.lanritor.video.ui.view.video.MyCustomVideo
import app.database.DbRepository
import com.lanritor.video.ext.showConfirmDialog
import util.ErrorLogUtil
import com.shuyu.gsyvideoplayer.GSYVideoManager
import http.HttpCalls
import http.HttpClient
import http.await
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.model.VideoOptionModel
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.player.IjkMediaPlayer

class LiveFragment : MyBaseFragment() {
    val mViewBinding: FragmentLiveBinding by viewBinding(FragmentLiveBinding::bind, R.id.main_root)

    /**
     * Resolved through currentPlayer on every access and cast to MyCustomVideo, so callers get
     * whichever player instance detailPlayer currently reports, not a cached reference.
     */
    val videoPlayer: MyCustomVideo
        get() = mViewBinding.detailPlayer.currentPlayer as MyCustomVideo
    /**
     * The three adapters are created in initArguments; any load method that runs earlier throws,
     * because these lateinit properties are still unset.
     */
    lateinit var adapterGroup: LiveListAdapter
    lateinit var adapterItem: LiveListAdapter
    lateinit var adapterUrls: LiveListAdapter

    /**
     * -1 means nothing is selected at that level; the load methods mark a row only when the id is
     * not -1 and is found in the freshly loaded list.
     */
    private var selectedGroupId: Long = -1
    private var selectedItemId: Long = -1
    private var selectedUrlId: Long = -1
    /**
     * The DbLiveUrls that selectPlayUrl picked; tryNextUrl looks up its position in urlList to
     * step forward.
     */
    private var selectedUrl: DbLiveUrls? = null
    var itemTitle = ""
        private set
    /**
     * Refilled by selectPlayUrl with the selected item's URLs in repository order, which is the
     * order tryNextUrl walks.
     */
    private var urlList = mutableListOf<DbLiveUrls>()
    var currentPlayUrl = ""
        private set
    /**
     * Filled by the progress listener and cleared by resetLiveData.
     */
    private var resolution: String = ""
    /**
     * Set only in onPrepared; onDestroy releases the player, and onConfigurationChanged forwards
     * changes, only while this is true.
     */
    private  var isPlaying = false
    private var isPaused = false

    private  var orientationUtils: OrientationUtils? = null
    lateinit  var gsyVideoOption: GSYVideoOptionBuilder
    /**
     * 0 means the current URL has not had a play error yet; selectPlayUrl resets it, so each URL
     * gets one player-core switch before tryNextUrl.
     */
    var  retryCount = 0
    private var firstLoad = true


    override fun getLayoutId(): Int {
        return R.layout.fragment_live
    }

    /**
     * Order matters: loadGroups may rewrite selectedGroupId, which loadItems reads, and loadUrls
     * reads the selectedItemId left by the click handlers.
     */
    fun reloadAllLists() {
        loadGroups()
        loadItems()
        loadUrls()
    }

    fun loadGroups() {
        val liveGroups: List<DbLiveGroup>? = DbRepository.findEnabledLiveGroups()
        // With no enabled groups, all three lists are emptied and a message shown; the selected
        // ids are left unchanged.
        if (liveGroups == null || liveGroups.isEmpty()) {
            adapterGroup.setList(null)
            adapterItem.setList(null)
            adapterUrls.setList(null)
            ErrorLogUtil.show("暂无直播数据")
            return
        }
        val temp = mutableListOf<LiveAdapterData>()
        for (liveGroup in liveGroups) {
            temp.add(LiveAdapterData(liveGroup.id, liveGroup.name, false))
        }
        // A previous selection is kept if that id still exists; the first group is chosen only
        // when nothing was selected before.
        if (selectedGroupId != -1L) {
            temp.firstOrNull {
                it.id == selectedGroupId
            }?.setSel(true)
        } else {
            temp.first().setSel(true)
        }
        // Resyncs the id with the row actually marked. Example: if the selected group 5 was
        // deleted, no row is marked, selectedGroupId becomes -1, and loadItems then clears the
        // lower lists.
        selectedGroupId = temp.firstOrNull { it.sel }?.id ?: -1
        adapterGroup.setList(temp)
    }


    /**
     * Unlike loadGroups, this never picks a default row. After a group change (selectedItemId -1),
     * no item is marked and loadUrls empties the URL list.
     */
    fun loadItems() {
        if (selectedGroupId != -1L) {
            val group: List<DbLiveItem>? = DbRepository.findLiveItemsByGroup(selectedGroupId)
            if (group == null  || group.isEmpty()) {
                adapterItem.setList(null)
                adapterUrls.setList(null)
                return
            }
            val temp = mutableListOf<LiveAdapterData>()
            for (liveItem in group) {
                temp.add(LiveAdapterData(liveItem.id, liveItem.name, false))
            }
            if (selectedItemId != -1L) {
                temp.firstOrNull {
                    it.id == selectedItemId
                }?.setSel(true)
            }
            adapterItem.setList(temp)
        } else {
            adapterItem.setList(null)
            adapterUrls.setList(null)
        }
    }


    /**
     * Same pattern as loadItems one level down, marking the row whose id equals selectedUrlId.
     */
    fun loadUrls() {
        if (selectedItemId != -1L) {
            val urls: List<DbLiveUrls>? = DbRepository.findLiveUrlsByItem(selectedItemId)
            if (urls == null || urls.isEmpty()) {
                adapterUrls.setList(null)
                return
            }
            val temp = mutableListOf<LiveAdapterData>()
            for (liveUrl in urls) {
                temp.add(LiveAdapterData(liveUrl.id, liveUrl.name, false))
            }
            if (selectedUrlId != -1L) {
                temp.firstOrNull {
                    it.id == selectedUrlId
                }?.setSel(true)
            }
            adapterUrls.setList(temp)
        } else {
            adapterUrls.setList(null)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The player is released only if playback reached onPrepared; orientation listeners are
        // released in every case.
        if (isPlaying) {
            isPlaying = false
            videoPlayer.release()
        }
        orientationUtils?.releaseListener()
    }

    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
        // isPaused stops onConfigurationChanged from forwarding rotations to the player while the
        // fragment is paused.
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        videoPlayer.onVideoResume(true)
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LogUtils.e("触发onConfigurationChanged")
        // Configuration changes reach the player only after playback has started and while the
        // fragment is resumed.
        if (isPlaying && !isPaused) {
            videoPlayer.onConfigurationChanged(
                activity,
                newConfig,
                orientationUtils,
                true,
                true
            )
        }
    }


    override fun initView() {
    }

    fun initPlayerSettings() {
        // Options go to the shared GSYVideoManager instance, so they apply to every player using
        // that manager, not only this fragment's.
        val options: MutableList<VideoOptionModel> = ArrayList()
        val httpCodec =
            VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "reconnect", 5)
        options.add(httpCodec)
        val httpDns =
            //-1为使用DNS默认缓存方式,若设置为“0”,意味着完全清除该设置,即每次访问该host都错DNS服务器重新获取一个IP
            VideoOptionModel(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_timeout", -1)
        options.add(httpDns)
        GSYVideoManager.instance().setOptionModelList(options)
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT)
        val mainActivity = activity as MainActivity
        // Rotation starts disabled; onPrepared later sets the enabled flag from the player's
        // isRotateWithSystem, and the lock listener toggles it.
        orientationUtils = mainActivity.createOrientationUtils(videoPlayer)
        orientationUtils!!.setEnable(false)
        orientationUtils!!.isRotateWithSystem = false
    }


    /**选中下一个
     */
    fun tryNextUrl() {
        LogUtils.e("尝试切换下一个")
        // indexOf returns -1 when selectedUrl is null or not in the list, so index 0 is tried.
        // Example: with three URLs and the second selected, 1 < 2 picks the third. On the third, 2
        // is not less than 2, so the message is shown.
        val currentIndex = urlList.indexOf(selectedUrl)
        if (currentIndex < urlList.size - 1) {
            selectedUrlId = urlList[currentIndex + 1].id
            // loadUrls marks the new row, then playCurrentUrl re-selects by selectedUrlId. This
            // can recurse through playCurrentUrl until a URL passes its checks or the list ends.
            loadUrls()
            playCurrentUrl()
        } else {
            ErrorLogUtil.show("暂无可用播放源")
        }
    }


    /**
     * 选中当前播放源
     */
    fun selectPlayUrl() {
        // Every new selection restarts on the Exo2 core with retryCount 0, undoing any core switch
        // made by onPlayError.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //exo内核
        retryCount = 0
        urlList.clear()
        selectedUrl = null
        currentPlayUrl = ""
        //播放逻辑
        val liveItem = DbRepository.findLiveItemById(selectedItemId)
        itemTitle = liveItem?.name!!
        val urls: List<DbLiveUrls> = DbRepository.findLiveUrlsByItem(selectedItemId)
        urlList.addAll(urls)
        if (urlList.isNotEmpty()) {
            // A stored selectedUrlId picks the matching URL; -1 takes the first URL. The chosen id
            // is written back so loadUrls can mark it.
            selectedUrl = if (selectedUrlId != -1L) {
                urlList.firstOrNull {
                    it.id == selectedUrlId
                }
            } else {
                urlList.first()
            }
            currentPlayUrl = selectedUrl?.url!!
            selectedUrlId = selectedUrl?.id!!
        }
    }

    override fun initListener() {

    }


    override fun loadData() {
        reloadAllLists()
        initPlayerSettings()
    }

    override fun fetchData() {

    }


    override fun onClick(v: View?) {
    }

    override fun shouldShowLoading(): Boolean {
        return false
    }


    override fun initArguments() {
        adapterGroup = LiveListAdapter()
        adapterItem = LiveListAdapter()
        adapterUrls = LiveListAdapter()
        // Only the tapped row stays marked; reloadAllLists then rebuilds all three lists from the
        // stored ids.
        adapterGroup.setOnItemClickListener { adapter, view, position ->
            adapterGroup.data.forEach {
                it.setSel(false)
            }
            adapterGroup.data[position].setSel(true)
            // Lower ids are cleared only when the group really changes, so tapping the current
            // group again keeps the item and URL marks.
            if (selectedGroupId != adapterGroup.data[position].id) {
                selectedItemId = -1
                selectedUrlId = -1
            }
            selectedGroupId = adapterGroup.data[position].id
            reloadAllLists()

        }

        adapterGroup.setOnItemLongClickListener { adapter, view, position ->
            hostContext.showConfirmDialog(message = "确定删除吗", onConfirm = LiveFragmentRemoveGroup(adapter, position, this))
            true
        }


        // Resetting selectedUrlId makes selectPlayUrl fall back to the item's first URL. loadUrls
        // runs after playCurrentUrl because selectPlayUrl stores that URL's id synchronously,
        // before the HEAD check continues in the coroutine.
        adapterItem.setOnItemClickListener { adapter, view, position ->
            adapterItem.data.forEach {
                it.setSel(false)
            }
            adapterItem.data[position].setSel(true)
            selectedItemId = adapterItem.data[position].id
            selectedUrlId = -1
            loadItems()
            playCurrentUrl()
            loadUrls()

        }
        adapterItem.setOnItemLongClickListener { adapter, view, position ->
            hostContext.showConfirmDialog(message = "确定删除吗", onConfirm = LiveFragmentRemoveItem(adapter, position, this))

            true
        }
        // Playing first lets selectPlayUrl read the tapped id before the lists are rebuilt around
        // it.
        adapterUrls.setOnItemClickListener { adapter, view, position ->
            adapterUrls.data.forEach {
                it.setSel(false)
            }
            adapterUrls.data[position].setSel(true)
            selectedUrlId = adapterUrls.data[position].id
            playCurrentUrl()
            loadItems()
            loadUrls()

        }
        adapterUrls.setOnItemLongClickListener { adapter, view, position ->
            hostContext.showConfirmDialog(message = "确定删除吗", onConfirm = LiveFragmentRemoveUrls(adapter, position, this))

            true
        }

        mViewBinding.rvGroup.adapter = adapterGroup

        mViewBinding.rvItem.adapter = adapterItem
        mViewBinding.rvUrls.adapter = adapterUrls

    }


    /**
     * Returns GSYVideoManager.backFromWindowFull's result after asking orientationUtils to go back
     * to portrait.
     */
    fun handleBackPress(): Boolean {
        orientationUtils?.backToProtVideo()
        return GSYVideoManager.backFromWindowFull(activity)
    }



    /**
     * Returns without doing anything when no item is selected. A URL that does not start with
     * "http" is skipped without a network call.
     */
    fun playCurrentUrl() {
        if (selectedItemId == -1L) {
            return
        }
        selectPlayUrl()
        LogUtils.e("currentPlayUrl= $currentPlayUrl")
        if (!currentPlayUrl.startsWith("http")) {
            tryNextUrl()
            return
        }
        // The HEAD request runs in a lifecycle-bound coroutine. Only status 200 starts
        // setupPlayer; any other status, or a null response, moves on to the next URL.
        launchInLifecycle {
            val request = HttpClient.head(currentPlayUrl)
            val response = HttpCalls.newCall(request).await()
            if (response != null && response.code == 200) {
                setupPlayer()
            } else {
                tryNextUrl()
            }
        }

    }



    /**
     * gsyPlayer 初始化
     */
    @SuppressLint("SourceLockedOrientationActivity")
    fun setupPlayer() {

        // Each call builds a new GSYVideoOptionBuilder and applies it with build(videoPlayer)
        // before setUp and startPlayLogic.
        videoPlayer.titleTextView.visibility = View.VISIBLE
        videoPlayer.backButton.visibility = View.INVISIBLE
        videoPlayer.backButton.setOnClickListener { view: View? -> handleBackPress() }
        videoPlayer.hideSmallVideoUi() //隐藏无用图标
        videoPlayer.setReleaseWhenLossAudio(false)
        gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption
            .setIsTouchWiget(true)
            .setRotateViewAuto(true)
            .setOnlyRotateLand(true)
            .setLockLand(false)
            .setRotateWithSystem(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                // 播放进度回调
                if (duration != 0L) {
                    // The resolution is read once a non-zero duration is reported, and read again
                    // while it is still empty or "0x0".
                    if (resolution.isEmpty() || resolution == "0x0") {
                        resolution = videoPlayer.getResolution()
                        LogUtils.e("分辨率:$resolution")
                    }
                }
                // Durations up to 60 000 ms, including 0, get the live-screen UI. For example, 45
                // 000 shows it and 120 000 hides it; onEnterFullscreen uses the same threshold for
                // the bottom detail bar.
                if (duration <= 60 * 1000) {
                    videoPlayer.showLiveScreenUi()
                    videoPlayer.hideSmallVideoUi()
                } else {
                    videoPlayer.hideLiveScreenUi()
                }
            }.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    LogUtils.e("开始播放")
                    //开始播放了才能旋转和全屏
                    orientationUtils!!.isEnable = videoPlayer.isRotateWithSystem
                    isPlaying = true
                    launchInLifecycle {
                        doNothing()
                    }

                }
                override fun onEnterFullscreen(url: String?, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    LogUtils.e("进入全屏")
                    if (videoPlayer.duration <= 60 * 1000) {
                        videoPlayer.hideBottomDetail()
                    } else {
                        videoPlayer.showBottomDetail()
                    }
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    LogUtils.e("退出全屏")
                    if (orientationUtils != null) {
                        orientationUtils!!.backToProtVideo()
                    }
                }

                override fun onPlayError(url: String?, vararg objects: Any) {
                    super.onPlayError(url, *objects)
                    LogUtils.e("onPlayError播放错误")
                    // The first error on this URL switches between the Exo2 and Ijk cores and
                    // retries through startPlayback; a second error moves to the next URL. Any
                    // other core type leaves the factory unchanged but still uses up the retry.
                    if (retryCount == 0) {
                        LogUtils.e("切换内核试试~~")
                        retryCount++
                        val playManager: IPlayerManager = PlayerFactory.getPlayManager()
                        if (playManager is Exo2PlayerManager) {
                            LogUtils.e("切换ijk内核试试~~")
                            PlayerFactory.setPlayManager(IjkPlayerManager::class.java) //ijkplayer内核
                        } else if (playManager is IjkPlayerManager) {
                            LogUtils.e("切换exo内核试试~~")
                            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java) //exo内核
                        }
                        launchSafely {
                            startPlayback(this@LiveFragment)
                        }
                    } else {
                        tryNextUrl()
                    }
                }
            }).setLockClickListener { view: View?, lock: Boolean ->
                if (orientationUtils != null) {
                    //配合onConfigurationChanged
                    orientationUtils!!.isEnable = !lock
                }
            }.build(videoPlayer)
        videoPlayer.showSpeed()
        videoPlayer.setSeekRatio(10f)
        videoPlayer.setShowDragProgressTextOnSeekBar(true)

        // The click first hands rotation to orientationUtils, then opens the fullscreen window on
        // the MainActivity host.
        videoPlayer.fullscreenButton.setOnClickListener { view: View? ->
            //直接横屏
            orientationUtils!!.resolveByClick()

//第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
            videoPlayer
                .startWindowFullscreen(activity as MainActivity, true, true)
        }
        // Each matching check calls setOverrideExtension in turn, so a URL containing both m3u8
        // and mp4 ends with the mp4 call; a URL matching none gets no override here.
        if (currentPlayUrl.contains("m3u8")) {
            videoPlayer.setOverrideExtension("m3u8")
        }
        if (currentPlayUrl.contains("mp4")) {
            videoPlayer.setOverrideExtension("mp4")
        }
        if (currentPlayUrl.contains("avi")) {
            videoPlayer.setOverrideExtension("avi")
        }
        videoPlayer.setUp(currentPlayUrl,false, itemTitle)
        videoPlayer.startPlayLogic()
    }



    fun resetLiveData() {
        // Returns early when isNeedLoad is set, or when the enabled group count equals the rows
        // shown, so an edit that keeps the group count does not reset the selection.
        if (isNeedLoad) return
        if (DbRepository.findEnabledLiveGroups().size == adapterGroup.data.size) return

        selectedGroupId = -1L
        selectedItemId = -1L
        selectedUrlId = -1L
        selectedUrl = null
        itemTitle = ""
        urlList.clear()
        currentPlayUrl = ""
        resolution = ""
        // Playback is paused, not released. All selection state is cleared, so loadGroups picks
        // the first group again.
        videoPlayer.onVideoPause()
        reloadAllLists()
    }

    companion object {
        /**
         * Runs once when the companion is initialised, registering the method name resetLiveData
         * for this class with ext.busSubscriber.
         */
        init { ext.busSubscriber("resetLiveData", LiveFragment::class.java, "resetLiveData") }

        /**
         * Sets title on the fragment directly and also stores it in the arguments Bundle.
         */
        fun newInstance(title: String): LiveFragment {
            val fragment = LiveFragment()
            val args = Bundle()
            fragment.title = title
            args.putString("", title)
            fragment.arguments = args
            return fragment
        }
    }

}
