/*
 * Shows the ordering menu as a tabbed pager with one page per menu category, plus a leading deals
 * page when the menu has combos, along with a basket bar and a toolbar that switches between a
 * delivery header and a search header. Setup runs from initViews: it clears the basket, attaches
 * observers, and calls onRefresh, which starts loadMenu. A loaded menu then reaches onMenuLoaded,
 * which builds the pager. The injected OrderState holds the menu, store and selected product or
 * combo that every page reads. Whenever combos exist, pager position p maps to category index p -
 * 1. The closeRequested flag records whether search is open, and both back handling and the
 * options menu depend on it.
 */
package com.quavebex.dominos.ui.main.menu

import menu.pager.MenuPagerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import cache.ContextCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.banners.BannerLink
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.menu.Data
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.MenuCategory
import com.quavebex.dominos.io.models.menu.filterGroup
import com.quavebex.dominos.io.models.menu.findCombo
import com.quavebex.dominos.io.models.menu.findProduct
import com.quavebex.dominos.io.models.menu.getCategoryByProductId
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.activity.MainActivity
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.dialog.FiltersBottomDialog
import app.databinding.MenuBinding
import app.databinding.TabBinding
import app.domain.BasketController
import app.domain.OrderState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.LocalSettings
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener as setOnSafeClickListener

/**
 * Takes its presenter from the Koin view model and implements MenuView, so the view model's
 * results arrive through the overridden callbacks below.
 */
class MenuFragment : BaseFragment<MenuBinding, MenuView, MenuViewModel>(), MenuView {

    private val menuViewModel by inject<OrderState>()
    private val basketViewModel by inject<BasketController>()
    private val categoryViewModel by inject<ContextCache>()
    private val filterViewModel by inject<LocalSettings>()
    /**
     * Assigned only in setupViewPager, so it must not be read before a menu has loaded.
     */
    private lateinit var viewPagerAdapter: MenuPagerAdapter
    /**
     * Pager position, counting the deals tab, so with combos present it is one more than the
     * category index.
     */
    private var currentPage: Int = 0
    /**
     * True from the moment search is opened from the options menu until search is closed or the
     * next back-stack pop is handled.
     */
    private var closeRequested = false
    /**
     * Keeps the filter button's fade-in to a single play per fragment instance.
     */
    private var filterAnimationPlayed = false
    /**
     * Category index, not pager position, of the page the filter dialog works on;
     * updateFilterButton sets it.
     */
    private var selectedIndex = 0

    private val viewModel: MenuViewModel by viewModel()

    override fun createPresenter(): MenuViewModel {
        return viewModel
    }

    /**
     * A pop while search is open only restores the delivery header. Any other pop goes through
     * confirmCloseMenu, which may ask before leaving the menu.
     */
    override fun onBackStackPopped() {
        super.onBackStackPopped()
        if (closeRequested) {
            closeRequested = false
            showDeliveryHeader()
        } else {
            confirmCloseMenu()
        }
    }

    override fun onInitViews() {
        super.onInitViews()
        // Initial header setup
        showDeliveryHeader()
    }

    override fun initViews() {
        super.initViews()

        // Each time the views are built, the fragment starts from an empty basket.
        basketViewModel.apply {
            clear()
            reset()
        }

        // Observers are attached before onRefresh starts the load, so the load result is observed.
        observeViewModel()
        refreshBasketBar()
        onRefresh()
    }

    override fun onBasketCalculated(calculatedResponse: CalculatedResponse) {
        refreshBasketBar()
    }

