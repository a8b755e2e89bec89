/*
 * Drives a video detail and playback screen. It reads a VideoDetail from the intent, restores
 * collect, history and header state, builds one layout per play line, turns the chosen episode's
 * address into a playable one and starts the player. When playback fails, control passes from
 * playEpisode or the player callbacks to tryNextSource, which moves to the next line. From there
 * it goes to onPlayFailed, which re-parses with other parse sources, switches video source or
 * opens the search pop. linePosition, partPosition, savedPosition, headers, autoParse and
 * parseFallback are shared by coroutines, player listeners, pops and lifecycle callbacks.
 */
package com.lanritor.video.ui.activity.video

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.PictureInPictureUiState
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Rational
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.*
import com.lanritor.video.dbentity.DbCollect
import com.lanritor.video.dbentity.DbDownLoad
import com.lanritor.video.dbentity.DbHistory
import com.lanritor.video.dbentity.DbVideoSource
import com.lanritor.video.entity.CommentData
import com.lanritor.video.entity.EmitSearchData
import com.lanritor.video.entity.ParseSourcePopData
import com.lanritor.video.entity.VideoDetail
import com.lanritor.video.entity.VideoPlay
import com.lanritor.video.okhttp.SuperVideoSourceManager
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.lanritor.video.ui.activity.dlna.DlnaSearchActivity
import com.lanritor.video.ui.activity.download.DownloadActivity
import com.lanritor.video.ui.adapter.CommentListAdapter
import com.lanritor.video.ui.adapter.VideoListAdapter
import com.lanritor.video.ui.view.layout.PlayLineLayout
import com.lanritor.video.ui.view.pop.CommentBottomPop
import com.lanritor.video.ui.view.pop.SearchCommentPop
import com.lanritor.video.ui.view.pop.SearchVideoPop
import com.lanritor.video.ui.view.pop.SelParseSourcePop
import com.lanritor.video.ui.view.video.MyCustomVideo
import ext.setOnClickListeners as setOnClickViews
import util.ErrorLogUtil.toast
import ext.withExtras
import app.database.DbRepository
import androidx.core.content.ContextCompat.getColor as colorOf
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.blankj.utilcode.util.ScreenUtils.getScreenHeight as screenHeight
import com.blankj.utilcode.util.ScreenUtils.getScreenWidth as screenWidth
import ext.gone
import ext.singleClick
import ext.visible
import com.lzf.easyfloat.enums.ShowPattern as FloatShowMode
import com.lzf.easyfloat.enums.SidePattern as FloatSide
import com.lzf.easyfloat.EasyFloat as FloatWindow
import app.video.parse.UrlMatcher.isVideoUrl as isDirectVideoUrl
import app.video.parse.UrlMatcher.containsKeyword as isVideoContentType
import app.video.parse.loadCover
import app.video.parse.loadWithPlaceholder
import helper.orEmptyText
import app.video.parse.tintDrawable
import com.od.json.JsonUtils.toJson
import app.elmevel.PlayParser as ParseManager
import com.shuyu.gsyvideoplayer.GSYVideoManager as PlayerController
import com.shuyu.gsyvideoplayer.model.VideoOptionModel as PlayerOption
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener as StateUiListener
import com.lxj.xpopup.XPopup as PopupFactory
import app.source.SourceRepository
import statusbar.setStatusBarColor
import douban.fetch.DoubanApi
import com.lanritor.video.utils.FloatMode
import tools.ShareHelper
import com.lanritor.video.utils.PermissionUtils as StoragePermissionHelper
import douban.fetch.UserAgents as UserAgentHelper
import douban.fetch.PlayerParams
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

/**
 * Requires API level O, because PictureInPictureParams.Builder, RemoteAction and the
 * picture-in-picture calls below need that level.
 */
@RequiresApi(Build.VERSION_CODES.O)
class VideoDetailNewActivity : MyBaseActivity() {
    /**
     * Bound against the R.id.ll_main root, so every mViewBinding access, and getVideoPlayer with
     * it, needs the layout from getLayoutId to be in place.
     */
    private val mViewBinding: ActivityVideoDetailNewBinding by viewBinding(ActivityVideoDetailNewBinding::bind, R.id.ll_main)
    // 视频选项
    lateinit var gsyVideoOption: GSYVideoOptionBuilder
    // 播放状态的监听器
    lateinit var gsyStateUiListener: StateUiListener
    // 评论的 adapter
    lateinit var commentAdapter: CommentListAdapter
    // 推荐的 adapter
    lateinit var recommendAdapter: VideoListAdapter
    // 当前选择的线路
    var linePosition = 0
    // 当前的分集
    var partPosition = 0
    // 当前分集的名称
    private var partName: String? = ""
    // 解析前的播放地址
    private var originalPlayUrl = ""
    // 实际播放的地址
    var playUrl = ""
    // 播放进度
    var savedPosition = 0L
    // 记录当前是否收藏的标记
    private var collected: Boolean = false
    /**
     * First page of comments fetched by loadComments. The inline list shows at most five of them,
     * and the bottom pop starts from a copy of the whole page.
     */
    lateinit var commentList: List<CommentData>
    private var searchCommentPop: SearchCommentPop? = null
    /**
     * Built lazily by the show-comments click and set back to null by onNewIntent, so the next
     * video gets a new pop with its own comments.
     */
    var commentBottomPop: CommentBottomPop? = null
    /**
     * Built once in showSearchVideoPop and set back to null by onNewIntent; the search-result
     * subscribers forward new results to it while it exists.
     */
    var searchVideoPop: SearchVideoPop? = null
        private set
    // 选择解析源的弹窗
    var selParseSourcePop: SelParseSourcePop? = null
        private set
    /**
     * Parse-source rows for SelParseSourcePop. Auto parsing replaces them with the result of
     * ParseManager.parseAllSources; if the list is still empty when the pop is first opened, it is
     * filled from the enabled parse sources.
     */
    var parseSources: MutableList<ParseSourcePopData> = ArrayList()
        private set
    /**
     * Keys handed to ParseManager.parseAllSources with each auto parse. onPlayFailed appends the
     * key that just failed before re-parsing, and clears the list once it stops parsing.
     */
    var parseKeys: MutableList<String> = ArrayList()
        private set
    // 为 true 时使用全部解析源解析
    var autoParse = true
    var tabIndex: Int = 0
    /**
     * Read by tryNextSource. When true and the last line is already playing, the failure goes to
     * onPlayFailed instead of another line. onNewIntent sets it back to true.
     */
    var autoNextLine = true
    /**
     * Replaced as a whole by loadDetailState (from history JSON), loadDetailAndPlay,
     * loadSuperSource and onNewIntent, so code must read the field again after those calls instead
     * of keeping an old reference.
     */
    lateinit var videoDetail: VideoDetail
    /**
     * Clone of the page player shown inside the floating window. onPause keeps it playing, and
     * onResume takes playback back from it.
     */
    var smallPlay: MyCustomVideo? = null
        private set
    // 记录是通过搜索进入的
    private var fromSearch = false
    var fromHistory = false
    // 视频源
    private var videoSource: DbVideoSource? = null
    // 为 true 时强制走解析
    var parseFallback = false
    /**
     * Last search results delivered by the bus subscribers. They are handed to SearchVideoPop when
     * that pop is built.
     */
    var searchData: EmitSearchData? = null
        private set
    /**
     * Set true by switchSource just before entering picture-in-picture and false when the mode is
     * left. onConfigurationChanged, onPause, onNewIntent and the player state listener all branch
     * on it.
     */
    private var inPictureInPicture = false
    /**
     * Receiver for the picture-in-picture play and pause actions. It is registered on entering the
     * mode and unregistered and nulled on leaving it.
     */
    private var pipReceiver: BroadcastReceiver? = null
    // 小窗使用的视频尺寸
    var realHeight: Int = 0
        private set
    var realWidth: Int = 0
        private set
    /**
     * Registered in initData and unregistered in onDestroy. When the app goes to the background,
     * it opens the floating window if the auto small-play preference is on and no floating window
     * is showing yet.
     */
    lateinit var appStatusChangedListener: Utils.OnAppStatusChangedListener
    /**
     * Set true once the player reports onPrepared. It gates forwarding configuration changes to
     * the player and the release in onDestroy.
     */
    private var playerActive = false
    /**
     * True after the page paused its own player (in onPause or on leaving picture-in-picture);
     * onResume clears it. While true, rotations are not forwarded to the player.
     */
    private var paused = false
    /**
     * Created in setupOrientation with rotation disabled. It is then driven by the fullscreen
     * button, the lock listener, the quit-fullscreen callback and onBackPressed.
     */
    private var orientationUtils: OrientationUtils? = null

    /**
     * Request headers for the page and floating players, with lower-case keys. resolvePlayUrl
     * overwrites user-agent and referer from the source's header JSON, loadDetailState replaces or
     * clears the map from videoDetail.head, and saveProgress writes it back into videoDetail.head.
     */
    var headers: MutableMap<String, String> = mutableMapOf("user-agent" to UserAgentHelper.userAgent())
        private set
    /**
     * Written by the same code as headers and with the same values. The players fall back to it
     * only when headers is empty.
     */
    var fallbackHeaders: MutableMap<String, String> = mutableMapOf("user-agent" to UserAgentHelper.userAgent())
        private set

    // 播放失败的地址（避免重复尝试）
    private var failedUrls: MutableList<String> = ArrayList()
    // 换源时已尝试过的源key列表（防止重复）
    var switchedSourceKeys: MutableList<String> = ArrayList()
        private set
    // 视频名称
    var videoName = ""
        private set
    // 记录是否需要重新请求详情
    private var needsRefresh = true
    /**
     * Shared by switchSource and setPipAction. Because both use the same builder, the aspect ratio
     * set on entering picture-in-picture is kept when setPipAction later swaps the actions and
     * re-applies the params.
     */
    private val pipParamsBuilder = PictureInPictureParams.Builder()

