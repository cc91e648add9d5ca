/*
 * Shows a web page in a WebView inside an activity started through startActivityByUrl, which
 * passes the URL and title as intent extras. On create the extras are read lazily and the WebView
 * is configured with zoom, overview mode, JavaScript and DOM storage before the URL is loaded.
 * Clicked links stay in the same WebView, and Back steps through its history before closing the
 * activity.
 */
package com.zenmeno.tpms.activity

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityWebviewBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class WebViewActivity : Hilt_WebViewActivity<ActivityWebviewBinding, BaseViewModel>() {
    companion object{
        private const val KEY_WEB_URL = "web_key_url"
        private const val TITLE = "title"
        /**
         * The title defaults to an empty string, so both extras are present whenever the activity
         * is started here.
         */
        fun startActivityByUrl(context: Context, url: String, title: String = "") {
            context.startActivity(
                Intent(context, WebViewActivity::class.java)
                    .putExtra(KEY_WEB_URL, url)
                    .putExtra(TITLE, title)
            )
        }
    }
    private val loadUrl: String? by lazy { //加载当前链接
        intent.getStringExtra(KEY_WEB_URL)
    }
    private val pageTitle: String? by lazy { //页面title
        intent.getStringExtra(TITLE)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_webview
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        initWebView()
        setTitle(pageTitle.toString())
    }

    private fun initWebView() {
        val webSettings = mBinding.webContent.settings
        webSettings.builtInZoomControls = true
        //适应屏幕显示
        webSettings.loadWithOverviewMode = true
        //打开js支持
        webSettings.javaScriptEnabled = true
        //设置DOM Storage开启
        webSettings.domStorageEnabled = true
        // Scripts in pages loaded from file URLs cannot reach other files or origins, even though
        // JavaScript is on.
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.allowFileAccessFromFileURLs = false
        // With no URL extra the WebView stays blank.
        loadUrl?.let { loadWebByUrl(it) }
    }

    /**
     * 让WebView加载链接
     */
    private fun loadWebByUrl(url: String) {
        mBinding.webContent.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Both branches return true, so the WebView never hands a link to another app; a
                // non-null link is loaded into this same view.
                return if (url != null && view != null) {
                    view.loadUrl(url)
                    true
                } else {
                    true
                }
            }
        }
        mBinding.webContent.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back walks the page history first, and only when no earlier page is left does the
        // default handling close the activity.
        if (mBinding.webContent.canGoBack()) {
            mBinding.webContent.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
