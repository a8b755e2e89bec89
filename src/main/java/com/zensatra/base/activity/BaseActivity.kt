/*
 * Wraps every page in a shared frame made of a title bar with back and right buttons, a content
 * container, and loading and error screens that are inflated lazily. onCreate sets the base layout
 * and passes any intent extras to four hooks. It then binds the frame views, and setContentLayout
 * inflates the subclass layout into base_main and runs a fixed chain of hooks that do nothing by
 * default. The three show methods switch which area is visible, pause or resume the matching
 * Lottie animation and record viewStatus, which onResume reads. The page registers with BusUtils
 * in onCreate and unregisters in onDestroy.
 */
package com.zensatra.base.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import util.ErrorLogUtil

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.BusUtils

import com.zensatra.base.state.EBaseViewStatus as BaseViewStatus
import statusbar.StatusBarHelper

import base.R

/**
 * 描述：所有Activity页面的基类
 */
abstract class BaseActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * These frame views are assigned only in bindBaseViews, so reading them before onCreate
     * reaches that call throws UninitializedPropertyAccessException.
     */
    lateinit var ll_base_right: LinearLayout
    lateinit var iv_base_right: ImageView
    lateinit var tv_base_right: TextView
    lateinit var base_main: LinearLayout
    lateinit var rl_base_back: RelativeLayout
    lateinit var base_head: RelativeLayout
    lateinit var tv_base_title: TextView
    lateinit var vs_loading: ViewStub
    lateinit var vs_error: ViewStub
    /**
     * Null until the first showLoadingView or showErrorView inflates its stub, or until
     * setLoadingView or setErrorView assigns a view; the show methods treat null as not yet
     * created.
     */
    private var loadingView: View? = null
    private var errorView: View? = null
    private var loadingAnimationView: LottieAnimationView? = null
    private var errorAnimationView: LottieAnimationView? = null
    /**
     * Assigned only when the error stub is inflated, which is why setErrorMessage checks
     * isInitialized before using them.
     */
    lateinit var tv_error: TextView
    lateinit var tv_error_hint: TextView
    lateinit var tv_reload: TextView
    /**
     * Only the three show methods write this value, and it starts as SUCCESS; onResume uses it to
     * decide which animation to restart.
     */
    var viewStatus = BaseViewStatus.SUCCESS
        private set
    lateinit var mContext: Context
    /**
     * appContext, getContext and getActivityContext all return the activity itself, not the
     * application context.
     */
    val appContext: Context get() = this
    fun getContext(): Context = this
    fun getActivityContext(): Context = this
    /** 标题栏背景色（主题色） */
    open fun setHeadBgColor(color: Int) { base_head.setBackgroundColor(color) }
    /** 标题栏右侧文字按钮 */
    fun addRightButton(text: String, action: () -> Unit) = setRightButton(text) { action() }

    /**
     * 关闭当前页面
     */
    open fun closeActivity() {
        // The back key, the back arrow and closePage all route here, so this call runs before
        // finish on each of those close paths.
        ErrorLogUtil.onActivityFinish(this)
        finish()
    }

    fun closePage() = closeActivity()

    /**
     * 设置标题栏右边按钮
     * @param buttonText 按钮文本
     * @param listener 按钮点击事件监听器
     */
    open fun setRightButton(buttonText: String?, listener: View.OnClickListener?) {
        // bindBaseViews left the container INVISIBLE and the text GONE, so both are made visible
        // here; the image stays GONE. The listener handles taps on the text, while a tap on the
        // rest of the container goes to onRightClick.
        ll_base_right.visibility = View.VISIBLE
        tv_base_right.visibility = View.VISIBLE
        tv_base_right.text = buttonText
        tv_base_right.setOnClickListener(listener)
    }

    /**
     * 显示成功页面
     * 显示内容区域，隐藏加载和错误页面
     */
    open fun showSuccessView() {
        // Safe calls are needed because either stub may never have been inflated.
        base_main.visibility = View.VISIBLE
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        loadingAnimationView?.pauseAnimation()
        errorAnimationView?.pauseAnimation()
        viewStatus = BaseViewStatus.SUCCESS
    }

    /**
     * 显示加载页面
     * 包括初始化加载动画等
     */
    open fun showLoadingView() {
        // A ViewStub can be inflated only once, so the null check stops a second inflate. If a
        // custom view was set, inflation is skipped, loadingAnimationView stays null and the
        // animation calls below do nothing.
        if (loadingView == null) {
            loadingView = vs_loading.inflate()
            loadingAnimationView = loadingView?.findViewById(R.id.lottie_loading)
            loadingAnimationView!!.setAnimation("whale.zip")
            loadingAnimationView!!.repeatCount = LottieDrawable.INFINITE
            loadingAnimationView!!.playAnimation()

        }
        // The content is hidden while loading, and the error animation is paused so only one
        // animation runs at a time.
        base_main.visibility = View.GONE
        loadingView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        errorAnimationView?.pauseAnimation()
        loadingAnimationView?.resumeAnimation()
        viewStatus = BaseViewStatus.LOADING
    }

    /**
     * 显示错误页面
     */
    open fun showErrorView(error:String?) {
        // Inflates the error stub once and wires tv_reload to onReload at that point; later calls
        // only switch visibility.
        if (errorView == null) {
            errorView = vs_error.inflate()
            tv_error = errorView!!.findViewById(R.id.tv_error)
            tv_error_hint = errorView!!.findViewById(R.id.tv_error_hint)
            tv_reload = errorView!!.findViewById(R.id.tv_reload)
            errorAnimationView = errorView?.findViewById(R.id.lottie_error)
            errorAnimationView!!.setAnimation("halloween_smoothymon.json")
            errorAnimationView!!.repeatCount = LottieDrawable.INFINITE
            errorAnimationView!!.playAnimation()
            tv_reload.setOnClickListener {
                onReload()
            }
        }
        base_main.visibility = View.GONE
        loadingView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        // A null or empty message keeps the current text. For example, updateViewStatus(ERROR)
        // passes "", which leaves the previous text or the layout default in place. Both the title
        // and the hint get the same string.
        if(!TextUtils.isEmpty(error)){
            tv_error.text = error
            tv_error_hint.text = error
        }
        loadingAnimationView?.pauseAnimation()
        errorAnimationView?.resumeAnimation()
        viewStatus = BaseViewStatus.ERROR
    }

    /**
     * 当前的View状态
     */
    open fun getCurrentViewStatus(): BaseViewStatus {
        return viewStatus
    }

    /**
     * 根据状态切换页面
     */
    open fun updateViewStatus(viewStatus: BaseViewStatus?){
        // A null status falls to the else branch, just as SUCCESS does, and shows the content.
        when(viewStatus){
            BaseViewStatus.LOADING -> showLoadingView()
            BaseViewStatus.ERROR -> showErrorView("")
            else ->showSuccessView()
        }
    }

    /**
     * 显示加载对话框
     */
    abstract fun showLoading(content: String = "加载中")

    /**
     * 重新请求处理逻辑
     */
    open fun onReload() {
        // By default this only calls loadData again; it does not switch to the loading view first.
        loadData()
    }

    /**
     * 处理标题栏右键点击事件的方法
     */
    open fun onRightClick(){

    }

    /**
     * 加载页面成功的时候的内容布局
     *
     * @param layoutId  内容布局的Id
     */
    open fun setContentLayout(layoutId: Int,baseTitle: String?, isShowLoading: Boolean) {
        setBaseTitle(baseTitle)
        // Inflated with attachToRoot false so base_main supplies the layout params, then attached
        // by addView.
        val contentView: View = LayoutInflater.from(this).inflate(layoutId,base_main,false)
        base_main.addView(contentView)
        // 控件初始化
        initObserver(); inflateBinding(); createObserver(); initObservers(); initViewModel()
        initListener(); initListeners()
        initView(); initViews(); setupViews()
        initData(); loadData(); setupContent(); initMainNetData(); onStartLoad(); onInitComplete()
        // The flag comes from shouldShowLoading, which returns false by default, so the content is
        // shown.
        if (isShowLoading){
            showLoadingView()
        }else{
            showSuccessView()
        }
    }

    /**
     * 子类可覆盖的方法，用于在设置内容视图之前执行操作
     */
    open fun beforeSetContentView() {}

    /**
     * 子类可覆盖的方法，用于在onCreate方法中最早执行的操作
     */
    open fun beforeOnCreate() {}

    /**
     * 设置错误信息显示文本的函数
     * @param errorMessage 错误信息的字符串。
     */
    open fun setErrorMessage(errorMessage: String?) {
        // If the error view was never inflated, this method does nothing.
        if (::tv_error.isInitialized) tv_error.setText(errorMessage)
        if (::tv_error_hint.isInitialized) tv_error_hint.setText(errorMessage)
    }

     /**
     * 抽象方法，获取当前页面的布局ID
     */
    open fun getLayoutId(): Int = getLayoutID()
    /**
     * The default layout ID is 0, so a subclass must override getLayoutId or getLayoutID, or
     * setContentLayout will try to inflate resource 0.
     */
    open fun getLayoutID(): Int = 0

     /**
     * 抽象方法，获取当前页面的标题
     */
    open fun getPageTitle(): String? = getTitleText()
    /**
     * The title is looked up along the chain getPageTitle, getTitleText, getScreenTitle,
     * getChildTitle, which ends in ""; overriding any link in the chain supplies the title.
     */
    open fun getTitleText(): String? = getScreenTitle()
    open fun getScreenTitle(): String? = getChildTitle()
    open fun getChildTitle(): String? = ""

    /**
     * 抽象方法，初始化View，子类必须实现该方法
     */
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}

    /**
     * 抽象方法，绑定事件监听器，子类必须实现该方法
     */
    open fun initListener() {}
    open fun initListeners() {}

    /**
     * 抽象方法，加载数据，子类必须实现该方法
     */
    open fun loadData() {}
    /**
     * These run after loadData, in the order listed, inside setContentLayout.
     */
    open fun setupContent() {}
    open fun initMainNetData() {}
    open fun onStartLoad() {}
    open fun onInitComplete() {}

    open fun initObserver() {}
    open fun inflateBinding() {}
    open fun createObserver() {}
    open fun initObservers() {}
    open fun initViewModel() {}

    open fun initData() {}

    /** 关闭加载对话框 */
    abstract fun dismissLoading()

    /**
     * 处理从Intent中获取的额外数据
     *
     * @param extras 从Intent中获取的Bundle对象
     */
    open fun readIntentExtras(extras: Bundle?) {}
    /**
     * All four extras hooks receive the same Bundle, in order, and are called only when the intent
     * has extras.
     */
    open fun handleExtras(extras: Bundle?) {}
    open fun initParams(extras: Bundle?) {}
    open fun initExtras(extras: Bundle?) {}

    /**
     * 在创建活动时调用，用于初始化活动的基础设置和布局
     * @param savedInstanceState 如果活动之前被销毁，这个参数包含了之前的活动状态；否则为null
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so no window or views exist yet.
        beforeOnCreate()
        super.onCreate(savedInstanceState)
        mContext = this
        beforeSetContentView()
        // The base layout must be set before bindBaseViews can find views. The extras hooks run
        // before that binding, so they must not touch the frame views.
        setContentView(R.layout.activity_base)
        BusUtils.register(this)
        // 处理从Intent中获取的额外数据
        val extras = intent.extras
        extras?.let { readIntentExtras(it); handleExtras(it); initParams(it); initExtras(it) }
        bindBaseViews()
        setContentLayout(getLayoutId(),getPageTitle(),shouldShowLoading())
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consuming the back key here sends it through closeActivity, so any override of
        // closeActivity also covers the hardware back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Paused while the page is in the background; onResume restarts only the animation for the
        // current state.
        loadingAnimationView?.pauseAnimation()
        errorAnimationView?.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        // For example, a page paused in LOADING resumes only the loading animation, and the error
        // animation stays paused.
        if (getCurrentViewStatus() == BaseViewStatus.LOADING) {
            loadingAnimationView?.resumeAnimation()
        }
        if (getCurrentViewStatus() == BaseViewStatus.ERROR){
            errorAnimationView?.resumeAnimation()
        }
    }

    /**
     * 绑定Activity的基本控件
     */
    fun bindBaseViews() {
        // 设置状态栏颜色
        if (usesStatusBar()){
            // Applied before the views are bound, and only when usesStatusBar returns true.
            StatusBarHelper.setColor(this, getColor(R.color.status_bar_color),0)
        }
        ll_base_right = findViewById(R.id.ll_base_right)
        iv_base_right = findViewById(R.id.iv_base_right)
        tv_base_right = findViewById(R.id.tv_base_right)
        base_main = findViewById(R.id.base_main)
        rl_base_back = findViewById(R.id.rl_base_back)
        base_head = findViewById(R.id.base_head)
        tv_base_title = findViewById(R.id.tv_base_title)
        vs_loading = findViewById(R.id.vs_loading)
        vs_error = findViewById(R.id.vs_error)

        // INVISIBLE, unlike GONE, keeps the right container's space in the title bar while hidden.
        ll_base_right.visibility = View.INVISIBLE
        iv_base_right.visibility = View.GONE
        tv_base_right.visibility = View.GONE
        base_main.visibility = View.VISIBLE

        rl_base_back.setOnClickListener {
            closeActivity()
        }
        ll_base_right.setOnClickListener{
            onRightClick()
        }
    }

    /**
     * 设置初始化加载页面的状态，默认不开启loading，如需开启，请子类实现该方法
     * @return 是否需要初始化加载页面的状态，默认为 false，不开启 loading；子类可以根据需要重写该方法返回 true 以开启 loading
     */
    open fun shouldShowLoading(): Boolean {
        // Subclasses return true to show the loading screen at start-up instead of the content.
        return false
    }

    /**
     * 设置初始化是否需要设置状态栏颜色，默认开启，如需关闭，请子类重写该方法
     * @return 是否需要设置状态栏颜色，默认为 true；子类可以根据需要重写该方法返回 false 以关闭
     */
    open fun usesStatusBar(): Boolean {
        return true
    }

    open fun hideBaseHead() {
        base_head.visibility = View.GONE
    }

    open fun setBaseTitle(baseTitle: String?) {
        tv_base_title.text = baseTitle
    }

     /**
     * 设置自定义的 ErrorView
     *
     * @param errorView 自定义的 ErrorView
     */
    fun setErrorView(errorView: View?) {
        // A non-null view set here makes showErrorView skip inflating the stub, so the reload
        // listener and the animation are never set up. The view is not added to the layout by this
        // method.
        this.errorView = errorView
    }

    /**
     * 设置自定义的 LoadingView
     *
     * @param loadingView 自定义的 LoadingView
     */
    fun setLoadingView(loadingView: View?) {
        // A non-null view set here makes showLoadingView skip inflating the stub and its animation
        // setup. The view is not added to the layout by this method.
        this.loadingView = loadingView
    }
}