    /**
     * Requires a non-null videoDetail extra whose name is non-null; if either is missing this
     * throws. The search and history flags default to false when absent.
     */
    override fun initParams(extras: Bundle?) {
        videoDetail = intent.getParcelableExtra<VideoDetail>("videoDetail")!!
        fromSearch = intent.getBooleanExtra("searchResultFlag", false)
        fromHistory = intent.getBooleanExtra("historyResultFlag", false)
        videoName = videoDetail.name!!
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail_new
    }

    override fun onInitComplete() {
    }

    override fun initListener() {
    }

    /**
     * Starts the detail-and-playback chain and the comment load as two separate coroutines, so
     * comments may arrive before or after playback starts. onNewIntent calls this again for a new
     * video.
     */
    override fun onStartLoad() {
        launchScope {
            parseVideoSource()
        }
        loadDataAsync()
    }

    /**
     * Wires the app-status listener, views, rotation helper, detail state and adapters in that
     * order. setupOrientation hands the player view to OrientationUtils, so it must follow
     * setupViews. Finally registers this activity with the Aria download instance that
     * downloadPart uses.
     */
    override fun initData() {
        appStatusChangedListener = object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
            }

            override fun onBackground(activity: Activity?) {
                if (SPStaticUtils.getBoolean("wbg.video.player.auto.small.play", false) && !isFloatingShowing()) {
                    showFloatWindow()
                }
            }
        }
        AppUtils.registerAppStatusChangedListener(appStatusChangedListener)
        setupViews()
        setupOrientation()
        loadDetailState()
        setupAdapters()
        Aria.download(this).register()
    }

    fun logDownloadTask(task: DownloadTask) {
        LogUtils.e("开始下载了" + task.downloadUrl)
        LogUtils.e("开始下载了" + task.filePath)
    }

    /**
     * 解析播放地址（统一入口）
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun resolvePlayUrl(videoPlay: VideoPlay?): String {
        // Turns an episode's playUrl into the address that playEpisode checks next, updating
        // videoPlay.playUrl in place so later calls see the resolved value. A direct video address
        // is returned unchanged. For sources whose apiDetailParseType is not 3, the address can be
        // prefixed with apiDetailJiexiUrl and fetched through fetchParsedUrl. Type 3 fetches play
        // content for the current line, copies its headers and may set parseFallback. When playUrl
        // is empty, a sourceType 1 detail resolves its sourceLink through the super source.
        if (!videoPlay?.playUrl.isNullOrEmpty()) {
            if (isDirectVideoUrl(videoPlay!!.playUrl!!)) {
                return videoPlay.playUrl!!
            }
            if (videoSource!!.apiDetailParseType != 3) {
                if (!videoSource!!.apiDetailJiexiUrl.isNullOrEmpty()) {
                    // Plain string concatenation: the parse prefix is followed by the raw episode
                    // address, with no encoding.
                    val playUrlParam = videoSource!!.apiDetailJiexiUrl + videoPlay.playUrl
                    videoPlay.playUrl = SourceRepository.fetchParsedUrl(playUrlParam)
                }
                return videoPlay.playUrl!!
            }
            // Fetched with the name of the line at linePosition, so linePosition must already
            // point at the episode's line when playEpisode calls in.
            val playBean = SourceRepository.fetchPlayContent(
                getContext(), videoSource!!, videoPlay.playUrl!!,
                videoDetail.videoLineList!![linePosition].name!!
            )
            LogUtils.e("播放链接:${playBean?.url}")
            if (playBean != null && playBean.url != null && playBean.url!!.isNotEmpty()) {
                // 解析头部
                val headerJson = playBean.header
                if (headerJson != null) {
                    val headerMap = Gson().fromJson(headerJson, Map::class.java) as Map<String, String>?
                    if (headerMap != null && headerMap.isNotEmpty()) {
                        // Only User-Agent and Referer are taken. They are matched without regard
                        // to case and stored under lower-case keys in both maps. For
                        // {"User-Agent":"A","Cookie":"C"}, user-agent becomes A and the cookie is
                        // ignored.
                        for ((key, value) in headerMap) {
                            if (key.equals("User-Agent", ignoreCase = true)) {
                                headers["user-agent"] = value
                                fallbackHeaders["user-agent"] = value
                            }
                            if (key.equals("Referer", ignoreCase = true)) {
                                headers["referer"] = value
                                fallbackHeaders["referer"] = value
                            }
                        }
                        LogUtils.e("解析头部链接:" + toJson(headers))
                    }
                }
                // 二次解析
                if (isDirectVideoUrl(playBean.url!!)) {
                    // A resolved address that is already a direct video link replaces the episode
                    // address and skips the parse-type dispatch.
                    videoPlay.playUrl = playBean.url
                } else {
                    // jx equal to 1 with no playUrl returns the unresolved address with
                    // parseFallback set. That makes playEpisode send it to the parse sources even
                    // when it is not on a known video site.
                    if (playBean.jx == 1 && playBean.playUrl.isNullOrEmpty()) {
                        parseFallback = true
                        return videoPlay.playUrl!!
                    }
                    // Cleared here so a flag left by an earlier episode does not force parsing of
                    // this one.
                    parseFallback = false
                    when (videoSource!!.apiDetailParseType) {
                        0 -> {
                            videoPlay.playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(getContext(), playBean.url!!, headers)
                        }
                        1, 2, 3 -> {
                            videoPlay.playUrl = playBean.url!!
                        }
                        else -> {
                            videoPlay.playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(getContext(), playBean.url!!, headers)
                        }
                    }
                }
            }
            return videoPlay.playUrl!!
        }
        // Reached only when the episode has no playUrl; a sourceType 0 detail leaves the address
        // as it was.
        LogUtils.e("part解析播放地址")
        when (videoDetail.sourceType) {
            0 -> videoDetail.sourceKey
            1 -> {
                val superVideoSource = DbRepository.findSuperVideoSourceByKey(videoDetail.sourceKey!!)
                if (videoPlay != null) {
                    videoPlay.playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(getContext(), videoPlay.sourceLink!!, superVideoSource!!)
                }
            }
        }
        LogUtils.e("part解析到的播放地址: ${videoPlay?.playUrl}")
        // An empty string returned here makes playEpisode show an address error and move on
        // through tryNextSource.
        return videoPlay?.playUrl!!
    }

    /**
     * Besides rotation, this sets reconnect and DNS-cache options on the shared PlayerController
     * instance, not on this page's player alone, and resets the global display type to 0.
     */
    fun setupOrientation() {
        val options = ArrayList<PlayerOption>()
        // 播放断线重连
        val playerReconnect = PlayerOption(4, "reconnect", 5)
        // dns 存活时间
        val dnsCacheTimeout = PlayerOption(1, "dns_cache_timeout", -1)
        options.add(playerReconnect)
        options.add(dnsCacheTimeout)
        PlayerController.instance().setOptionModelList(options)
        GSYVideoType.setShowType(0)
        // Must run after the binding exists, because getVideoPlayer reads
        // detailPlayer.currentPlayer from it.
        orientationUtils = OrientationUtils(this, getVideoPlayer())
        // 初始化不打开外部的旋转
        orientationUtils!!.isEnable = false
        orientationUtils!!.setRotateWithSystem(false)
    }

    override fun closeActivity() {
        onBackPressed()
    }

    /**
     * One handler for every view registered in setupViews. A view not listed there never reaches
     * it.
     */
    override fun onClick(view: View?) {
        when (view) {
            mViewBinding.cdCollect -> {
                // 收藏功能
                collected = !collected
                // collected is flipped before toggleCollect, so the icon, the toast and the stored
                // collect all follow the new value.
                toggleCollect()
            }

            mViewBinding.cdWeb -> {
                // web视频
                val webUrl = playUrl
                toast("播放地址已复制到粘贴板,也可以复制地址到PC端浏览器进行观看哦o(*≧▽≦)ツ")
                ClipboardUtils.copyText(webUrl)
                val uri = Uri.parse(webUrl)
                // Uses playUrl, the address after parsing, not originalPlayUrl, and lets the user
                // pick any app that can view it.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, uri), ""))
            }

            mViewBinding.cdShare -> {
                // 分享功能
                val name = videoDetail.name!!
                ShareHelper.share(getContext(), name)
            }

            mViewBinding.cdCastScreen ->
                // 投屏功能
                castScreen()

            mViewBinding.cdDownload -> {
                // 下载功能
                downloadCurrent()
            }

            mViewBinding.cdFloatVideo -> {
                // 悬浮窗
                showFloatWindow()
            }

            // This button enters picture-in-picture through switchSource.
            mViewBinding.cdPip -> {
                // 画中画
                switchSource()
            }

            mViewBinding.cdSpeed -> {
                // 倍数播放
                changeSpeed()
            }

            // Tabs 0 to 4 reach handleTab as: blacklist the source, rating down 10, rating down 5,
            // next line, and rating up 10.
            mViewBinding.llBlackList -> handleTab(0)
            mViewBinding.llKartun -> handleTab(1)
            mViewBinding.llMosaic -> handleTab(2)
            mViewBinding.llHandoff -> handleTab(3)
            mViewBinding.llPraise -> handleTab(4)

            mViewBinding.tvSearchMoreSource -> showSearchVideoPop()

            mViewBinding.tvParseName -> showParseSourcePop()

            mViewBinding.tvFixComment -> showSearchCommentPop()
        }
    }

    /**
     * Besides wiring clicks, shows the saved speed and closes any floating window still showing
     * under the videoFloat tag.
     */
    override fun setupViews() {
        initViews()
        setStatusBarColor(this, getColor(R.color.black), 0)
        setOnClickViews(
            this,
            mViewBinding.cdCollect, mViewBinding.cdWeb,
            mViewBinding.cdShare, mViewBinding.cdCastScreen,
            mViewBinding.cdDownload, mViewBinding.cdFloatVideo,
            mViewBinding.cdPip, mViewBinding.cdSpeed,
            mViewBinding.llBlackList, mViewBinding.llKartun,
            mViewBinding.llMosaic, mViewBinding.llHandoff,
            mViewBinding.llPraise, mViewBinding.tvSearchMoreSource,
            mViewBinding.tvParseName, mViewBinding.tvFixComment
        )
        // Reads the same preference that playEpisode gives the player, with a default of 1.0, so
        // the label shows 1.0x when the preference is unset.
        mViewBinding.speedText.text = "${SPStaticUtils.getFloat("wbg.video.player.speed", 1.0f)}x"
        if (getFloatingView() != null) {
            FloatWindow.dismiss("videoFloat")
        }
    }

    /**
     * Fills the header texts from the current videoDetail. loadDetailState calls it after it may
     * have replaced videoDetail with the history copy.
     */
    fun checkDataReady() {
        mViewBinding.ivCover.loadCover(videoDetail.pic)
        mViewBinding.nameText.text = orEmptyText(videoDetail.name) + "  豆瓣评分" + orEmptyText(videoDetail.score)
        mViewBinding.typeText.text = orEmptyText(videoDetail.year) + " | " + orEmptyText(videoDetail.area) + " | " + orEmptyText(videoDetail.type)
        mViewBinding.statusText.text = "状态: " + orEmptyText(videoDetail.status)
        mViewBinding.directorText.text = "导演: " + orEmptyText(videoDetail.director)
        mViewBinding.starringText.text = "主演: " + orEmptyText(videoDetail.actor)
        mViewBinding.introduceDetailText.text = orEmptyText(videoDetail.des)
    }

    fun setupAdapters() {
        commentAdapter = CommentListAdapter()
        mViewBinding.commentList.adapter = commentAdapter
        recommendAdapter = VideoListAdapter()
        mViewBinding.recommendList.adapter = recommendAdapter
        // Starts this activity for the tapped recommended VideoDetail, with isRefreshBasic set to
        // true.
        recommendAdapter.setOnItemClickListener { adapter, _, position ->
            saveProgress()
            // Progress is saved under the current name before the tapped item is opened.
            val tappedDetail = adapter.data[position] as VideoDetail
            startActivity(
                withExtras(
                    Intent(this, VideoDetailNewActivity::class.java),
                    "videoDetail" to tappedDetail,
                    "isRefreshBasic" to true
                )
            )
        }
        mViewBinding.tvShowCommentPop.singleClick {
            if (commentBottomPop == null) {
                // Requires loadComments to have assigned commentList. The pop is built once, keeps
                // that list and appends the pages that its load-more fetches.
                commentBottomPop = CommentBottomPop(getContext()).apply {
                    setData(commentList.toMutableList())
                    setLoadMoreListener { page -> launchJob { appendComments(fetchComments(page).toMutableList()) } }
                }
            }
            // The same pop instance is shown each time, so comment pages loaded through it earlier
            // stay in it.
            PopupFactory.Builder(getContext()).asCustom(commentBottomPop).show()
        }
    }

    /**
     * Path for sourceType 0 and 3. Looks up the stored video source, refills the detail when
     * needed, shows recommendations, builds the line layouts and plays. A missing source, or a
     * detail still without lines, goes to tryNextSource.
     */
    suspend fun loadDetailAndPlay() {
        videoSource = DbRepository.findVideoSourceByKey(videoDetail.sourceKey!!)
        if (videoSource == null) {
            tryNextSource()
            return
        }
        // needsRefresh starts true and onNewIntent sets it true again, so the first pass for each
        // video always calls fillVideoDetail.
        if (videoDetail.videoLineList.isNullOrEmpty() || needsRefresh) {
            videoDetail = SourceRepository.fillVideoDetail(videoDetail)
            // Runs again on the filled detail so collect state, headers, player core and parse
            // pinning follow it. When the page was not opened from search, it can swap videoDetail
            // back to the saved history copy.
            loadDetailState()
            needsRefresh = false
        } else {
            // Later passes refill only the lines, and only when the first line holds more than one
            // part.
            val firstLine = videoDetail.videoLineList?.first()
            if (firstLine != null && firstLine.videoList?.size!! > 1) {
                videoDetail.videoLineList = SourceRepository.fillVideoDetail(videoDetail).videoLineList
            }
        }
        if (videoDetail.videoLineList.isNullOrEmpty()) {
            toast("该视频源解析错误,请重新选择播放源")
            tryNextSource()
            return
        }
        // recommendStr holds a JSON array of VideoDetail objects. Gson parses it here into the
        // recommend list.
        if (!TextUtils.isEmpty(videoDetail.recommendStr)) {
            LogUtils.e(videoDetail.recommendStr)
            val type = object : TypeToken<List<VideoDetail?>?>() {}.type
            val recommendList: ArrayList<VideoDetail> = Gson().fromJson(videoDetail.recommendStr!!, type)
            recommendAdapter.setList(recommendList)
        }
        // loadPlayLines must run before playEpisode, because playEpisode casts each child of
        // linePlayDynamicLayout to the PlayLineLayout for the line with the same index.
        loadPlayLines()
        playEpisode()
    }

    /**
     * Builds one PlayLineLayout per line, in line order, so child index equals line index. It then
     * restores the selected line and part from history. Lines that are null or empty, or a first
     * line without parts, show the error and go to onPlayFailed.
     */
    suspend fun loadPlayLines() {
        if (!videoDetail.videoLineList.isNullOrEmpty() && !videoDetail.videoLineList!![0].videoList.isNullOrEmpty()) {
            mViewBinding.linePlayDynamicLayout.removeAllViews()
            if (mViewBinding.linePlayDynamicLayout.childCount <= 0) {
                videoDetail.videoLineList?.forEachIndexed { index, item ->
                    val layout = PlayLineLayout(getContext(), index, item) { lineIndex, partIndex ->
                        linePosition = lineIndex
                        partPosition = partIndex
                        // A tapped part starts from the beginning, or from the start-skip time,
                        // because playEpisode seeks there when savedPosition is 0.
                        savedPosition = 0L
                        launchScope {
                            playEpisode()
                        }
                    }
                    mViewBinding.linePlayDynamicLayout.addView(layout)
                }
                mViewBinding.sourceNameText.text = videoDetail.sourceName
                // Runs after the layouts exist and before playEpisode, so the restored positions
                // decide which episode plays first.
                restoreHistory()
            }
            return
        }
        toast("未解析到相关信息")
        onPlayFailed()
    }

    /** 从历史记录恢复选集 */
    suspend fun restoreHistory() {
        // History is found by video name only, so a line and part saved under another source of
        // the same title are applied here, each only when it is in range for this detail.
        val history = DbRepository.findHistoryByName(videoDetail.name)
        if (history != null) {
            if (videoDetail.videoLineList != null && videoDetail.videoLineList!!.size > 0) {
                // Line and part are checked separately, and the part is checked against the line
                // at linePosition after the line may have changed. With 3 lines and a saved
                // linePosition of 5, linePosition keeps its current value.
                if (history.linePosition!! >= 0 && history.linePosition!! < videoDetail.videoLineList?.size!!) {
                    linePosition = history.linePosition!!
                }
                if (history.partPosition!! >= 0 && history.partPosition!! < videoDetail.videoLineList!![linePosition].videoList!!.size) {
                    partPosition = history.partPosition!!
                }
            }
            // playPosition is restored even when the saved indexes were out of range.
            savedPosition = history.playPosition!!
        }
        if (videoDetail.videoLineList != null && videoDetail.videoLineList!!.size > 0) {
            // 校验选集index，超出时回到第一集
            if (videoDetail.videoLineList!![linePosition].videoList?.size!! <= partPosition) {
                partPosition = 0
            }
            // 设置选中状态
            val videoPlay = videoDetail.videoLineList?.get(linePosition)?.videoList?.get(partPosition)
            videoPlay?.sel = true
        }
    }

    /** 加载评论 */
    suspend fun loadComments() {
        // Fetches page 1 and shows at most five comments inline; the bottom pop holds the whole
        // page.
        commentList = fetchComments(1)
        if (commentList.isEmpty()) {
            mViewBinding.llComment.gone()
        } else {
            mViewBinding.llComment.visible()
            // With exactly five comments, the inline list already holds all of them and the more
            // button still shows.
            if (commentList.size >= 5) {
                commentAdapter.setList(commentList.subList(0, 5))
                mViewBinding.tvShowCommentPop.visible()
            } else {
                commentAdapter.setList(commentList)
                mViewBinding.tvShowCommentPop.gone()
            }
        }
    }

    /**
     * The DoubanApi id is looked up from name and year the first time and cached on videoDetail,
     * so later pages and reloads skip the lookup. With no id the result is an empty list, which
     * makes loadComments hide the comment section.
     */
    suspend fun fetchComments(pageNo: Int): List<CommentData> {
        if (videoDetail.doubanId.isNullOrEmpty()) {
            videoDetail.doubanId = DoubanApi.findDoubanId(videoDetail.name!!, videoDetail.year ?: "")
        }
        if (videoDetail.doubanId.isNullOrEmpty()) return ArrayList()
        return DoubanApi.getComments(videoDetail.doubanId!!, pageNo)
    }

    /**
     * Runs loadComments in its own job, apart from the playback coroutine. showSearchCommentPop
     * calls it again after the user picks a different id.
     */
    fun loadDataAsync() {
        launchJob {
            loadComments()
        }
    }

    /** 解析视频源（根据类型分发） */
    suspend fun parseVideoSource() {
        // Dispatches by sourceType: 0 and 3 go through the stored video source, 1 through a super
        // source, and any other type loads nothing.
        LogUtils.e("解析地址:${videoDetail.sourceLink}")
        when (videoDetail.sourceType) {
            0, 3 -> {
                parseByType()
            }
            1 -> {
                // 超级解析源
                loadSuperSource()
            }
        }
    }

    /** 普通源：加载详情后播放 */
    suspend fun parseByType() {
        loadDetailAndPlay()
    }

    /** 超级源：通过 SuperVideoSourceManager 获取详情后播放 */
    suspend fun loadSuperSource() {
        // Super sources get their detail directly through SuperVideoSourceManager, with no refresh
        // flag and no history swap, then follow the same line-building and play steps.
        val superVideoSource = DbRepository.findSuperVideoSourceByKey(videoDetail.sourceKey!!)
        if (superVideoSource == null) {
            onPlayFailed()
            return
        }
        videoDetail = SuperVideoSourceManager.getDetailAwait(getContext(), videoDetail, superVideoSource)
        loadPlayLines()
        playEpisode()
    }

    /** 播放当前分集 */
    suspend fun playEpisode() {
        // Selects, resolves and starts the episode at linePosition and partPosition. Failures
        // along the way end in tryNextSource: an empty address, an unsupported scheme, a failed
        // parse, or a blocked or already-failed address. Player errors do too. Line layouts,
        // next-part paths, the parse pop, refreshDetail and onPlayFailed call it again.
        // resolutionText is cleared first so the progress listener fills it in for the new stream.
        mViewBinding.resolutionText.text = ""
        LogUtils.e("当前播放线路$linePosition")
        // A missing or empty line list, or a first line without parts, goes to onPlayFailed rather
        // than tryNextSource.
        if (videoDetail.videoLineList == null) {
            onPlayFailed()
            return
        }
        if (videoDetail.videoLineList?.size!! <= 0) {
            onPlayFailed()
            return
        }
        if (videoDetail.videoLineList?.get(0)?.videoList?.size!! <= 0) {
            onPlayFailed()
            return
        }
        // Clears every sel flag so that across all lines only the part chosen below is marked.
        videoDetail.videoLineList!!.forEachIndexed { _, line ->
            line.videoList?.forEach { it.sel = false }
        }
        if (videoDetail.videoLineList!![linePosition].videoList!!.size <= partPosition) {
            partPosition = 0
        }
        videoDetail.videoLineList!![linePosition].videoList!![partPosition].sel = true
        // Each child is cast to PlayLineLayout by line index, which holds only while loadPlayLines
        // has built exactly one child per line.
        videoDetail.videoLineList?.forEachIndexed { index, line ->
            val layout = mViewBinding.linePlayDynamicLayout.getChildAt(index) as PlayLineLayout
            layout.setAdapterData(line.videoList!!)
        }
        // 其它线路同步到当前分集
        videoDetail.videoLineList?.forEachIndexed { index, _ ->
            if (index != linePosition) {
                (mViewBinding.linePlayDynamicLayout.getChildAt(index) as PlayLineLayout).scrollToPart(partPosition)
            }
        }
        val videoPlay = videoDetail.videoLineList!![linePosition].videoList!![partPosition]
        // resolvePlayUrl may set parseFallback and the header maps, which the checks below and the
        // player setup read.
        originalPlayUrl = resolvePlayUrl(videoPlay)
        partName = videoPlay.name
        LogUtils.e("partName=$partName")
        LogUtils.e("网页地址=${videoPlay.sourceLink}")
        LogUtils.e("原播放地址：$originalPlayUrl")
        mViewBinding.originalUrlText.text = "原播放地址: $originalPlayUrl"
        if (originalPlayUrl.isEmpty()) {
            toast("播放地址错误")
            tryNextSource()
            return
        }
        // Decision chain: a direct URL is played as is. Otherwise a content-type request decides
        // whether it is already video. Otherwise the video-site check and parseFallback choose
        // between direct resolution and parse sources.
        if (isDirectVideoUrl(originalPlayUrl)) {
            playUrl = originalPlayUrl
            mViewBinding.tvParseName.gone()
        } else if (isVideoContentType(SourceRepository.fetchContentType(originalPlayUrl))) {
            LogUtils.e("已经是视频类型了")
            playUrl = originalPlayUrl
            mViewBinding.tvParseName.gone()
        } else {
            LogUtils.e("准备解析")
            // parseFallback, set by resolvePlayUrl or the parse-source pop, overrides the video-site
            // check and forces parsing.
            if (!PlayerParams.isVideoSiteUrl(originalPlayUrl) && !parseFallback) {
                mViewBinding.tvParseName.gone()
                if (!originalPlayUrl.startsWith("http")) {
                    toast("暂不支持解析,请选择其它线路or播放源")
                    tryNextSource()
                    return
                }
                playUrl = SuperVideoSourceManager.getRealPlayUrlAwait(getContext(), originalPlayUrl, headers)
            } else {
                // Reset here so the forced parsing applies to this episode only.
                parseFallback = false
                mViewBinding.tvParseName.visible()
                // With a pinned key, only that parse source is asked. The key can come from
                // loadDetailState, the parse pop or an earlier auto parse.
                if (!autoParse) {
                    // 使用上次选中的解析源
                    mViewBinding.tvParseName.text = DbRepository.getParseSource(videoDetail.parseSourceKey!!)?.name
                    val parseResult = ParseManager.parseSource(videoDetail.parseSourceKey!!, originalPlayUrl)
                    if (parseResult.isNullOrEmpty()) {
                        toast("解析失败")
                        tryNextSource()
                        return
                    }
                    playUrl = parseResult
                } else {
                    mViewBinding.tvParseName.text = "解析中~"
                    // parseKeys, which onPlayFailed fills with keys that already failed, is passed
                    // along with the address. The first returned entry marked sel is taken as the
                    // result.
                    parseSources = ParseManager.parseAllSources(originalPlayUrl, parseKeys)
                    val selected = parseSources.firstOrNull { it.sel == true }
                    if (selected == null) {
                        toast("全部解析失败")
                        mViewBinding.tvParseName.text = "解析失败"
                        tryNextSource()
                        return
                    }
                    // The winning key is pinned, so later episodes use it directly until
                    // onPlayFailed sets autoParse back to true.
                    autoParse = false
                    videoDetail.parseSourceKey = selected.parseKey
                    LogUtils.e("解析结果为：${selected.parseResultUrl}")
                    mViewBinding.tvParseName.text = selected.parseName
                    playUrl = selected.parseResultUrl
                }
            }
        }
        mViewBinding.tvCurrentUrl.text = "解析后播放地址: $playUrl"
        // The click reads the playUrl field at click time, so it copies whatever address is
        // current.
        mViewBinding.tvCurrentUrl.singleClick {
            ClipboardUtils.copyText(playUrl)
        }
        // These three checks run after parsing. An empty result, a blocked address or one already
        // in failedUrls each skip to the next line instead of reaching the player.
        if (playUrl.isEmpty()) {
            tryNextSource()
            return
        }
        if (DbRepository.isBlockedUrl(playUrl)) {
            tryNextSource()
            return
        }
        // failedUrls is filled by tryNextSource and nothing here empties it, so an address that
        // failed once is not played again on this page.
        if (failedUrls.contains(playUrl)) {
            LogUtils.e("当前" + playUrl + "已被切换")
            tryNextSource()
            return
        }
        val thumbImageView = ImageView(getContext())
        thumbImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        thumbImageView.loadWithPlaceholder(videoDetail.pic, R.mipmap.loading)
        // 增加title
        getVideoPlayer().titleTextView.visibility = View.VISIBLE
        // 设置返回键
        getVideoPlayer().backButton.visibility = View.VISIBLE
        getVideoPlayer().backButton.setOnClickListener { closeActivity() }
        getVideoPlayer().setReleaseWhenLossAudio(false)
        LogUtils.e("设置播放头")
        LogUtils.e(headers.toString())
        // Replaced for each episode as the player's only state listener, so the picture-in-picture
        // buttons and auto-next follow the episode now playing.
        gsyStateUiListener = StateUiListener { state ->
            if (state == 7) {
                LogUtils.e("播放错误错误错误")
            }
            if (state == 6) {
                // 播放完成后自动下一集
                launchScope {
                    // The part count is read when the coroutine runs. On the last part of the line
                    // nothing happens, so playback stops there.
                    val partCount = videoDetail.videoLineList?.get(linePosition)?.videoList?.size ?: 0
                    if (partPosition + 1 < partCount) {
                        partPosition += 1
                        savedPosition = 0L
                        playEpisode()
                    }
                }
            }
            // In picture-in-picture the action follows the state. States 1, 2 and 3 offer the
            // pause icon with control type 1, which the receiver maps to onVideoPause. State 5
            // offers the play icon with control type 2, which maps to onVideoResume.
            if (inPictureInPicture) {
                if (state == 1 || state == 2 || state == 3) {
                    setPipAction(R.mipmap.ic_player_pause, "播放", 1, 1)
                } else if (state == 5) {
                    setPipAction(R.mipmap.ic_player_play, "暂停", 2, 2)
                }
            }
        }
        getVideoPlayer().setGSYStateUiListener(gsyStateUiListener)
        LogUtils.e("初始化gsyVideoOption")
        // A new builder for each episode, applied to the player by build at the end of the chain.
        gsyVideoOption = GSYVideoOptionBuilder()
        gsyVideoOption.setThumbImageView(thumbImageView)
            .setIsTouchWiget(true)
            .setRotateViewAuto(true)
            .setOnlyRotateLand(true)
            .setLockLand(false)
            .setRotateWithSystem(false)
            .setAutoFullWithSize(true)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setGSYVideoProgressListener { _, _, currentPosition, duration ->
                if (duration != 0L) {
                    val resolution = mViewBinding.resolutionText.text
                    if (resolution.isNullOrEmpty() || mViewBinding.resolutionText.text == "0x0") {
                        mViewBinding.resolutionText.text = getVideoPlayer().getResolution()
                    }
                }
                // 到达片尾跳过时间后播放下一集
                if (duration > 0L && videoDetail.endSkipTime > 0 && (duration - currentPosition) / 1000 <= videoDetail.endSkipTime) {
                    // Checked on every progress tick inside the end-skip window. With a 2,700,000
                    // ms episode, endSkipTime 90 and position 2,610,000 ms, (2,700,000 -
                    // 2,610,000) / 1000 = 90, which is at most 90, so the next part is requested.
                    getVideoPlayer().nextPart()
                }
            }
            .setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String?, vararg objects: Any?) {
                    super.onPrepared(url, *objects)
                    playerActive = true
                    LogUtils.e("partName=${videoPlay.name}")
                }

                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    super.onQuitFullscreen(url, *objects)
                    orientationUtils?.backToProtVideo()
                }

                override fun onPlayError(url: String?, vararg objects: Any?) {
                    super.onPlayError(url, *objects)
                    tryNextSource()
                }
            })
            .setLockClickListener { _, lock ->
                orientationUtils?.isEnable = !lock
            }
            .build(getVideoPlayer())
        if (headers.isNotEmpty()) {
            LogUtils.e("请求头1" + toJson(headers))
            getVideoPlayer().setMapHeadData(headers)
        } else {
            LogUtils.e("请求头2" + toJson(fallbackHeaders))
            getVideoPlayer().setMapHeadData(fallbackHeaders)
        }
        // Speed comes from the saved preference, not from the previous episode. A change made with
        // changeSpeed is not saved, so it lasts only until the next episode starts.
        getVideoPlayer().setSpeed(SPStaticUtils.getFloat("wbg.video.player.speed", 1.0f))
        getVideoPlayer().showSpeed()
        getVideoPlayer().setSkipTime(videoDetail.startSkipTime, videoDetail.endSkipTime)
        // Skip times edited in the player are written back to videoDetail. saveProgress stores
        // them in the history JSON, so they carry over to later episodes and visits.
        getVideoPlayer().startSkipChange { videoDetail.startSkipTime = it }
        getVideoPlayer().endSkipChange { videoDetail.endSkipTime = it }
        getVideoPlayer().setSeekRatio(10.0f)
        getVideoPlayer().setShowDragProgressTextOnSeekBar(true)
        getVideoPlayer().setVideoSmallVideoClick {
            showFloatWindow()
        }
        getVideoPlayer().setVideoPopSourceClick {
            showSearchVideoPop()
        }
        // Same bound as the auto-next in the state listener: on the last part of a line nothing
        // happens.
        getVideoPlayer().setVideoNextPartClick {
            launchScope {
                val partCount = videoDetail.videoLineList?.get(linePosition)?.videoList?.size ?: 0
                if (partPosition + 1 < partCount) {
                    partPosition += 1
                    savedPosition = 0L
                    playEpisode()
                }
            }
        }
        // Rotates through OrientationUtils before entering window fullscreen; the quit-fullscreen
        // callback and onBackPressed rotate back.
        getVideoPlayer().fullscreenButton.setOnClickListener {
            orientationUtils!!.resolveByClick()
            getVideoPlayer().startWindowFullscreen(getContext(), true, true)
        }
        // The checks run in order and each match sets the extension again, so an address
        // containing both m3u8 and mp4 ends with mp4.
        if (playUrl.contains("m3u8")) {
            getVideoPlayer().setOverrideExtension("m3u8")
        }
        if (playUrl.contains("mp4")) {
            getVideoPlayer().setOverrideExtension("mp4")
        }
        if (playUrl.contains("avi")) {
            getVideoPlayer().setOverrideExtension("avi")
        }
        // savedPosition is in milliseconds. When it is 0, playback starts at startSkipTime
        // seconds, so a value of 85 seeks to 85,000 ms.
        if (savedPosition == 0L) {
            getVideoPlayer().setSeekOnStart(videoDetail.startSkipTime.toLong() * 1000)
        } else {
            getVideoPlayer().setSeekOnStart(savedPosition)
        }
        // The title joins video name and part name with no separator.
        getVideoPlayer().setUp(playUrl, false, "${videoDetail.name}${videoPlay.name}")
        getVideoPlayer().startPlayLogic()
    }

    /**
     * Called from onPause and before a recommended video is opened. Takes savedPosition from the
     * player when it reports a position and is not loading. Unless the traceless preference is on,
     * it then stores headers, player core and the current line, part and position as the
     * name-keyed history. That record's jsonStr is what lets loadDetailState rebuild the detail
     * later.
     */
    fun saveProgress() {
        if (getVideoPlayer().currentPositionWhenPlaying != 0L && !isLoadingShowing) {
            savedPosition = getVideoPlayer().currentPositionWhenPlaying
        }
        if (SPStaticUtils.getBoolean("wbg.video.browse.traceless", false)) return
        videoDetail.head = toJson(headers)
        // 0 marks Exo2 and 1 any other manager; loadDetailState turns these back into
        // Exo2PlayerManager or IjkPlayerManager.
        if (PlayerFactory.getPlayManager() is Exo2PlayerManager) {
            videoDetail.playManagerCore = 0
        } else {
            videoDetail.playManagerCore = 1
        }
        val lastHistory = DbRepository.findHistoryByName(videoDetail.name)
        val history = DbHistory()
        history.name = videoDetail.name
        history.pic = videoDetail.pic
        history.type = videoDetail.type
        history.area = videoDetail.area
        history.status = videoDetail.status
        history.linePosition = linePosition
        history.partName = partName
        history.partPosition = partPosition
        // A position of 0 or below keeps the previous record's position, so a page left before
        // playback starts does not overwrite a saved 600,000 ms with 0.
        history.playPosition =
            if (lastHistory != null && getVideoPlayer().currentPositionWhenPlaying <= 0L) lastHistory.playPosition
            else getVideoPlayer().currentPositionWhenPlaying
        history.jsonStr = toJson(videoDetail)
        DbRepository.saveHistory(history)
    }

    /**
     * Builds the same record as saveProgress, but takes the position from the floating player; the
     * keep-previous test still reads the page player's position.
     */
    fun saveSmallVideoHistory(smallVideo: MyCustomVideo) {
        if (SPStaticUtils.getBoolean("wbg.video.browse.traceless", false)) return
        val lastHistory = DbRepository.findHistoryByName(videoDetail.name)
        val history = DbHistory()
        history.name = videoDetail.name
        history.pic = videoDetail.pic
        history.type = videoDetail.type
        history.area = videoDetail.area
        history.status = videoDetail.status
        history.linePosition = linePosition
        history.partName = partName
        history.partPosition = partPosition
        history.playPosition =
            if (lastHistory != null && getVideoPlayer().currentPositionWhenPlaying <= 0L) lastHistory.playPosition
            else smallVideo.currentPositionWhenPlaying
        history.jsonStr = toJson(videoDetail)
        DbRepository.saveHistory(history)
    }

    /** 下一个视频源 */
    fun switchToNextSource() {
        // Records the current source key in switchedSourceKeys, resets the saved line to 0 so the
        // next source starts on its first line, and opens the search pop to pick another source.
        clearHistoryProgress()
        if (!switchedSourceKeys.contains(videoDetail.sourceKey!!)) {
            switchedSourceKeys.add(videoDetail.sourceKey!!)
        }
        launchScope {
            showSearchVideoPop()
        }
    }

    /** 重置历史记录中的线路 */
    fun clearHistoryProgress() {
        // Only linePosition is reset; the saved part and position stay in the record.
        val history = DbRepository.findHistoryByName(videoDetail.name)
        if (history != null) {
            history.linePosition = 0
            DbRepository.saveHistory(history)
        }
    }

    /**
     * Replays the current line and part from scratch, resolving and parsing the address again.
     */
    fun refreshDetail() {
        LogUtils.e("重新刷新一下")
        launchScope {
            playEpisode()
        }
    }

    /** 用 IDM 打开当前播放地址 */
    fun openInIdm() {
        // Hands the current playUrl, typed as video/mp4, to the external download component named
        // in setClassName. The title is the video name and part name joined by an underscore.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(playUrl))
        intent.setDataAndType(Uri.parse(playUrl), "video/mp4")
        intent.putExtra("title", "${videoDetail.name}_${videoDetail.videoLineList!![linePosition].videoList!![partPosition].name}")
        intent.setClassName("idm.internet.download.manager.plus", "idm.internet.download.manager.Downloader")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checks that the explicit component resolves before starting it, so a missing app shows a
        // toast instead of failing to start.
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)
        if (resolveInfos.size > 0) {
            startActivity(intent)
        } else {
            toast("未安装IDM")
        }
    }

    /** 当前线路失败时切换到下一条线路 */
    fun tryNextSource() {
        // Marks the current playUrl as failed and moves to the next line's layout at the same
        // part. If linePosition is the last child and autoNextLine is on, it gives up to
        // onPlayFailed instead. With 3 lines, linePosition 2 is the last, since 2 >= 3 - 1.
        LogUtils.e("尝试切换下一个linePosition$linePosition")
        if (!failedUrls.contains(playUrl)) {
            failedUrls.add(playUrl)
        }
        if (linePosition >= mViewBinding.linePlayDynamicLayout.childCount - 1 && autoNextLine) {
            getVideoPlayer().showTop()
            onPlayFailed()
        } else {
            if (videoDetail.videoLineList.isNullOrEmpty() && SPStaticUtils.getBoolean("wbg.video.player.auto.change.source", true)) {
                switchToNextSource()
                return
            }
            LogUtils.e("尝试切换下一条线路")
            // The next line is reached through its layout's clickPart with the current
            // partPosition, so the line change goes through the layout's own part click.
            val line = mViewBinding.linePlayDynamicLayout.getChildAt(linePosition + 1) as PlayLineLayout
            line.clickPart(partPosition)
        }
    }

    /** 播放失败回调 */
    fun onPlayFailed() {
        // Works in two stages. While the parse-name label is visible and does not show the
        // all-failed text, it re-parses with autoParse on, first adding the failed key to
        // parseKeys. Once parseAllSources finds nothing, playEpisode sets that text, so the next
        // failure clears parseKeys and stops parsing. Then, if the auto-change preference is on
        // (the default), it switches source; otherwise it shows a prompt and opens the search pop.
        if (mViewBinding.tvParseName.visibility == View.VISIBLE && mViewBinding.tvParseName.text != "解析失败") {
            launchJob {
                videoDetail.parseSourceKey?.let { parseKeys.add(it) }
                autoParse = true
                playEpisode()
            }
            return
        }
        parseKeys.clear()
        if (SPStaticUtils.getBoolean("wbg.video.player.auto.change.source", true)) {
            switchToNextSource()
        } else {
            toast("请切换其它播放线路试试哦(๑•̀ㅂ•́)و✧")
            showSearchVideoPop()
        }
    }

    /**
     * Leaves window fullscreen first; the back press closes the page only when the player was not
     * in fullscreen.
     */
    override fun onBackPressed() {
        orientationUtils?.backToProtVideo()
        if (PlayerController.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Ignored in picture-in-picture so that shrinking and restoring do not rotate or resize
        // the page player.
        if (inPictureInPicture) return
        LogUtils.e("触发onConfigurationChanged")
        if (playerActive && !paused) {
            getVideoPlayer().onConfigurationChanged(this, newConfig, orientationUtils, true, true)
        }
    }

    /**
     * Removes the sticky search-result event, then releases the player only if it reached
     * onPrepared.
     */
    override fun onDestroy() {
        BusUtils.removeSticky("searchResultDataSticky")
        super.onDestroy()
        LogUtils.e("onDestroyonDestroyonDestroyonDestroyonDestroy")
        if (playerActive) {
            playerActive = false
            getVideoPlayer().release()
        }
        orientationUtils?.releaseListener()
        AppUtils.unregisterAppStatusChangedListener(appStatusChangedListener)
    }

    /**
     * Reuses this page for another video. Ignored while the floating window shows, and in
     * picture-in-picture when the name is the same. Otherwise it releases the player, resets line,
     * part, position, parse and pop state, and reloads through onStartLoad with needsRefresh set.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.e("onNewIntent")
        // The floating window's fullscreen button brings this activity to the front. This early
        // return leaves taking playback back from the small player to onResume.
        if (isFloatingShowing()) return
        val newVideoDetail: VideoDetail = intent?.getParcelableExtra<VideoDetail>("videoDetail")!!
        if (inPictureInPicture && newVideoDetail.name == videoDetail.name) {
            return
        }
        getVideoPlayer().release()
        needsRefresh = true
        videoDetail = newVideoDetail
        mViewBinding.mainScrollView.scrollTo(0, 0)
        mViewBinding.linePlayDynamicLayout.removeAllViews()
        linePosition = 0
        partPosition = 0
        savedPosition = 0L
        autoParse = true
        tabIndex = 0
        autoNextLine = true
        commentBottomPop = null
        searchVideoPop = null
        onStartLoad()
    }

    override fun onPause() {
        super.onPause()
        // If neither auto small-play nor background play is enabled, leaving the page pauses the
        // page player, or keeps the floating clone playing when a floating window or
        // picture-in-picture is active. Progress is saved in every case.
        if (!SPStaticUtils.getBoolean("wbg.video.player.auto.small.play", false) && !SPStaticUtils.getBoolean("wbg.video.player.bg.play", false)) {
            if (getFloatingView() == null && !inPictureInPicture) {
                getVideoPlayer().onVideoPause()
                paused = true
            } else {
                smallPlay?.playSmallVideo()
            }
        }
        saveProgress()
        LogUtils.e("onPauseonPauseonPauseonPause")
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        LogUtils.e("onPictureInPictureModeChanged")
        if (isInPictureInPictureMode) {
            LogUtils.e("进入画中画")
            getVideoPlayer().invisibleAllUI()
            // 接收画中画窗口上的播放/暂停按钮
            pipReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Control type 1 pauses and 2 resumes, matching the actions built by
                    // setPipAction.
                    when (intent?.getIntExtra("control_type", 0)) {
                        1 -> getVideoPlayer().onVideoPause()
                        2 -> getVideoPlayer().onVideoResume(false)
                    }
                }
            }
            registerReceiver(pipReceiver, IntentFilter("media_control"))
            // State 2 gets the pause action; every other state gets the play action.
            if (getVideoPlayer().currentState == 2) {
                setPipAction(R.mipmap.ic_player_pause, "播放", 1, 1)
            } else {
                setPipAction(R.mipmap.ic_player_play, "暂停", 2, 2)
            }
        } else {
            // 画中画窗口关闭
            LogUtils.e("退出画中画")
            inPictureInPicture = false
            getVideoPlayer().onVideoPause()
            paused = true
            val receiver = pipReceiver
            // unregisterReceiver throws when the receiver is not registered, so the error is
            // printed instead of crashing.
            if (receiver != null) try {
                unregisterReceiver(receiver)
                pipReceiver = null
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            // Finishes the page only when its lifecycle is below STARTED on leaving
            // picture-in-picture; when the window is expanded back instead, the page stays.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                LogUtils.e("关闭画中画")
                finish()
            }
        }
    }

    override fun onPictureInPictureRequested(): Boolean {
        LogUtils.e("onPictureInPictureRequested")
        return super.onPictureInPictureRequested()
    }

    override fun onPictureInPictureUiStateChanged(pipState: PictureInPictureUiState) {
        super.onPictureInPictureUiStateChanged(pipState)
        LogUtils.e("onPictureInPictureUiStateChanged")
    }

    override fun onResume() {
        super.onResume()
        // Without a floating window, seeks to savedPosition and resumes. With one, closes it and
        // takes playback back from the clone.
        if (getFloatingView() == null) {
            paused = false
            getVideoPlayer().setSeekOnStart(savedPosition)
            getVideoPlayer().onVideoResume(true)
        } else {
            // 从悬浮窗回到页面，接回小窗的播放
            FloatWindow.dismiss("videoFloat")
            LogUtils.e("onResume--EasyFloat" + smallPlay?.currentPositionWhenPlaying!!)
            // The clone is told not to destroy its playback and its manager's last listener is
            // cleared, before the page player takes back the shared playback and starts it.
            smallPlay?.needDestroy = false
            smallPlay?.gsyVideoManager!!.setLastListener(null)
            getVideoPlayer().backToNormalVideo()
            getVideoPlayer().showPlayUI()
            getVideoPlayer().gsyVideoManager.start()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /** 下载当前 */
    fun downloadCurrent() {
        // Does nothing before any line layout exists.
        if (mViewBinding.linePlayDynamicLayout.childCount <= 0) return
        LogUtils.e("当前播放状态${getVideoPlayer().currentState}")
        if (getVideoPlayer().currentState != 7 && playUrl.isNotEmpty()) {
            // Uses the external downloader when its package is installed. Otherwise storage
            // permission is requested before downloadPart runs.
            if (AppUtils.isAppInstalled("idm.internet.download.manager.plus")) {
                openInIdm()
            } else {
                StoragePermissionHelper.applyStoragPermission(getContext()) {
                    downloadPart(partName ?: "", playUrl)
                }
            }
        } else {
            LogUtils.e("播放链接错误")
        }
    }

    /** 下载集数 */
    fun downloadPart(partName: String, url: String) {
        val downloadTaskList = Aria.download(this).taskList
        // An existing Aria task with the same real URL blocks a second download of it.
        val downloaded = downloadTaskList?.firstOrNull { it.realUrl == url }
        if (downloaded != null) {
            toast(partName + "已下载,请重新选择后下载")
            return
        }
        LogUtils.e("下载的真实URL:$url")
        val path = PlayerParams.getDownloadDir()
        val finalName = "${videoDetail.name}_${partName}"
        LogUtils.e("要下载的文件名:$finalName")
        // m3u8 addresses, matched without regard to case, download as a merged .ts file. Others
        // keep the extension of the last path segment: a segment ep01.flv gives name_part.flv, and
        // a segment without a dot gives .mp4.
        val downloadId = if (url.contains("m3u8", true)) {
            val tsName = "$finalName.ts"
            val m3u8VodOption = M3U8VodOption()
            m3u8VodOption.merge(true)
            Aria.download(this).load(url)
                .setFilePath("${path}/${tsName}")
                .m3u8VodOption(m3u8VodOption)
                .create()
        } else {
            val lastSegment = Uri.parse(url).lastPathSegment ?: ""
            val correctName = if (lastSegment.lastIndexOf(".") != -1) {
                finalName + lastSegment.substring(lastSegment.lastIndexOf("."))
            } else {
                "$finalName.mp4"
            }
            Aria.download(this).load(url)
                .setFilePath("${path}/${correctName}")
                .create()
        }
        val dbDownLoad = DbDownLoad()
        dbDownLoad.taskId = downloadId
        dbDownLoad.name = videoDetail.name
        dbDownLoad.pic = videoDetail.pic
        dbDownLoad.type = videoDetail.type
        dbDownLoad.area = videoDetail.area
        dbDownLoad.status = videoDetail.status
        dbDownLoad.partName = partName
        dbDownLoad.linePosition = linePosition
        val videoList = videoDetail.videoLineList!![linePosition].videoList
        // partIndex is the index of the part whose playUrl equals url, or -1 when none matches, as
        // when parsing produced a different address.
        dbDownLoad.partIndex = (videoList?.indexOf(
            videoDetail.videoLineList!![linePosition].videoList?.find { videoPlay ->
                videoPlay.playUrl == url
            })
        )
        dbDownLoad.current = 0L
        dbDownLoad.jsonStr = toJson(videoDetail)
        DbRepository.saveDownload(dbDownLoad)
        startActivity(withExtras(Intent(this, DownloadActivity::class.java)))
    }

    /**
     * Passes the parsed playUrl and the video name to the DLNA device search page, unless the
     * player state is 7 or there is no address.
     */
    fun castScreen() {
        if (getVideoPlayer().currentState != 7 && playUrl.isNotEmpty()) {
            startActivity(
                withExtras(
                    Intent(this, DlnaSearchActivity::class.java),
                    "playUrl" to playUrl,
                    "playName" to videoDetail.name!!
                )
            )
        } else {
            toast("暂无可播放视频")
        }
    }

    /**
     * Expects collected to have been flipped by the caller. Saves or removes the collect that is
     * looked up by name and source key.
     */
    fun toggleCollect() {
        updateCollectState()
        if (collected) {
            saveCollect()
            toast("收藏成功")
        } else {
            toast("取消收藏")
            removeCollect()
        }
    }

    fun changeSpeed() {
        if (getVideoPlayer().currentState != 7 && playUrl.isNotEmpty()) {
            // 切换倍速，2.0 之后回到 0.5
            var speed = getVideoPlayer().speed
            // From 1.75 the next tap gives 2.0, and from 2.0 it wraps to 0.5.
            speed = if (speed == 2f) 0.5f else speed + 0.25f
            getVideoPlayer().setSpeed(speed)
            mViewBinding.speedText.text = "${speed}x"
        }
    }

    /**
     * Enters picture-in-picture only while the player is playing and has a render view. The aspect
     * ratio comes from the current video size, and inPictureInPicture is set first so the mode
     * callbacks see it.
     */
    fun switchSource() {
        if (getVideoPlayer().isInPlayingState && getVideoPlayer().renderProxy != null) {
            val isPipSupport = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            if (!isPipSupport) {
                Toast.makeText(applicationContext, "当前设备不支持画中画功能", Toast.LENGTH_SHORT).show()
                return
            }
            inPictureInPicture = true
            val width = getVideoPlayer().getResolutionWidth().toFloat()
            val height = getVideoPlayer().getResolutionHeight().toFloat()
            LogUtils.e("$width X $height")
            // 画中画只支持 0.42 ~ 2.39 的宽高比，超出时取边界值
            val aspectRatio = (height / width).toDouble()
            when {
                aspectRatio in 0.42..2.39 -> {
                    // For a 1920 by 1080 stream the ratio is 1080 / 1920 = 0.5625, inside the
                    // range, so Rational(1920, 1080) is used.
                    val rational = Rational(width.toInt(), height.toInt())
                    pipParamsBuilder.setAspectRatio(rational).build()
                }
                aspectRatio < 0.42 -> {
                    val rational = Rational(height.toInt(), (height * 0.42).toInt())
                    pipParamsBuilder.setAspectRatio(rational).build()
                }
                aspectRatio > 2.39 -> {
                    val rational = Rational(width.toInt(), (width * 2.39).toInt())
                    pipParamsBuilder.setAspectRatio(rational).build()
                }
            }
            enterPictureInPictureMode(pipParamsBuilder.build())
        }
    }

    /**
     * Replaces the picture-in-picture actions with one RemoteAction whose broadcast carries
     * controlType to pipReceiver.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun setPipAction(@DrawableRes iconId: Int, title: String, controlType: Int, requestCode: Int) {
        val actions = ArrayList<RemoteAction>()
        // requestCode differs per control type (1 or 2), so the two PendingIntents stay distinct
        // instead of one reusing the other's extras.
        val intent =
            PendingIntent.getBroadcast(
                getContext(),
                requestCode,
                Intent("media_control").putExtra("control_type", controlType),
                PendingIntent.FLAG_IMMUTABLE
            )
        actions.add(
            RemoteAction(
                Icon.createWithResource(getContext(), iconId),
                title,
                title,
                intent
            )
        )
        // Applied through the shared builder, so the aspect ratio set by switchSource is kept.
        pipParamsBuilder.setActions(actions)
        setPictureInPictureParams(pipParamsBuilder.build())
    }

    /** 悬浮窗 */
    fun showFloatWindow(isNext: Boolean = false, manuallyTriggered: Boolean = false) {
        // Works only while the page player is playing and has a render view. The player is cloned
        // into smallPlay with the same headers, speed and extension, and shown in a floating
        // window tagged videoFloat. isNext calls nextPart on the floating player from the
        // callback, but only for landscape video when not manually triggered.
        if (getVideoPlayer().isInPlayingState && getVideoPlayer().renderProxy != null) {
            LogUtils.e("开始小窗播放")
            var isLandscapeScreen = true
            // Size is computed once per activity. The screen width is scaled by the
            // height-over-width of renderProxy.showView; a width of 1080 with 1920 by 1080 gives 607.
            if (realHeight == 0) {
                // 按屏幕宽度计算视频高度
                realHeight = (screenWidth().toFloat() / getVideoPlayer().renderProxy.showView.width * getVideoPlayer().renderProxy.showView.height).toInt()
            }
            if (realWidth == 0) {
                realWidth = screenWidth()
            }
            LogUtils.e("realityHeight $realHeight")
            LogUtils.e("realitvWidth $realWidth")

            // 竖屏视频
            if (realHeight > realWidth) {
                isLandscapeScreen = false
            }

            GSYVideoType.setScreenScaleRatio(screenHeight().toFloat() / screenWidth())
            smallPlay = getVideoPlayer().cloneSmallVideo()
            if (headers.isNotEmpty()) {
                smallPlay!!.setMapHeadData(headers)
            } else {
                smallPlay!!.setMapHeadData(fallbackHeaders)
            }
            smallPlay!!.setSpeed(getVideoPlayer().speed)
            smallPlay!!.setShowDragProgressTextOnSeekBar(true)
            smallPlay!!.hideTop()
            smallPlay!!.hideSmallVideoUi()
            smallPlay!!.setDragSeekShowDialog(false)
            // 隐藏全屏相关的控件
            smallPlay!!.hideFullScreenUi()
            // 隐藏返回键
            smallPlay!!.backButton.gone()
            // 隐藏标题
            smallPlay!!.titleTextView.gone()
            smallPlay!!.showMultipleArea()
            // 全屏按钮回到详情页
            smallPlay!!.fullscreenButton.singleClick {
                // Brings the existing page to the front. onNewIntent returns early while the
                // window shows, and onResume takes playback back.
                startActivity(
                    Intent(getContext(), VideoDetailNewActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                )
            }
            if (playUrl.contains("m3u8")) {
                smallPlay!!.setOverrideExtension("m3u8")
            }
            if (playUrl.contains("mp4")) {
                smallPlay!!.setOverrideExtension("mp4")
            }
            if (playUrl.contains("avi")) {
                smallPlay!!.setOverrideExtension("avi")
            }
            // 悬浮窗贴边模式
            val sidePattern = if (SPStaticUtils.getString("wbg.video.player.float.mode", FloatMode.DEFAULT.key) == FloatMode.FREEDOM.key) FloatSide.DEFAULT
            else FloatSide.RESULT_HORIZONTAL
            // Freedom mode lets the window rest anywhere; any other stored mode snaps it to a
            // horizontal edge.
            FloatWindow.with(getContext())
                .setLayout(R.layout.float_video) { floatView ->
                    floatView.findViewById<TextView>(R.id.iv_close).singleClick {
                        FloatWindow.dismiss("videoFloat")
                    }
                    floatView.findViewById<TextView>(R.id.tv_multiple).singleClick {
                        val currentSpeed = smallPlay?.speed ?: 1.0f
                        // Same cycle as changeSpeed, applied only to the floating player, starting
                        // from 1.0 when there is no clone.
                        val speed = if (currentSpeed == 2.0f) 0.5f else currentSpeed + 0.25f
                        smallPlay?.setSpeed(speed)
                        floatView.findViewById<TextView>(R.id.tv_multiple).text = "${speed}x"
                    }
                }
                .setShowPattern(FloatShowMode.ALL_TIME)
                .setSidePattern(sidePattern)
                .setTag("videoFloat")
                .setDragEnable(true)
                .setGravity(Gravity.START)
                .setMatchParent(false, false)
                .registerCallback {
                    if (isNext && !manuallyTriggered && isLandscapeScreen) {
                        smallPlay?.nextPart()
                    }
                }
                .show()
        }
    }

    /** 搜索 */
    private fun showSearchVideoPop() {
        // Not shown while a floating window exists. Sets fromSearch, so later loadDetailState
        // calls keep the fetched detail instead of the history copy. The pop is built once per
        // video with the current search data, name and detail, and picking a result opens this
        // activity for it. In landscape it is capped at 80% of screen height and 520dp wide; in
        // portrait at 60% of height and 80% of width.
        if (getFloatingView() != null) return
        fromSearch = true
        if (searchVideoPop == null) {
            searchVideoPop = SearchVideoPop(getContext())
            searchVideoPop!!.setEmitSearchData(searchData)
            searchVideoPop!!.setTrimmedVideoName(videoDetail.name!!)
            searchVideoPop!!.videoDetail = videoDetail
            searchVideoPop!!.setItemClick { detail ->
                startActivity(withExtras(Intent(this, VideoDetailNewActivity::class.java), "videoDetail" to detail))
            }
        }
        PopupFactory.Builder(getContext())
            .maxHeight((if (ScreenUtils.isLandscape()) ScreenUtils.getScreenHeight() * 0.8 else ScreenUtils.getScreenHeight() * 0.6).toInt())
            .maxWidth(if (ScreenUtils.isLandscape()) dp2px(520f) else (ScreenUtils.getScreenWidth() * 0.8).toInt())
            .asCustom(searchVideoPop).show()
    }

    /** 拉黑、评分与换线路 */
    fun handleTab(type: Int) {
        // Acts on the video source loaded by loadDetailAndPlay; with no source key, or before that
        // load, nothing happens. Rating changes move sort by the shown amount and are saved first,
        // so a sort of 100 becomes 90 for type 1. Blacklisting goes to onPlayFailed, the two
        // rating-downs and type 3 go to tryNextSource, and a rating-up keeps playing.
        val sourceKey = videoDetail.sourceKey
        if (sourceKey.isNullOrEmpty()) return
        val source = videoSource ?: return
        when (type) {
            0 -> {
                // 拉黑：标记不可用
                source.enable = false
                DbRepository.saveVideoSource(videoSource!!)
                onPlayFailed()
                toast("已拉黑该源\uD83E\uDD22")
            }
            1 -> {
                source.sort = videoSource!!.sort!! - 10
                DbRepository.saveVideoSource(videoSource!!)
                tryNextSource()
                toast("评分-10，权重降低\uD83C\uDF36\uD83D\uDC14")
            }
            2 -> {
                source.sort = videoSource!!.sort!! - 5
                DbRepository.saveVideoSource(videoSource!!)
                tryNextSource()
                toast("评分-5，权重降低\uD83D\uDD76")
            }
            3 -> {
                // 换线路
                tryNextSource()
            }
            4 -> {
                source.sort = videoSource!!.sort!! + 10
                DbRepository.saveVideoSource(videoSource!!)
                toast("评分+10，权重提高\u2764\uFE0F")
            }
        }
    }

    /**
     * Builds the pop once. If no parse results exist at that point, it lists every enabled parse
     * source as unparsed. A pick pins that source and replays the episode.
     */
    fun showParseSourcePop() {
        if (selParseSourcePop == null) {
            selParseSourcePop = SelParseSourcePop(getContext())
            if (parseSources.isEmpty()) {
                DbRepository.findEnabledParseSources()?.forEach {
                    parseSources.add(ParseSourcePopData(it.key!!, it.name!!, false, 0, ""))
                }
            }
            selParseSourcePop!!.setData(parseSources)
            selParseSourcePop!!.setItemClick { position ->
                // 使用选中的解析源重新解析
                videoDetail.parseSourceKey = parseSources[position].parseKey
                // A hand-picked parse source is pinned, and parseFallback forces parsing even
                // where the address is not on a video site.
                autoParse = false
                parseFallback = true
                launchScope {
                    playEpisode()
                }
            }
        }
        // Anchored at the parse-name label with no shadow background.
        PopupFactory.Builder(getContext())
            .hasShadowBg(false)
            .atView(mViewBinding.tvParseName)
            .asCustom(selParseSourcePop).show()
    }

    /**
     * Builds the pop once with the current id and name. Picking an entry replaces
     * videoDetail.doubanId and reloads the comments through loadDataAsync.
     */
    fun showSearchCommentPop() {
        if (searchCommentPop == null) {
            searchCommentPop = SearchCommentPop(getContext())
            val doubanId = videoDetail.doubanId
            if (doubanId != null) {
                searchCommentPop!!.doubanId = doubanId
            }
            searchCommentPop!!.videoName = videoDetail.name!!
            searchCommentPop!!.setItemClick { doubanId ->
                videoDetail.doubanId = doubanId.id
                loadDataAsync()
            }
        }
        PopupFactory.Builder(getContext()).asCustom(searchCommentPop).show()
    }

    /**
     * Stores the whole detail as JSON next to its display fields; removeCollect and
     * loadDetailState look the record up by name and source key.
     */
    fun saveCollect() {
        val dbCollect = DbCollect()
        dbCollect.name = videoDetail.name
        dbCollect.sourceKey = videoDetail.sourceKey
        dbCollect.pic = videoDetail.pic
        dbCollect.type = videoDetail.type
        dbCollect.area = videoDetail.area
        dbCollect.status = videoDetail.status
        dbCollect.jsonStr = toJson(videoDetail)
        dbCollect.note = ""
        DbRepository.putCollect(dbCollect)
    }

    /**
     * Does nothing when no collect matches this name and source key.
     */
    fun removeCollect() {
        val collect = DbRepository.findCollect(videoDetail.name, videoDetail.sourceKey)
        if (collect != null) {
            DbRepository.deleteCollect(collect)
        }
    }

    /**
     * Only changes the icon tint and label; the stored collect is handled by saveCollect and
     * removeCollect.
     */
    fun updateCollectState() {
        if (collected) {
            mViewBinding.ivCollect.tintDrawable(R.color.colorPrimary)
            mViewBinding.collectText.text = "已收藏"
            mViewBinding.collectText.setTextColor(colorOf(this, R.color.colorPrimary))
        } else {
            mViewBinding.ivCollect.tintDrawable(R.color.color_8a8a8a)
            mViewBinding.collectText.text = "收藏"
            mViewBinding.collectText.setTextColor(colorOf(this, R.color.font_gray_deep))
        }
    }

    /**
     * Sets collected when a collect exists for this name and source key, but never sets it false.
     * Unless the page came from search, swaps videoDetail for the history copy. Then derives
     * headers, player manager and parse pinning from the resulting detail and refreshes the header
     * texts.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadDetailState() {
        val collect = DbRepository.findCollect(videoDetail.name, videoDetail.sourceKey)
        if (collect != null) {
            collected = true
        }
        updateCollectState()
        if (!fromSearch) {
            val history: DbHistory? = DbRepository.findHistoryByName(videoDetail.name)
            if (history != null) {
                val jsonStr = history.jsonStr!!
                videoDetail = Gson().fromJson(jsonStr, VideoDetail::class.java)
            }
        }
        // The head JSON is parsed twice so that the two maps are separate objects.
        if (videoDetail.head.isNullOrEmpty()) {
            headers.clear()
            fallbackHeaders.clear()
        } else {
            headers = Gson().fromJson(videoDetail.head!!, Map::class.java) as MutableMap<String, String>
            fallbackHeaders = Gson().fromJson(videoDetail.head!!, Map::class.java) as MutableMap<String, String>
        }

        // Set on PlayerFactory globally, so it applies to players created afterwards until it is
        // changed again.
        if (videoDetail.playManagerCore == 0) {
            PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        } else {
            PlayerFactory.setPlayManager(com.shuyu.gsyvideoplayer.player.IjkPlayerManager::class.java)
        }
        // A stored parse key pins parsing to that source.
        if (!videoDetail.parseSourceKey.isNullOrEmpty()) {
            autoParse = false
        }
        checkDataReady()
    }

    /** 保存搜索结果到内存 */
    fun searchResultData(searchData: EmitSearchData) {
        // Bus subscriber registered in the companion init under the tag searchResultData. It
        // caches the results and forwards them to the search pop if one exists.
        LogUtils.e("普通事件-更新结果")
        this.searchData = searchData
        searchVideoPop?.applySearchData(searchData)
    }

    /** 保存搜索结果到内存 */
    fun searchResultDataSticky(searchData: EmitSearchData) {
        // Sticky variant of the same subscriber; onDestroy removes the sticky event.
        LogUtils.e("粘性事件-更新结果")
        this.searchData = searchData
        searchVideoPop?.applySearchData(searchData)
    }

    /**
     * Looks up the view under the videoFloat tag that showFloatWindow uses; null means no floating
     * window is showing.
     */
    fun getFloatingView(): View? = FloatWindow.getFloatView("videoFloat")

    fun isFloatingShowing(): Boolean = FloatWindow.getFloatView("videoFloat") != null

    /**
     * Casts the current player of detailPlayer, which is the fullscreen copy rather than the
     * inline view while window fullscreen is active.
     */
    fun getVideoPlayer(): MyCustomVideo = mViewBinding.detailPlayer.currentPlayer as MyCustomVideo

    companion object {
        // BusUtils' build plugin normally records the subscribers: record the two search-result ones here
        init {
            // Each tag is also the name of the method on this class, with EmitSearchData as its
            // parameter type; only the second one is sticky.
            for ((tag, sticky) in listOf("searchResultData" to false, "searchResultDataSticky" to true))
                ext.busSubscriber(tag, VideoDetailNewActivity::class.java, tag, EmitSearchData::class.java.name, sticky)
        }
    }
}