    override fun onMenuLoaded(menu: Menu) {
         // A menu that arrives while the fragment is not started or not visible is dropped without
         // hiding the loading state.
         if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) || !isVisible) {
            return
        }

        hideLoading()
        // The cache and filter settings are updated before setupViewPager, because the pager, tabs
        // and filter button read from them.
        categoryViewModel.update(menu, viewModel.menuOptions())
        filterViewModel.setup(menuViewModel)

        val categoryName = resources.getString(R.string.pizza_group_name_empty)
        menu.filterGroup(categoryName)

        setupViewPager()
        // A store is selected only when both the store and its id are non-null.
        menuViewModel.store?.id?.let { viewModel.selectStore(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, and only for request codes 18 and 19; every other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 18) {
            // A true manual_update extra only redraws the bar. A missing or false extra sends the
            // calculated basket to addToBasket.
            if (data?.extras?.getBoolean("manual_update") == true) {
                refreshBasketBar()
            } else {
                 run {
                     viewModel.addToBasket(basketViewModel.calculatedBasket)
                 }
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 19) {
             // The basket is cleared and the order state reset before home opens.
             basketViewModel.clear()
             menuViewModel.reset()
             lifecycleHelper?.openHome()
        }
    }

    private fun reloadMenu() {
        viewModel.loadMenu(
            menuViewModel.getStoreId(),
            menuViewModel.orderType,
            menuViewModel.orderTime
        )
    }

    override fun showInAppMessage(message: String?) {
        // The message shows only when the progress indicator's flag is set and the text is
        // non-empty. The flag is cleared afterwards, so each flagged message appears once.
        if (progressIndicator?.hasInAppMenuMessage() == true && !message.isNullOrEmpty()) {
            binding?.messageLayout?.visibility = View.VISIBLE
            binding?.messageText?.text = message

            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in)
            binding?.messageLayout?.startAnimation(animation)

            binding?.closeMessageButton?.setOnSafeClickListener {
                val endAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_out)
                binding?.messageLayout?.startAnimation(endAnimation)
                binding?.messageLayout?.visibility = View.GONE
            }

            progressIndicator?.setInAppMenuMessage(false)
        }
    }

    /**
     * Each observer uses the fragment as its lifecycle owner; menu, basket, store and auth results
     * and errors all arrive here.
     */
    private fun observeViewModel() {
        viewModel.apply {
            menuStatus.let { repo ->
                repo.data.observe(this@MenuFragment, menuObserver)
                repo.error.observe(this@MenuFragment, menuStateObserver)
            }
            basketStatus.data.observe(this@MenuFragment, basketObserver)
            basketStatus.let { repo ->
                storeStatus.data.observe(this@MenuFragment, storesObserver)
                repo.error.observe(this@MenuFragment, basketStateObserver)
            }
            authStatus.data.observe(this@MenuFragment, authObserver)
        }
    }

    private fun showDeliveryHeader() {
        setToolbarIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dominos))
        setNavIcon(null)
        setToolbarColor(R.color.white)
        // The subtitle is empty in preview mode, the pickup title for carryout, and the delivery
        // title otherwise. The title is the store's address, or empty when there is no store.
        val title = if (menuViewModel.isPreviewMode()) {
            ""
        } else if (menuViewModel.isCarryout()) {
            getString(R.string.landing_pickup_title)
        } else {
            getString(R.string.landing_delivery_to)
        }
        setSubtitle(title)
        setToolbarTitle(menuViewModel.store?.fullAddress ?: "")

        // Navigation icon asks to close the menu
        (requireActivity() as? MainActivity)?.setNavigationClickListener { onBackClick(it) }
        // This re-runs onPrepareOptionsMenu, so the search item's visibility follows the current
        // closeRequested and preview state.
        requireActivity().invalidateOptionsMenu()
        setHeaderVisible(true)
    }

    private fun onBackClick(it: View) {
        confirmCloseMenu()
    }

    /**
     * Mirrors showDeliveryHeader, but the navigation click leaves search and the content layout is
     * swapped out for the search layout.
     */
    private fun showSearchHeader() {
        setToolbarIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dominos))
        setNavIcon(null)
        setToolbarColor(R.color.white)
        setSubtitleRes(R.string.search_header)
        setToolbarTitle("")

        // Navigation icon leaves the search
        (requireActivity() as? MainActivity)?.setNavigationClickListener { onSearchClosed(it) }
        requireActivity().invalidateOptionsMenu()
        setHeaderVisible(false)
    }

    /**
     * Only resets the flag and the header; it does not pop the search screen itself.
     */
    private fun onSearchClosed(it: View) {
        closeRequested = false
        showDeliveryHeader()
    }

    /**
     * The search and content layouts are mutually exclusive: passing true shows content and hides
     * search.
     */
    private fun setHeaderVisible(visible: Boolean) {
        binding?.searchLayout?.visibility = if (!visible) View.VISIBLE else View.GONE
        binding?.contentLayout?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun showFilterDialog() {
        // The filter data is scoped to the category at selectedIndex and cast to the ArrayList the
        // dialog requires.
        val data = filterViewModel.getFilterData(menuViewModel, selectedIndex)
        try {
            val fragment = FiltersBottomDialog.newInstance(data as ArrayList<Data>, menuViewModel.menu.filter?.title ?: "")
            // On apply, the button is redrawn for the current page, that category's listener gets
            // the same data list, and the promo indicator follows the filter's isSelected.
            fragment.applySubject.doOnNext{ filter ->
                updateFilterButton(currentPage)
                filterViewModel.getFilterListener(selectedIndex)?.onFiltersChanged(data)
                setPromoVisible(filter.isSelected == true)
            }.subscribe()
            // Dismissing through this subject clears the filters of the category at selectedIndex.
            fragment.dismissSubject.doOnNext{
                filterViewModel.clearFilters(menuViewModel, selectedIndex)
                fragment.dismiss()
            }.subscribe()
            fragment.itemSelectedSubject.doOnNext{

            }.subscribe()
            fragment.show(parentFragmentManager, FiltersBottomDialog.TAG)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * An empty basket leaves at once. Otherwise only the dialog's right button clears the basket
     * and pops; cancelling keeps the menu open.
     */
    private fun confirmCloseMenu() {
        val isBasketEmpty = basketViewModel.isEmpty()
        if (!isBasketEmpty) {
            val dialog = ConfirmationDialog.newInstance(
                getString(R.string.close_menu_title),
                getString(R.string.close_menu),
                resources.getString(R.string.cancel),
                resources.getString(R.string.ok)
            )
            dialog.rightButtonSubject.doOnNext{
                basketViewModel.clear()
                popBackStack()
            }.subscribe()
            dialog.show(parentFragmentManager, ConfirmationDialog.TAG)
        } else {
            popBackStack()
        }
    }

    private fun setupViewPager() {
        viewPagerAdapter = MenuPagerAdapter(this, menuViewModel, requireActivity())

        // This consumes any banner link, and the filter button is set for the resolved page before
        // the pager exists.
        val resolvedIndex = resolveInitialPage()
        updateFilterButton(resolvedIndex)
        currentPage = resolvedIndex

        binding?.viewPager?.apply {
            adapter = viewPagerAdapter
            // The limit equals the category count, or the default when the list is null or empty.
            // For example, 6 categories keep up to 6 pages alive on each side.
            offscreenPageLimit = menuViewModel.menu.menuCategories?.size?.takeIf { it > 0 } ?: ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    setCurrentPage(position)
                    refreshFilterForPage(position)

                    // The position != 0 check keeps the index at 0 on the deals tab, so get is
                    // never called with -1. For example, with combos, position 3 reads category 2.
                    val category = menuViewModel.menu.menuCategories?.get(
                        if (position != 0 && menuViewModel.hasCombos()) position - 1 else position
                    )
                    // On the deals tab the combos title is tracked, and the category fetched above
                    // is unused.
                    val title = if (position == 0 && menuViewModel.hasCombos()) {
                        menuViewModel.menu.combos?.title
                    } else {
                        category?.name
                    }
                    tracker?.trackCategory(title)
                }
            })

            // This is set after the callback is registered, so the initial page starts on the
            // banner's target.
            currentItem = currentPage

        }
        binding?.tabLayout?.let {
            binding?.viewPager?.let { vp ->
                TabLayoutMediator(it, vp) {
                        currentTab, i ->
                    configureTab(currentTab, i)
                }.attach()
            }
        }
    }

    private fun configureTab(
        currentTab: TabLayout.Tab,
        position: Int
    ) {
        // The tab layout is inflated into the tab's view and then set as its custom view.
        val tabLayoutBinding = TabBinding.inflate(LayoutInflater.from(context), currentTab.view, true)

        Glide.with(requireActivity())
            .asBitmap()
            .placeholder(R.drawable.ic_drink_light)
            .load(tabIconFor(position, this))
            .centerCrop()
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(tabLayoutBinding.tabIcon)

        tabLayoutBinding.tabTitle.text = tabTitleFor(position, this)
        // Two minimum lines keep one-line and two-line tab titles the same height.
        tabLayoutBinding.tabTitle.minLines = 2
        tabLayoutBinding.tabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.tab_menu_text_size))
        currentTab.customView = tabLayoutBinding.root
    }

    // A banner may point the menu at a category, a product or a combo
    private fun resolveInitialPage(): Int {
        var initialCategory = 0
        val link = navigator?.bannerLink
        navigator?.clear()
        link?.let{
        if (it.itemType == BannerLink.ItemType.CATEGORY) {
          val category = findCategoryForBanner(it)
          initialCategory = indexOfCategory(category)
        } else if (it.itemType == BannerLink.ItemType.PRODUCT) {
          initialCategory = openProductFromBanner(it)
        } else if (it.itemType == BannerLink.ItemType.COMBO) {
          openComboFromBanner(it)
        } }

        return initialCategory
    }

    /**
     * Returns the first non-null category whose id equals the link's itemId, or null.
     */
    private fun findCategoryForBanner(link: BannerLink): MenuCategory? {
        menuViewModel.menu.menuCategories?.forEach { category ->
            if (category != null && category.id == link.itemId) {
                return category
            }
        }
        return null
    }

    /**
     * When the product is found, it is marked selected and its category's page is returned. An
     * unknown product gives page 0.
     */
    private fun openProductFromBanner(link: BannerLink): Int {
        var initialCategory = 0
        initialCategory = menuViewModel.menu.findProduct(link.itemId)?.let { product ->
            menuViewModel.selectedProduct = product
            indexOfCategory(menuViewModel.menu.getCategoryByProductId(product.id))
        } ?: initialCategory
        return initialCategory
    }

    /**
     * Sets selectedCombo only when the combo is found; otherwise the selection is left as it was.
     */
    private fun openComboFromBanner(it: BannerLink) {
        menuViewModel.menu.findCombo(it.itemId)?.let { combo ->
            menuViewModel.selectedCombo = combo
        }
    }

    /**
     * Converts a category to a pager position by adding 1 when combos exist. For example, index 2
     * becomes page 3. A null category or one not in the list gives 0. A null list counts as index
     * 0, which gives page 1 when combos exist.
     */
    private fun indexOfCategory(category: MenuCategory?): Int {
        var index = 0
        category?.let {
            val offset = if (menuViewModel.hasCombos()) 1 else 0
            val position = menuViewModel.menu.menuCategories?.indexOf(category) ?: 0
            if (position != -1) {
                index = offset + position
            }
        }
        return index
    }

    /**
     * The deals tab falls back to the deals string when combos have no title. Category names pass
     * through formatTitle, and a null name becomes empty.
     */
    private fun tabTitleFor(
        position: Int,
        fragment: MenuFragment
    ): String =
        if (position == 0 && fragment.menuViewModel.hasCombos()) {
            fragment.menuViewModel.menu.combos?.title ?: fragment.getString(R.string.deals)
        } else {
            CountryCodeResolver.formatTitle(
                fragment.menuViewModel.menu.menuCategories?.get(indexFor(fragment, position))?.name.orEmpty()
            )
        }

    /**
     * Returns Any because the result is either a URL or a drawable id. Categories prefer the large
     * image, then the normal image, then the drink icon.
     */
    private fun tabIconFor(
        position: Int,
        fragment: MenuFragment
    ): Any =
        if (position == 0 && fragment.menuViewModel.hasCombos()) {
            fragment.menuViewModel.menu.combos?.imageUrl ?: R.drawable.ic_special_offers
        } else {
            fragment.menuViewModel.menu.menuCategories?.get(indexFor(fragment, position))?.largeImageUrl
                ?: fragment.menuViewModel.menu.menuCategories?.get(indexFor(fragment, position))?.imageUrl
                ?: R.drawable.ic_drink_light
        }

    /**
     * Converts a pager position to a category index; it is only called for positions that are not
     * the deals tab.
     */
    private fun indexFor(
        fragment: MenuFragment,
        position: Int
    ) = if (fragment.menuViewModel.hasCombos()) position - 1 else position

    private fun setCurrentPage(position: Int) {
        currentPage = position
    }

    private fun refreshFilterForPage(position: Int) {
        updateFilterButton(position)
    }

    private fun updateFilterButton(position: Int) {
        // Position 0 always hides the button, whether it is the deals tab or the first category.
        // selectedIndex changes only in this branch.
        if (menuViewModel.hasFilter() && position > 0) {
            selectedIndex = if (menuViewModel.hasCombos()) position - 1 else position

            val category : MenuCategory? = menuViewModel.menu.menuCategories?.get(selectedIndex)
            // The button shows only when the category has filters; the fade-in runs only the first
            // time it appears.
            val setFilterColor = filterViewModel.hasFilters(category)

            if (setFilterColor) {
                if (!filterAnimationPlayed) {
                    val startAnimation =
                        AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in)
                    binding?.filterButton?.startAnimation(startAnimation)
                    filterAnimationPlayed = true
                }
                binding?.filterButton?.visibility = View.VISIBLE
            } else {
                binding?.filterButton?.visibility = View.GONE
            }

            // The click listener is re-bound on every page change, and the dialog reads
            // selectedIndex when it opens.
            binding?.floatingFilterButton?.setOnSafeClickListener { showFilterDialog() }
            // The promo indicator shows when the category has selected filters.
            val isNeedPromo = filterViewModel.hasSelectedFilters(category?.filters)

            setPromoVisible(isNeedPromo)
        } else {
            binding?.filterButton?.visibility = View.GONE
        }
        // The floating button always copies the filter button's visibility, and is hidden when
        // there is no binding.
        binding?.floatingFilterButton?.visibility = binding?.filterButton?.visibility ?: View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onPrepareOptionsMenu(menu: android.view.Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search item is hidden while search is open and in preview mode.
        menu.findItem(R.id.action_search).isVisible = !closeRequested && !menuViewModel.isPreviewMode()
    }

    private fun setPromoVisible(visible: Boolean) {
        // The animation runs only when the indicator is shown; hiding it happens at once.
        val animation = AnimationUtils.loadAnimation(this.context, R.anim.fade_in_short)
        binding?.filterIndicator?.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) {
            binding?.filterIndicator?.startAnimation(animation)
        }
    }

    // View pager reaches down to the bottom of the content
    private fun applyCategoryLayoutConstraints() {
        binding?.contentLayout?.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            constraintSet.connect(R.id.tabLayout, ConstraintSet.TOP, R.id.fragmentBody, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.layoutFilters, ConstraintSet.TOP, R.id.tabLayout, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.viewPager, ConstraintSet.TOP, R.id.layoutFilters, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.viewPager, ConstraintSet.BOTTOM, R.id.fragmentBody, ConstraintSet.BOTTOM, 0)

            constraintSet.applyTo(constraintLayout)
        }
    }

    // View pager ends above the basket bar
    private fun applyPlainLayoutConstraints() {
        binding?.contentLayout?.let { constraintLayout ->
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            constraintSet.connect(R.id.tabLayout, ConstraintSet.TOP, R.id.fragmentBody, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.layoutFilters, ConstraintSet.TOP, R.id.tabLayout, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.viewPager, ConstraintSet.TOP, R.id.layoutFilters, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.viewPager, ConstraintSet.BOTTOM, R.id.basketLayout, ConstraintSet.TOP, 0)

            constraintSet.applyTo(constraintLayout)
        }
    }

    private fun refreshBasketBar() {
        binding?.basketLayout?.apply {
            root.apply {
                // The bar is hidden in preview mode and when the basket is empty.
                visibility = if(menuViewModel.isPreviewMode()
                    || basketViewModel.isEmpty()
                ) View.GONE else View.VISIBLE
            }
            // The constraints depend only on whether the basket is empty, not on preview mode.
            if(basketViewModel.isEmpty()) applyCategoryLayoutConstraints() else applyPlainLayoutConstraints()
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.anim_fade_in)
            root.startAnimation(animation)
            // Shows the basket total as a Float, or 0 before any calculated response exists.
            basketTotalText.text = getString(R.string.title_place_order,
                basketViewModel.calculatedResponse?.basketTotal?.toFloat()?: 0F)
            basketButton.setOnSafeClickListener {
                lifecycleHelper?.openCheckout(this@MenuFragment)
            }
        }
    }

    override fun onDestroyView() {
        (requireActivity() as? MainActivity)?.bindToolbarNavigation()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_search) {
            // The header switches before the flag is set. When the search screen is later popped,
            // onBackStackPopped sees the flag and only restores the header.
            showSearchHeader()
            closeRequested = true
            lifecycleHelper?.openSearch(parentFragmentManager, R.id.fragmentContainer)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // The menu is requested for the order state's store, order type and order time.
        reloadMenu()
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MenuBinding =
        MenuBinding.inflate(inflater, container, false)
}
