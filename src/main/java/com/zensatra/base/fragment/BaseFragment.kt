/*
 * Wraps each subclass layout in a shared frame that switches between the content, a loading screen
 * and an error screen, and turns lifecycle callbacks into overridable hooks. onCreateView inflates
 * the frame and the subclass layout. onViewCreated adds that layout to base_main, runs the init
 * hooks in a fixed order and shows either loading or content. The loading and error screens are
 * inflated from ViewStubs on first show. Each show method records mLoadState, which onResume reads
 * to resume the matching animation, and mNeedLoad makes the first onResume after each view
 * creation run the load hooks.
 */
package com.zensatra.base.fragment

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import base.R
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.BusUtils
import com.zensatra.base.state.EBaseViewStatus as LoadState

abstract class BaseFragment : Fragment(), View.OnClickListener {
    /**
     * Assigned in onAttach, so reading it or hostContext before attach throws, because it is
     * lateinit.
     */
    lateinit var mContext: Context

    /**
     * The frame inflated from fragment_base and returned as the fragment's view; only this class
     * can set it.
     */
    var baseView: View? = null
        private set
    /**
     * The subclass layout from getLayoutId, held until onViewCreated adds it to base_main.
     */
    private var mContentView: View? = null
    private var mLoadingView: View? = null
    private var errorView: View? = null

    /**
     * Null until their screen is first shown, and cleared in onDestroyView together with the views
     * that hold them.
     */
    private var mLoadingAnimation: LottieAnimationView? = null
    private var mErrorAnimation: LottieAnimationView? = null

    /**
     * Assigned in onCreateView; the three text views below are assigned only on the first
     * showError, so reading them earlier throws.
     */
    lateinit var base_main: LinearLayout
    lateinit var vs_loading: ViewStub
    lateinit var vs_error: ViewStub

    lateinit var tv_reload: TextView
    lateinit var tv_error: TextView
    lateinit var tv_error_hint: TextView


    abstract fun getLayoutId(): Int

    /**
     * True from onCreateView until the first onResume has run the load hooks.
     */
    private var mNeedLoad = true

    var isNeedLoad: Boolean
        get() = mNeedLoad
        private set(need) {
            mNeedLoad = need
        }


    /**
     * Starts as SUCCESS and is overwritten by each of the three show methods.
     */
    private var mLoadState: LoadState = LoadState.SUCCESS

    open val loadState: LoadState
        get() = mLoadState

    /**
     * Delegates to getShouldShowLoading, so a subclass may override either one; with both defaults
     * onViewCreated shows content.
     */
    open fun shouldShowLoading(): Boolean = getShouldShowLoading()
    open fun getShouldShowLoading(): Boolean = false

    val hostContext: Context get() = mContext
    fun hostContext(): Context = mContext

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 注册到工具类，在 onDestroy 中注销
        BusUtils.register(this)
        // Resetting here means a view recreated for the same instance loads again on its next
        // resume.
        isNeedLoad = true
        baseView = inflater.inflate(R.layout.fragment_base, container, false)

        base_main = baseView!!.findViewById(R.id.base_main)
        vs_loading = baseView!!.findViewById(R.id.vs_loading)
        vs_error = baseView!!.findViewById(R.id.vs_error)

        // Inflated with attachToRoot false, so it is not yet in any parent; onViewCreated adds it
        // to base_main.
        mContentView = inflater.inflate(getLayoutId(), container, false)

