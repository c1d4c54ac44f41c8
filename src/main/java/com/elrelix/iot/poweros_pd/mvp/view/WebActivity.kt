/*
 * Loads one web page into an AgentWeb-managed WebView inside webLinear. The address comes from
 * ARouter injection: first the "url" extra, and failing that the "url" entry of the "bundle"
 * extra. After creation, zoom and viewport settings are applied. Key presses go to AgentWeb before
 * default handling, and back steps through page history before finishing. On destroy, disk and web
 * caches are cleared and the WebView lifecycle ends before the activity's own teardown.
 */
package com.elrelix.iot.poweros_pd.mvp.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elrelix.iot.poweros_pd.base.BaseActivity
import com.elrelix.iot.poweros_pd.databinding.ActivityWebBinding
import com.just.library.AgentWeb
import com.just.library.AgentWebConfig

class WebActivity : BaseActivity() {

    private lateinit var bingding: ActivityWebBinding
    var agentWeb: AgentWeb? = null

    var webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // URLs containing "bugly" are opened in an external app through ACTION_VIEW instead.
            // Returning true keeps this WebView from loading them as well.
            if (url.contains("bugly")) {
                val uri = Uri.parse(url)
                val broswerIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(broswerIntent)
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = super.shouldOverrideUrlLoading(view, request)
    }

    @Autowired
    @JvmField
    var url: String? = null

    @Autowired
    @JvmField
    var bundle: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before url or bundle are read, since it fills both from the launching intent.
        ARouter.getInstance().inject(this)
        bingding = ActivityWebBinding.inflate(layoutInflater)
        setContentViews(bingding.root)
        // A blank or absent url falls back to the bundle's "url" string. If that is also absent,
        // go() receives null.
        if (url.isNullOrBlank()) {
            url = bundle?.getString("url")
        }
        Log.d(TAG, "url=${url}")


        agentWeb = AgentWeb.with(this)
            .setAgentWebParent(bingding.webLinear, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .defaultProgressBarColor()
            .setWebViewClient(webViewClient)
            .createAgentWeb()
            .ready()
            .go(url)

        // Must follow createAgentWeb, because setCanZoom dereferences agentWeb with !!.
        setCanZoom()
    }

    var webSettings: WebSettings? = null

    fun setCanZoom() {
        // The settings object is kept in webSettings, so the following calls act on the WebView
        // that AgentWeb created.
        webSettings = agentWeb!!.webCreator.get().settings
        //以垂直方式显示引用滚动条的滚动条
        agentWeb!!.webCreator.get().setVerticalScrollbarOverlay(true)
        //支持Viewport
        webSettings?.useWideViewPort = true
        //设置将页面保持在Overview模式下
        webSettings?.loadWithOverviewMode = true
        //设置为支持缩放
        webSettings?.builtInZoomControls = true
        webSettings?.setSupportZoom(true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // AgentWeb gets the first chance to consume the key. Only when it returns false does the
        // default activity handling run.
        return (agentWeb!!.handleKeyEvent(keyCode, event)
                || super.onKeyDown(keyCode, event))
    }

    /**
     * Caches are cleared and the WebView lifecycle is destroyed while agentWeb is still valid,
     * before super.onDestroy().
     */
    override fun onDestroy() {
        AgentWebConfig.clearDiskCache(this)
        agentWeb!!.clearWebCache()
        agentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }

    /**
     * Handles BaseActivity's back action. It goes back one page when the WebView has history, and
     * finishes the activity only when there is none.
     */
    override fun onBack(v: View) {
        if (agentWeb!!.webCreator.get().canGoBack()) {
            agentWeb!!.webCreator.get().goBack()
        } else {
            finish()
        }
    }

}
