/*
 * Runs the profile information screen: a list of pages, contact and social icons, and an action
 * button that downloads an allergen document. initViews registers the view model's own observers
 * against this fragment, wires the list and the icon clicks, and sets the more icon from the
 * channel flags. Each time pages load, onPagesLoaded stores their links in currentLinks, redraws
 * the channel icons and action button, and fills the adapter. A download starts straight from the
 * button tap on API 33 and above. On older versions it waits for the storage permission result,
 * which reads the link back from currentLinks.
 */
package com.quavebex.dominos.ui.main.profile.information

import utils.CallLauncher
import utils.FeatureFlags
import utils.IntentLauncher
import utils.ResponseHandler
import utils.setDebouncedOnClickListener as setDebouncedClickListener
import utils.setDebouncedOnClickListener as setSafeClickListener
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.databinding.ProductListBinding
import com.quavebex.dominos.io.models.profile.Links
import com.quavebex.dominos.io.models.profile.Page
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.profile.info.InfoAdapter
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Response

class ProfileInformationFragment : BaseFragment<ProductListBinding, ProfileInformationView, ProfileInfoViewModel>(), ProfileInformationView {

    /**
     * Koin supplies this instance, and createPresenter returns the same object, so calls through
     * either name reach one view model.
     */
    private val viewModel: ProfileInfoViewModel by viewModel()
    /**
     * Created on first use in setupRecyclerView and kept, so later loads replace items in the same
     * adapter instead of building a new one.
     */
    private val adapter by lazy { InfoAdapter() }
    /**
     * Keeps the links of the last load so that onStoragePermissionResult can still find the
     * allergen link after the permission prompt returns.
     */
    private var currentLinks: Links? = null

