/*
 * Shows either a stored page's HTML or an allergens document in a bottom-sheet WebView. Callers
 * set the page, links and allergens flag through the companion functions before showing the
 * dialog. onViewReady sets the title from the same choice, and onResume loads the matching
 * content. Because these values live in the companion, every instance shares them, and they stay
 * set until replaced.
 */
package com.quavebex.dominos.ui.main.web.dialog

import android.annotation.SuppressLint
import android.net.Uri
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
import app.databinding.WebDialogBinding
import utils.setDebouncedOnClickListener as clickWithDebounce
import com.quavebex.dominos.io.models.profile.Links
import com.quavebex.dominos.io.models.profile.Page
import com.quavebex.dominos.ui.main.web.WebLawsViewModel
import com.quavebex.dominos.ui.main.web.WebLawsView
import org.koin.androidx.viewmodel.ext.android.viewModel

class WebDialogFragment : BaseBottomSheetDialogFragment<WebDialogBinding, WebLawsView, WebLawsViewModel>(),
    WebLawsView {

    private val viewModel by viewModel<WebLawsViewModel>()

    /**
     * A later putPage or putLinks call changes what any open or future dialog shows on its next
     * resume.
     */
    companion object {
        private var showAllergens: Boolean? = null
        private var page: Page? = null
        private var links: Links? = null

        fun putPage(page: Page?) {
            WebDialogFragment.page = page
        }

        fun putLinks(links: Links?) {
            WebDialogFragment.links = links
        }

        fun putShowAllergens(show: Boolean?) {
            showAllergens = show
        }
    }

    override val presenter: WebLawsViewModel
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WebDialogBinding {
        return WebDialogBinding.inflate(inflater, container, false)
    }

    override fun onViewReady() {
        super.onViewReady()

        setupPlaceholder()
        // A null title leaves the title view's text as it was inflated.
        resolveTitle()?.let {
            binding?.titleView?.text = it
        }
        setupCloseButton()
    }

    private fun setupPlaceholder() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupWebView()
    }

    override fun onResume() {
        super.onResume()

        // A null flag counts as false, so the page content is loaded.
        if (showAllergens == true) {
            loadAllergensLink()
        } else {
            loadPageContent()
        }
    }

    override fun shouldExpandOnDrag(): Boolean = true

    private fun setupCloseButton() {
        binding?.button?.clickWithDebounce {
            dismiss()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding?.webView?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
        }
        setWebClient()
    }

    private fun setWebClient() {
        val view = binding?.webView
        view?.webViewClient = DefaultWebViewClient()
    }

    /**
     * The allergens title is used only when the flag is exactly true; a null or false flag gives
     * the page title.
     */
    private fun resolveTitle(): String? {
        return when {
            showAllergens == true -> links?.allergens?.title
            else -> {
                page?.title
            }
        }
    }

    private fun loadPageContent() = page?.content?.let { content ->
        binding?.webView?.loadDataWithBaseURL("", content, "text/html", "utf-8", "")
    }

    private fun loadAllergensLink() {
        // Returns without loading when links, the allergens entry or its link is null.
        val url = links?.allergens?.link ?: return
        binding?.webView?.loadUrl("http://docs.google.com/viewer?url=${Uri.encode(url)}")
    }

    /**
     * Each override only calls super, so links open inside this WebView instead of being cancelled
     * as in the bottom-sheet fragment's client.
     */
    private class DefaultWebViewClient : WebViewClient() {

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun shouldOverrideKeyEvent(view: WebView?, event: KeyEvent?): Boolean {
            return super.shouldOverrideKeyEvent(view, event)
        }
    }

}
