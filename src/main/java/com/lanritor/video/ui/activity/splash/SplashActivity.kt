/*
 * Shows a full-screen splash that fetches a line of text from the hitokoto service, animates it,
 * and then moves to MainActivity. Both the success and error paths pass text to animateText. The
 * finally step adds an animation listener that waits one second and then clicks the skip view, so
 * the automatic jump and a manual tap both go through onClick. The canJump flag lets only the
 * first of those clicks start MainActivity and finish the splash.
 */
package com.lanritor.video.ui.activity.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import ext.startActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.LogUtils
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivitySplashBinding
import com.lanritor.video.ui.activity.MainActivity
import com.lanritor.video.ui.activity.base.MyBaseActivity
import http.HttpClient
import http.toStringCall
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ErrorLogUtil

class SplashActivity : MyBaseActivity(){
    private val mViewBinding : ActivitySplashBinding by viewBinding(ActivitySplashBinding::bind, R.id.cl_main)
    override fun getPageTitle(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {

    }

    override fun beforeSetContentView() {
        // 全屏，隐藏状态栏
        window.setFlags(
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
            android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun initViews() {
        hideBaseHead()
        // This activity is the click listener for llSkip, so both real taps and the performClick
        // call below arrive in onClick.
        ErrorLogUtil.setOnClickListeners(this, mViewBinding.llSkip)
        // 加载一言
        loadQuote()
    }

    override fun initListener() {


    }

    override fun createObserver() {

    }

    /**
     * Starts as true and is cleared on the first skip click. A user tap and the timed click can
     * both arrive, and every click after the first returns early.
     */
    private var canJump = true
    override fun onClick(v: View) {
        when (v){
            mViewBinding.llSkip -> {
                if (!canJump)return// 如果不能再跳转，直接返回
                canJump = false// 禁止跳转
                startActivity<MainActivity>()
                finish()
            }
        }
    }

    private fun loadQuote() {
        // The delayed click runs in lifecycleScope, so it is cancelled when the activity is
        // destroyed and cannot fire after finish.
        fun jumpAfterDelay() {
            lifecycleScope.launch {
                delay(1000L)
                mViewBinding.llSkip.performClick()  // 在UI线程模拟点击
            }
        }
        // The block's fetched text replaces the quote view. If it fails, errorBlock shows a fixed
        // fallback line. finallyBlock then attaches the listener to whichever text is animating.
        this.launchRequestWithCallbacks(
            block = {
                val body = HttpClient.get("https://v1.hitokoto.cn/?encode=text").toStringCall().await()
                LogUtils.e("一言" + body)
                mViewBinding.tvYiyan.animateText(body)
            },
            errorBlock = {
                // 异常处理
                mViewBinding.tvYiyan.animateText("不畏将来，不念过往。人间一趟，看见太阳")
            },
            finallyBlock = {
                // 文字动画结束后延时跳转
                mViewBinding.tvYiyan.setAnimationListener {
                    // Each time the listener fires, it starts a new one-second delayed click.
                    // canJump makes sure only one of those clicks navigates.
                    jumpAfterDelay()
                }
            }
        )
    }
}