        return baseView
    }


    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        isNeedLoad = true
        // These views came from stubs in the destroyed view, so dropping them makes the next show
        // inflate from the new view's stubs.
        mLoadingView = null
        errorView = null
        mLoadingAnimation = null
        mErrorAnimation = null
        releaseResources()
    }

    override fun onPause() {
        super.onPause()
        mLoadingAnimation?.pauseAnimation()
        mErrorAnimation?.pauseAnimation()
        onInvisible()
    }

    override fun onResume() {
        super.onResume()
        // Only the animation of the screen currently shown is resumed; onPause paused both.
        if (loadState == LoadState.LOADING) {
            mLoadingAnimation?.resumeAnimation()
        }
        if (loadState == LoadState.ERROR) {
            mErrorAnimation?.resumeAnimation()
        }

        // On the first resume, loadData, lazyLoad and onLazyLoad run in that order and the flag
        // turns false, so a resume after onPause calls onVisible instead.
        if (isNeedLoad) {
            loadData(); lazyLoad(); onLazyLoad()
            isNeedLoad = false
        } else onVisible() // the first resume loads; onVisible is for the returns after it
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        base_main.addView(mContentView)

        // Views and arguments are set up before the screen is chosen, and data hooks run last, so
        // a fetch there may switch to content or error.
        initView(); initViews()
        initArguments(); initParams()
        if (shouldShowLoading()) {
            showLoading()
        } else {
            showContent()
        }
        initListener()
        initData(); fetchData()
    }


    /**
     * 初始化控件
     */
    open fun initView() {}
    open fun initViews() {}

    /**
     * 初始化arguments
     */
    open fun initArguments() {}
    open fun initParams() {}

    /**
     * 初始化监听
     */
    open fun initListener() {}

    /**
     * 初始化数据
     */
    open fun initData() {}

    /** 关闭加载对话框 */
    abstract fun dismissLoading()

    /**
     * 获取数据
     */
    open fun loadData() {}
    open fun lazyLoad() {}
    open fun onLazyLoad() {}

    /** 页面可见 / 不可见 / 视图销毁时 */
    open fun onVisible() {}
    open fun onInvisible() {}
    open fun releaseResources() {}

    /**
     * 加载数据
     */
    open fun fetchData() {}

    /**
     * 显示加载对话框
     */
    abstract fun showLoadingDialog(loadMsg: String = "加载中")

    /**
     * 重新加载
     */
    open fun reload() {
        // The error screen's retry button calls this, so overriding it changes what retry does.
        fetchData()
    }

    /**
     * 显示错误状态
     */
    open fun showError(errorMsg: String?) {
        // A ViewStub can be inflated only once, so later calls reuse the views found here.
        if (errorView == null) {
            errorView = vs_error.inflate()
            tv_error = errorView!!.findViewById(R.id.tv_error)
            tv_error_hint = errorView!!.findViewById(R.id.tv_error_hint)
            tv_reload = errorView!!.findViewById(R.id.tv_reload)
            mErrorAnimation = errorView?.findViewById(R.id.lottie_error)
            mErrorAnimation!!.setAnimation("halloween_smoothymon.json")
            mErrorAnimation!!.repeatCount = ValueAnimator.INFINITE
            tv_reload.setOnClickListener { reload() }
        }
        base_main.visibility = View.GONE
        mLoadingView?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
        // A null or empty message keeps whatever text the error views already show.
        if (!TextUtils.isEmpty(errorMsg)) {
            tv_error.text = errorMsg
            tv_error_hint.text = errorMsg
        }
        mErrorAnimation?.playAnimation()
        mLoadingAnimation?.pauseAnimation()
        mLoadState = LoadState.ERROR
    }

    /**
     * 显示加载
     */
    open fun showLoading() {
        if (mLoadingView == null) {
            mLoadingView = vs_loading.inflate()
            mLoadingAnimation = mLoadingView?.findViewById(R.id.lottie_loading)
            mLoadingAnimation!!.setAnimation("whale.zip")
            mLoadingAnimation!!.repeatCount = ValueAnimator.INFINITE
        }
        // Only one of content, loading and error stays visible; a screen never inflated is skipped
        // by the safe calls.
        base_main.visibility = View.GONE
        mLoadingView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        mLoadingAnimation!!.playAnimation()
        mErrorAnimation?.pauseAnimation()
        mLoadState = LoadState.LOADING
    }

    /**
     * 显示内容
     */
    open fun showContent() {
        base_main.visibility = View.VISIBLE
        mLoadingView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        mLoadingAnimation?.pauseAnimation()
        mErrorAnimation?.pauseAnimation()
        mLoadState = LoadState.SUCCESS
    }

}
