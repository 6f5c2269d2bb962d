/*
 * Home screen with a banner carousel, two language buttons and buttons that open the menu, the
 * time picker and the landing flow. initViews first resets the injected OrderState and connects
 * the presenter's banner streams to this fragment. It then sets up click handlers and the
 * carousel, shows the header spinner and asks HomeBannersViewModel to load banners. showBanners or
 * hideBanners later hides the spinner. The current locale decides whether bannerImage or logoView
 * is visible, and an enabled feature flag hides the language-related views.
 */
package com.quavebex.dominos.ui.main.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.HomeScreenBinding
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.banners.Banner
import com.quavebex.dominos.io.models.banners.BannerLink
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.banner.BannerAdapter
import utils.FeatureFlags
import utils.setDebouncedOnClickListener
import locale.LocaleManager
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseFragment<HomeScreenBinding, HomeView, HomeBannersViewModel>(), HomeView {

    override fun onInitViews() {
        super.onInitViews()
        setSubtitle("")
        setToolbarTitle("")
        setToolbarColor(R.drawable.ic_toolbar_logo)
        setToolbarMenu(R.drawable.ic_toolbar_menu)
    }

    private var bannerAdapter: BannerAdapter? = null

    private val homeViewModel: HomeBannersViewModel by viewModel()
    private val orderState: OrderState by inject()

    override fun initViews() {
        super.initViews()

        // This runs on every initViews, before any button can start a new flow.
        orderState.reset()

        observeViewModel()

        updateLanguageSelection()
        setupClickListeners()
        setupBannerCarousel()

        hideProgress()
        resetActivity()

        // The spinner is shown before the request, and both showBanners and hideBanners set it
        // back to GONE.
        binding?.headerContent?.progressView?.visibility = View.VISIBLE
        homeViewModel.loadBanners()

        // This runs after updateLanguageSelection, so it overrides the visibility that call gave
        // bannerImage and logoView.
        if (FeatureFlags.isEnabled()) {
            hideLanguageButtons()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeScreenBinding =
        HomeScreenBinding.inflate(inflater, container, false)


    /**
     * This returns the same lazily created viewModel property, so the base class and this fragment
     * work with one presenter.
     */
    override fun createPresenter(): HomeBannersViewModel = homeViewModel

    override fun showBanners(banners: List<Banner>) {
        super.showBanners(banners)
        updateBanners(banners)
        binding?.headerContent?.progressView?.visibility = View.GONE
    }

    override fun hideBanners() {
        binding?.headerContent?.progressView?.visibility = View.GONE
    }


    private fun handleBanner(banner: Banner) {
        // A banner without an action is ignored; the click handler still opens the menu
        // afterwards.
        if (banner.action != null) {

            openBannerLink(banner.bannerLink)
        }
    }

    private fun openBannerLink(link: BannerLink) {
        navigator?.openLink(link)
        if (link.isSet) {
            // Pending tasks are cancelled only when the link reports isSet.
            cancelPendingTasks()
        }
    }

    private fun observeViewModel() {
        homeViewModel.run {
            bannersRepoState.run {
                // Data goes to bannersResponse and errors to bannersResult, and both are tied to
                // the fragment's lifecycle.
                data.observe(this@HomeFragment, bannersResponse)
                error.observe(this@HomeFragment, bannersResult)
            }
        }
    }

    private fun hideLanguageButtons() {
        binding?.bannerImage?.visibility = View.GONE
        binding?.logoView?.visibility = View.GONE
        binding?.menuButton?.visibility = View.GONE
        binding?.backButton?.visibility = View.GONE
    }

    private fun updateLanguageVisibility(isEnglish: Boolean) {
        // Exactly one of the two views shows: bannerImage for English and logoView otherwise.
        binding?.bannerImage?.visibility = (if (isEnglish) View.VISIBLE else View.GONE)
        binding?.logoView?.visibility = (if (isEnglish) View.GONE else View.VISIBLE)
    }

    private fun updateBanners(banners: List<Banner>) {
        // An empty list leaves the adapter's current items in place rather than clearing them.
        if (banners.size > 0) {
            bannerAdapter?.setItems(banners)
        }
    }

    private fun setupBannerCarousel() {
        // If the binding or pager is null, the adapter stays null and updateBanners does nothing.
        val adapter = binding?.pager?.let {
            BannerAdapter(it, null)
        }
        adapter?.apply {
            // Each click first handles the banner, then opens the menu, whether or not the banner
            // had an action.
            clicks
                .doOnNext { banner ->
                    handleBanner(banner)
                    lifecycleHelper?.openMenu()
                }
                .subscribe()
        }
        bannerAdapter = adapter
    }

    private fun setupClickListeners() {
        binding?.secondaryButton?.let { button ->
            button.setDebouncedOnClickListener {
                lifecycleHelper?.openMenu()
            }
        }
        binding?.tertiaryButton?.let { button ->
            button.setDebouncedOnClickListener {
                lifecycleHelper?.openTimePickerStepOne()
            }
        }

        binding?.backButton?.let { button ->
            button.setDebouncedOnClickListener {
                // backButton selects the language code "el" and menuButton selects "en".
                setLanguage("el")
            }
        }

        binding?.menuButton?.let { button ->
            button.setDebouncedOnClickListener {
                setLanguage("en")
            }
        }

        binding?.primaryButton?.let { button ->
            button.setDebouncedOnClickListener {
                lifecycleHelper?.openLanding(true)
            }
        }
    }

    private fun updateLanguageSelection() {
        val lang = LocaleManager.currentLanguage(requireContext())
        // Any code other than "en" counts as non-English, so "el" shows logoView.
        val isEnglish = lang == "en"
        updateLanguageVisibility(isEnglish)
    }
}
