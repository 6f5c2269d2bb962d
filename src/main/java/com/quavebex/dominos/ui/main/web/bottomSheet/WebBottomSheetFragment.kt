/*
 * Shows either a web page or a fetched law text in a bottom sheet, chosen by fragment arguments.
 * onViewReady registers the view-model observers and the close button and reads the arguments;
 * onResume then loads the URL directly or asks the presenter to fetch the law, whose result comes
 * back through showLaws or showError. onViewCreated sets up the WebView with a client that toggles
 * the progress bar around each load and blocks navigation away from the page.
 */
package com.quavebex.dominos.ui.main.web.bottomSheet

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseBottomSheetDialogFragment
import app.databinding.FabWebViewBinding
import utils.setDebouncedOnClickListener as clickWithDebounce
import com.quavebex.dominos.io.models.web.WebLawsResponse
import com.quavebex.dominos.ui.main.web.WebLawsViewModel
import com.quavebex.dominos.ui.main.web.WebLawsView
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebBottomSheetFragment : BaseBottomSheetDialogFragment<FabWebViewBinding, WebLawsView, WebLawsViewModel>(), WebLawsView {

    private val viewModel by viewModel<WebLawsViewModel>()

    private var webUrl: String? = ""
    private var webLaw: String? = null
    private var openUrl: Boolean? = false

    override val presenter: WebLawsViewModel
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FabWebViewBinding {
        return FabWebViewBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        setupCloseButton()

        webUrl = arguments?.getString("web_url")
        webLaw = arguments?.getString("web_law")
        // A missing key gives false from getBoolean, and missing arguments fall back to false, so
        // fetching the law is the default path.
        openUrl = arguments?.getBoolean("web_open_url") ?: false
    }

    /**
     * Runs on every resume, so coming back to the sheet loads again; if the chosen value is null,
     * for example openUrl true with no "web_url", nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        if (openUrl == true) {
            if (webUrl != null)
                loadUrl(webUrl!!)
        } else {
            if (webLaw != null)
                presenter.fetchLaw(webLaw!!)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    /**
     * The progress view may be null when the binding is absent; the null-checked calls then skip
     * the visibility changes.
     */
    private class LoadingWebViewClient(private var loadingView: View?) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            loadingView?.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            loadingView?.visibility = View.VISIBLE
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Returning true tells the WebView that the host handles every key event, so the WebView
         * does not process them.
         */
        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            return true
        }

        /**
         * Returning true cancels every navigation started from the loaded page, so tapped links do
         * not open.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return true
        }
    }

    private fun setupCloseButton() {
        binding?.fab?.clickWithDebounce {
            dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true
        }

        // Shown before any load. The client shows it when a page starts and hides it once it finishes.
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.webView?.webViewClient = LoadingWebViewClient(binding?.progressBar)
    }

    /**
     * Both LiveData streams use the fragment as lifecycle owner: data goes to lawResponse and
     * errors to lawState, both taken from the presenter.
     */
    private fun observeViewModel() {
        presenter.run {
            webRepoState.run {
                data.observe(this@WebBottomSheetFragment, lawResponse)
                error.observe(this@WebBottomSheetFragment, lawState)
            }
        }

    }

    override fun showError(error: String) {
        snackbarHelper?.showMessage(error)
    }

    /**
     * Content and title are handled separately: content is rendered as HTML, and the title only
     * appears as a snackbar message. A null response changes nothing.
     */
    override fun showLaws(response: WebLawsResponse?) {
        response?.content?.let {
            loadHtml(it)
        }

        response?.title?.let {
            snackbarHelper?.showMessage(it)
        }
    }

    private fun loadHtml(content: String) = binding?.webView?.loadDataWithBaseURL(
        "", content, "text/html", "utf-8", ""
    )

    private fun loadUrl(url: String) {
        binding?.webView?.loadUrl(url)
    }

}
