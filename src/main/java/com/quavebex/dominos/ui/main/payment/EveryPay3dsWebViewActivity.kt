/*
 * Shows an EveryPay 3-D Secure HTML page, passed in through the "everypay_data" intent extra,
 * inside a WebView and returns the payment outcome to the calling activity. onCreate sets up the
 * data binding before it configures the WebView. The page reports back through a JavaScript bridge
 * registered under the name "Android". When that bridge receives a "success" response, the parsed
 * EveryPayForm is returned with RESULT_OK under the "everypay_response" extra. The close button
 * and the back press finish without setting a result, so the caller receives RESULT_CANCELED.
 */
package com.quavebex.dominos.ui.main.payment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.google.gson.Gson
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.main.payment.everypay.EveryPayView
import com.quavebex.dominos.ui.main.payment.everypay.EverypayViewModel
import app.databinding.EveryPayActivityBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.setDebouncedOnClickListener

class EveryPay3dsWebViewActivity : BaseActivity(), EveryPayView {

    private val viewModel: EverypayViewModel by viewModel()

    override val layoutResId: Int = R.layout.activity_everypay

    override fun createPresenter(): EverypayViewModel = viewModel

    /**
     * Casts the base class's binding to this screen's binding type. It is null until onCreate
     * assigns it, so every caller reaches views through safe calls.
     */
    private fun bindingOf(act: EveryPay3dsWebViewActivity): EveryPayActivityBinding? {
        return act.binding as EveryPayActivityBinding?
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        bindingOf(this)?.webView?.apply {
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true
            settings.allowContentAccess = true
            settings.displayZoomControls = false
            val everypayData: String? = intent.getStringExtra("everypay_data")
            val isOpenFrom3ds = intent.getBooleanExtra("is_open_3ds", false)
            val isSave = intent.getBooleanExtra("is_is_save", false)

            // If the HTML extra is missing, nothing is loaded and no bridge is attached, so
            // onPageFinished never runs to hide the loading overlay.
            if (everypayData != null) {
                addJavascriptInterface(JsBridge(this@EveryPay3dsWebViewActivity), "Android")
                webChromeClient = WebChromeClient()
                webViewClient = this@EveryPay3dsWebViewActivity.webViewClient
                // With a null base URL, WebView uses about:blank as the page origin, and the HTML
                // comes from the string rather than from a fetch.
                loadDataWithBaseURL(null, everypayData, "text/html; charset=utf-8", "UTF-8", null)
            }
            // The save-card switch is set to unchecked and hidden whatever the intent holds.
            bindingOf(this@EveryPay3dsWebViewActivity)?.saveTitle?.text =
                getString(R.string.switch_save_card)
            bindingOf(this@EveryPay3dsWebViewActivity)?.switchSave?.isChecked = false
            bindingOf(this@EveryPay3dsWebViewActivity)?.switchSave?.visibility = View.GONE
            bindingOf(this@EveryPay3dsWebViewActivity)?.saveTitle?.visibility = View.GONE

            setupCloseButton()
        }
    }

    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError,
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        // Hides the loading overlay each time a page finishes loading, including pages the 3DS
        // flow navigates to later.
        override fun onPageFinished(view: WebView, url: String) {
            bindingOf(this@EveryPay3dsWebViewActivity)?.loadingOverlay?.root?.visibility =
                View.GONE
        }

        // Returning the default of false lets the WebView follow redirects itself instead of
        // handing them to another app.
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldInterceptRequest(
            view: WebView,
            request: WebResourceRequest,
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    class JsBridge(
        private val activity: Activity,
    ) {
        @JavascriptInterface
        fun onData(json: String?) {
            val response = Gson().fromJson(json, EveryPayForm::class.java)
            // Only a response equal to "success" closes the screen with a result. Any other
            // response or a missing one leaves the page open.
            if (response.hasResponse() && response.isSuccess()) {
                val intent = Intent()
                intent.putExtra("everypay_response", response)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

    override fun hideProgress() {
    }

    override fun showProgress() {

    }

    private fun setupCloseButton() {
        bindingOf(this)?.closeButton?.let {
            it.setDebouncedOnClickListener {
                finish()
            }
        }
    }

    private fun initViewModel() {
        createPresenter()
    }

    override fun initViews() {
        super.initViews()
        initViewModel()
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setupWebView, because bindingOf reads it and every view
        // lookup would otherwise do nothing without an error.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        // Setup WebView to handle the 3DS web page
        setupWebView()
    }

    companion object
}
