/*
 * Wraps a Tencent X5 WebView, bound to an AppCompatActivity, that loads a page and records the URL
 * of each request except .js and .css files. When the page finishes, it reads the page HTML
 * through JavaScript and hands the HTML and a copy of the recorded URLs to callbacks. A 5-second
 * timer can end the run early. Calls that set headers or the user agent return this for chaining
 * and must come before a load, and every completion path destroys the view.
 */
package com.lanritor.video.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import bridge.JsBridge
import com.blankj.utilcode.util.LogUtils
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.video.parse.UrlMatcher
import app.platform.UserAgentType
import douban.fetch.UserAgents
import java.util.concurrent.CopyOnWriteArrayList


/**
 * mWebView and scope are only assigned in init, and destoryWebView destroys one and cancels the
 * other, so an instance is not rebuilt after a run ends.
 */
@Keep
@SuppressLint("SetJavaScriptEnabled")
class SnifferWebView(context: Context) {

    /**
     * Both fields are set in init only when the context is an activity; for any other Context,
     * init throws before they are set.
     */
    lateinit var mContext: Context
    lateinit var scope: CoroutineScope

    lateinit var mWebView: WebView
    /**
     * Set true on the first onPageFinished and never reset. It keeps later finishes from starting
     * a second HTML read, and it makes main-frame errors after that point be ignored.
     */
    var loadSuccess = false
    /**
     * Sent only with the top-level loadUrl; addHeaders replaces the whole map rather than merging
     * into it.
     */
    var webViewHeaders: Map<String, String> = HashMap()
    fun addHeaders(addWebViewHeaders: Map<String, String>): SnifferWebView {
        this.webViewHeaders = addWebViewHeaders
        return this
    }

