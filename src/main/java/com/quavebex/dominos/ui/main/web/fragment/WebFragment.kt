/*
 * Shows a web page in a fragment. The law key, URL and page flag live in the companion, so every
 * instance shares them and the last put call wins. onCreate replaces them with the saved values
 * when the fragment is recreated, and onSaveInstanceState writes them back. initViews then either
 * loads the URL directly or asks the view model for the law. The view model's response observer
 * delivers the law to showLaws.
 */
package com.quavebex.dominos.ui.main.web.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentWebViewBinding
import com.quavebex.dominos.io.models.web.WebLawsResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.web.WebLawsViewModel
import com.quavebex.dominos.ui.main.web.WebLawsView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Full-screen page: a law fetched by key, or a URL when the page flag is set. The values are put
 * through the companion before the fragment is shown.
 */
class WebFragment : BaseFragment<FragmentWebViewBinding, WebLawsView, WebLawsViewModel>(), WebLawsView {

    private val viewModel: WebLawsViewModel by viewModel()

    /**
     * The base class receives the same Koin-provided instance that initViews observes.
     */
    override fun createPresenter(): WebLawsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on recreation, and it overwrites the shared values so the restored page
        // matches what was shown. A missing key reads back as null or false.
        savedInstanceState?.let {
            law = it.getString(KEY_LAW)
            url = it.getString(KEY_URL)
            page = it.getBoolean(KEY_PAGE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_LAW, law)
        outState.putString(KEY_URL, url)
        outState.putBoolean(KEY_PAGE, page)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebViewBinding =
        FragmentWebViewBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()
        // Both observers belong to the view model and report back through WebLawsView.
        viewModel.webRepoState.run {
            data.observe(this@WebFragment, viewModel.lawResponse)
            error.observe(this@WebFragment, viewModel.lawState)
        }
        // With page true only the URL is used, and with page false only the law. A null value for
        // the chosen mode leaves the view blank.
        if (page) url?.let { binding?.webView?.loadUrl(it) } else law?.let { viewModel.fetchLaw(it) }
    }

    override fun showLaws(response: WebLawsResponse?) {
        response?.title?.let { setToolbarTitle(it) }
        // The HTML content is loaded inline with an empty base URL, as UTF-8 text.
        response?.content?.let { binding?.webView?.loadDataWithBaseURL("", it, "text/html", "utf-8", "") }
    }

    override fun showLawsError(error: String) = showError(error)

    companion object {
        private const val KEY_LAW = "web_law"
        private const val KEY_URL = "web_url"
        private const val KEY_PAGE = "web_page"

        // These are companion fields, so they are shared by all WebFragment instances and outlive
        // any single fragment.
        private var law: String? = null
        private var url: String? = null
        private var page = false

        fun putLaw(law: String?) {
            this.law = law
        }

        fun putUrl(url: String?) {
            this.url = url
        }

        fun putPage(page: Boolean) {
            this.page = page
        }
    }
}
