/*
 * Shows the page given by the "url" extra in a WebView, drives a progress bar from load progress,
 * and steps back through the page history before leaving the screen.
 */
package com.lanritor.video.ui.activity.common

import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import com.lanritor.video.R
import com.lanritor.video.databinding.ActivityWebBinding
import com.lanritor.video.ui.activity.base.MyBaseActivity
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import ext.visible

/**
 * 网页: 打开 extra "url" 的页面
 */
class WebActivity : MyBaseActivity() {

    /**
     * The binding is taken from the view with id root in activity_web.
     */
    private val mViewBinding by viewBinding(ActivityWebBinding::bind, R.id.root)
    var url = ""

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initExtras(extras: Bundle?) {
        // A missing extras bundle or key leaves url empty; it is never null.
        url = extras?.getString("url").orEmpty()
    }

    override fun initView() {
        mViewBinding.webView.webViewClient = WebViewClient()
        mViewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                mViewBinding.pbProgress.progress = progress
                // The flag passed is true while loading and becomes false once progress reaches
                // 100.
                mViewBinding.pbProgress.visible(progress < 100)
            }
        }
        // loadUrl runs after both clients are set, so progress callbacks apply from the first
        // page.
        mViewBinding.webView.loadUrl(url)
    }

    override fun onClick(v: View) {
    }

    override fun onBackPressed() {
        // Back first walks the WebView history; the activity closes only when there is no earlier
        // page.
        if (mViewBinding.webView.canGoBack()) mViewBinding.webView.goBack() else super.onBackPressed()
    }
}