    override fun createPresenter(): ProfileInfoViewModel {
        return viewModel
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductListBinding {
        return ProductListBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        observeLiveData()
        setupRecyclerView()
        setupClickListeners()
        // Update visibility based on feature flags
        binding?.moreIcon?.visibility =
            if (FeatureFlags.isPrimaryChannelEnabled() || FeatureFlags.isCallChannelEnabled() ||
                FeatureFlags.isMessageChannelEnabled() || FeatureFlags.isSecondaryChannelEnabled()
            ) View.VISIBLE else View.GONE
    }

    private fun observeLiveData() {
        val currentViewModel = createPresenter()

        // The observers belong to the view model; the fragment only supplies itself as lifecycle
        // owner, so LiveData stops delivering once the fragment is destroyed.
        currentViewModel.profileLoadState.data.observe(this, currentViewModel.profileObserver)
        currentViewModel.profileLoadState.error.observe(this, currentViewModel.resourceObserver)
        currentViewModel.authLoadState.data.observe(this, currentViewModel.authObserver)
        currentViewModel.downloadLoadState.data.observe(this, currentViewModel.downloadObserver)
    }

    private fun setupRecyclerView() {
        binding?.itemList?.adapter = adapter
        // Each page tapped in the list opens in a web dialog; if lifecycleHelper is null the tap
        // is ignored.
        adapter.clicks
            .doOnNext { page ->
                lifecycleHelper?.openWebDialog(page, null, false)
            }
            .subscribe()
    }

    private fun setupClickListeners() {
        binding?.shareIcon?.setSafeClickListener {
            IntentLauncher.openUrl(requireContext(), "https://www.facebook.com/SamplePizzeria")
        }

        binding?.favoriteIcon?.setSafeClickListener {
            IntentLauncher.openInstagram(requireContext(), "samplepizzeria")
        }

        binding?.moreIcon?.setSafeClickListener {
            IntentLauncher.openFacebook(requireContext(), "SamplePizzeria")
        }

        binding?.backButton?.setSafeClickListener {
            activity?.let { createPresenter().requestLocationPermissions(it) }
        }

        binding?.badgeIcon?.setSafeClickListener {
            CallLauncher.call(requireContext(), "10000")
        }

        binding?.closeIcon?.setDebouncedClickListener(300L) {
            CallLauncher.call(requireContext(), "")
        }

        binding?.leftIcon?.setDebouncedClickListener(300L) {
            IntentLauncher.openWhatsApp(requireContext(), "")
        }

        binding?.rightIcon?.setDebouncedClickListener(300L) {
            IntentLauncher.openMessengerContact(requireContext(), "")
        }
    }

    private fun updateLinks(links: Links?) {
        // Visibility is recomputed from the flags on every load, so a changed flag shows on the
        // next refresh; for example, with calls on and messages off, the title and badge show
        // while the three message icons are gone.
        binding?.titleView?.visibility = if (FeatureFlags.isCallChannelEnabled()) View.VISIBLE else View.GONE
        binding?.badgeIcon?.visibility = if (FeatureFlags.isCallChannelEnabled()) View.VISIBLE else View.GONE
        binding?.closeIcon?.visibility = if (FeatureFlags.isMessageChannelEnabled()) View.VISIBLE else View.GONE
        binding?.leftIcon?.visibility = if (FeatureFlags.isMessageChannelEnabled()) View.VISIBLE else View.GONE
        binding?.rightIcon?.visibility = if (FeatureFlags.isMessageChannelEnabled()) View.VISIBLE else View.GONE

        // The channel icons above are set before this check, so they update even when a load
        // brings no links.
        if (links == null) {
            binding?.actionButton?.visibility = View.GONE
            return
        }

        // When links exist but carry no allergens entry, the run branch below hides the button in
        // the same way.
        links.allergens?.let { allergens ->
            binding?.actionButton?.apply {
                text = allergens.title
                isEnabled = true
                visibility = View.VISIBLE

                setSafeClickListener {
                    // On API 33 and later the download starts directly and, with no link, the tap
                    // does nothing; below 33 only the permission request runs here, and
                    // onStoragePermissionResult performs the download.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        allergens.link?.let { link ->
                            createPresenter().download(link)
                        }
                    } else {
                        activity?.let { createPresenter().requestStoragePermissions(it) }
                    }
                }
            }
        } ?: run {
            binding?.actionButton?.visibility = View.GONE
        }
    }

    private fun showPages(items: List<Page>) {
        // An empty list leaves the adapter's earlier items on screen instead of clearing them.
        if (items.size > 0) {
            adapter.setItems(items)
        }
    }

    /**
     * Intentionally empty; load failures reach the user through onLoadError instead.
     */
    override fun showError(error: String) {}

    override fun onRefresh() {
        super.onRefresh()
        viewModel.loadProfile()
    }

    override fun onResume() {
        super.onResume()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewModel.loadProfile() // Refresh data when returning to fragment
        }
    }

    override fun onLocationPermissionResult(granted: Boolean) {
        if (granted) {
            // A denied location permission leaves the screen unchanged.
            lifecycleHelper?.openStores()
        }
    }

    override fun onStoragePermissionResult(granted: Boolean) {
        if (granted) {
            // Does nothing if no pages have loaded yet or the stored links have no allergen link.
            currentLinks?.allergens?.link?.let { viewModel.download(it) }
        }
    }

    override fun onPagesLoaded(pages: PagesResponse) {
        super.onPagesLoaded(pages)
        hideLoading()
        // Assigned before updateLinks so the button and the permission callback use the same
        // links; a load with null links clears it.
        currentLinks = pages.links
        updateLinks(pages.links)
        pages.pages?.let { showPages(it) }
    }

    override fun onLoadError(error: String) {
        super.onLoadError(error)
        hideLoading()
        // The loading indicator is hidden first, then the error text goes to the message dialog.
        messageDialog?.showMessageWithCallback(error)
    }

    override fun handleResponse(response: Response<ResponseBody>) {
        // Returns early when detached; the activity is captured before launch, and lifecycleScope
        // cancels the work when the fragment's lifecycle is destroyed.
        val hostActivity = activity ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            // Handle response in background thread
            ResponseHandler.handleResponse(hostActivity, response)

            println("Running in the background thread: ${Thread.currentThread().name}")
        }
    }
}