    /**
     * An activity is required because its lifecycle destroys the view and cancels scope on
     * ON_DESTROY.
     */
    init {
        if (context is AppCompatActivity) {
            mContext = context
            mWebView = createWebView()
            scope = MainScope()
            context.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    destoryWebView()
                }
            })
        } else {
            throw Throwable("请传入activity")
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun createWebView(): WebView {
        // Image loading is off in both settings, while JS stays on because onPageFinished reads
        // the HTML through evaluateJavascript.
        var webView = WebView(mContext)
        webView.settings.javaScriptEnabled = true //支持JS
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.settings.blockNetworkImage = true //阻止网络图片
        webView.settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView.settings.loadsImagesAutomatically = false
        webView.settings.mediaPlaybackRequiresUserGesture = true
        var cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // Exposes a JsBridge to page scripts under the name java_obj.
        webView.addJavascriptInterface(JsBridge(), "java_obj")
        return webView
    }

    /**
     * Cancelling scope also stops any pending timeout or HTML-read coroutine launched in it.
     */
    fun destoryWebView() {
        this.mWebView.stopLoading()
        this.mWebView.destroy()
        scope.cancel()
    }




    /**
     * 加载html
     */
    fun loadUrlOptions(
        url: String,
        isSniff: Boolean = true,
        beforeInjectJs: String?,
        afterInjectJs: String?,
        htmlCallback: ((Boolean, html: String, ) -> Unit)?,
        sniffCallback: ((Boolean, sniffedUrls: List<String>,) -> Unit)?
    ) {
        // A copy-on-write list lets the request hooks append while the coroutines read or copy it.
        var sniffedUrls = CopyOnWriteArrayList<String>()
        //5秒超时判断
        scope.launch {
            // After 5 seconds, if any URL has been recorded, results are delivered at once with
            // empty HTML, even if the page has not finished. For example, a page still loading
            // with 3 recorded URLs yields (true, "") and (true, those 3).
            delay(1000 * 5)
            if (sniffedUrls.isNotEmpty()) {
                destoryWebView();
                htmlCallback?.invoke(true, "")
                sniffCallback?.invoke(true, sniffedUrls)
                return@launch
            }
            // A page that finished without recorded URLs skips this branch, leaving the
            // onPageFinished coroutine to deliver the result; an unfinished page with none is
            // still reported with success true.
            if(!loadSuccess) {
                LogUtils.e("加载超时!!!")
                destoryWebView()
                htmlCallback?.invoke(true, "")
                sniffCallback?.invoke(true, sniffedUrls)
            }
        }
        mWebView.webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String?) {
                super.onLoadResource(view, url)
            }

            /** 注入js函数监听 */
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The script is evaluated at page start with a javascript: prefix, and onJsResult
                // discards its result.
                beforeInjectJs?.let {
                    view.evaluateJavascript("javascript:${it}") { onJsResult(it) }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }

            private fun onJsResult(it: String) {
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures are reported, and only before loadSuccess, so errors
                // from subresources, or errors arriving after the finish, never reach the
                // callbacks.
                if(request.isForMainFrame){
                    if(loadSuccess){
                        return
                    }
                    LogUtils.e("加载出错!!!")
                    htmlCallback?.invoke(false,  "")
                    sniffCallback?.invoke(false, sniffedUrls)
                }
            }

            // Each URL that does not end in .js or .css is appended, duplicates included, and the
            // request proceeds unchanged. For example, app.js?v=2 does not end in .js, so it is
            // recorded.
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest,
                bundle: Bundle?
            ): WebResourceResponse? {
                if (request.url.toString().endsWith(".js") || request.url.toString().endsWith(".css")) {
                    return super.shouldInterceptRequest(view, request.url.toString())
                } else {
                    sniffedUrls.add(request.url.toString())
                    return super.shouldInterceptRequest(view, request.url.toString())
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest
            ): WebResourceResponse? {
                // Same filter as the three-argument override, plus a log of each request URL.
                LogUtils.e("shouldInterceptRequest=${request.url}")
                if (request.url.toString().endsWith(".js") || request.url.toString().endsWith(".css")) {
                    return super.shouldInterceptRequest(view, request.url.toString())
                } else {
                    sniffedUrls.add(request.url.toString())
                    return super.shouldInterceptRequest(view, request.url.toString())
                }
            }

            // The first finish sets loadSuccess and waits 1 s. When sniffing and no recorded URL
            // matches UrlMatcher yet, it waits 1 s more, so the HTML is read 1 or 2 s after the
            // finish.
            override fun onPageFinished(v: WebView, u: String?) {
                if (loadSuccess) {
                    return
                }
                loadSuccess = true
                LogUtils.e("加载完成!!!,$u")
                scope.launch {
                    LogUtils.e("延迟1秒")
                    delay(1000)
                    if (isSniff) {
                        // lastOrNull with a predicate returns null only when no recorded URL
                        // matches.
                        if (sniffedUrls.lastOrNull { UrlMatcher.matches(it) } == null) {
                            LogUtils.e("如果加载太快的话就再延迟1秒")
                            delay(1000)
                        }
                    }
                    // The recorded URLs are copied into an ArrayList, so URLs added after this
                    // point do not appear in the callback's list.
                    v.evaluateJavascript("document.documentElement.outerHTML") {
                        onHtmlReceived(htmlCallback, this@SnifferWebView, sniffCallback, ArrayList(sniffedUrls), it)
                    }
                }
            }
        }
        // The 5-second timer was launched before this call, so connection time counts toward it.
        mWebView.loadUrl(url, webViewHeaders)
    }


    /**
     * 加载到页面html回调
     */
    fun loadForResultHtml(
        url: String,
        beforeInjectJs: String?,
        afterInjectJs: String?,
        callback: ((Boolean, html: String,) -> Unit)
    ) {
        // HTML-only variant: isSniff false skips the extra 1-second wait, and the null
        // sniffCallback means URLs are still recorded but never delivered.
        loadUrlOptions(
            isSniff = false,
            beforeInjectJs = beforeInjectJs,
            afterInjectJs = afterInjectJs,
            url =url,
            htmlCallback =callback,
            sniffCallback = null,
        )
    }

    /**
     * html回调、嗅探完成回调
     */
    private fun onHtmlReceived(
        htmlCallback: ((Boolean, html: String ) -> Unit)?,
        view: SnifferWebView,
        sniffCallback: ((Boolean, sniffedUrls: List<String>,) -> Unit)?,
        sniffedUrls: ArrayList<String>,
        it: String?
    ) {
        // The HTML callback runs before the view is destroyed and the sniff callback runs after;
        // it!! requires a non-null JavaScript result.
        htmlCallback?.invoke(true, it!!)
        view.destoryWebView()
        sniffCallback?.invoke(true, sniffedUrls)
    }


    fun loadForResultAllSource(
        url: String,
        isSniff: Boolean = true,
        resultCallback: ((Boolean, List<String>) -> Unit)
    ) {
        // Sniff-only variant: with no HTML callback, completion arrives only as the success flag
        // and the URL list.
        loadUrlOptions(
            url =url,
            beforeInjectJs = null,
            afterInjectJs = null,
            htmlCallback = null,
            sniffCallback =resultCallback,
            isSniff =isSniff
        )
    }





    /**
     * 模拟用户代理
     */
    fun setUserAgent(useragentType: Int): SnifferWebView {
        // Code 1 selects the PC agent and code 2 the Android agent; any other value falls back to
        // the PC agent.
        when (useragentType) {
            1 -> mWebView.settings.setUserAgent(UserAgents.pcUserAgent())
            2 -> mWebView.settings.setUserAgent(UserAgents.androidUserAgent())
            else -> mWebView.settings.setUserAgent(UserAgents.pcUserAgent())
        }
        return this
    }

    fun setUserAgent(ua: UserAgentType): SnifferWebView {
        // IOS also maps to the Android agent string; any other enum value leaves the current agent
        // unchanged.
        when (ua) {
            UserAgentType.PC -> mWebView.settings.setUserAgent(UserAgents.pcUserAgent())
            UserAgentType.IOS -> mWebView.settings.setUserAgent(UserAgents.androidUserAgent())
            UserAgentType.Android -> mWebView.settings.setUserAgent(UserAgents.androidUserAgent())
            else -> {
            }
        }
        return this
    }


}
