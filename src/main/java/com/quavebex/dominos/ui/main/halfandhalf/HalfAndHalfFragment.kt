/*
 * Runs a bottom sheet where the user builds one pizza from two halves that share a single size and
 * pan. A size list and a pan list drive the choices, and each half is picked on another screen
 * whose result comes back through onActivityResult. Each change in size, pan or half rebuilds a
 * one-product copy of the calculated basket and sends it to the presenter for pricing.
 * showCalculated then shows the price, or hides the add button when no priced line matches both
 * halves. Confirming either adds the product to the basket or, for a half deal, hands it back to
 * the target fragment.
 */
package com.quavebex.dominos.ui.main.halfandhalf

import android.app.Activity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.Size
import com.quavebex.dominos.io.models.menu.Spec
import com.quavebex.dominos.io.models.menu.findAvailablePanSizes
import com.quavebex.dominos.io.models.menu.findAvailablePans
import com.quavebex.dominos.io.models.menu.findPan
import com.quavebex.dominos.io.models.menu.findPanIdentifier
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findDefaultSpec
import com.quavebex.dominos.io.models.menu.findSizes
import com.quavebex.dominos.io.models.menu.isAvailable
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.product.PanAdapter
import com.quavebex.dominos.ui.main.product.SizeAdapter
import app.databinding.ProductDetailsBase
import app.domain.BasketController
import app.domain.OrderState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as clickThrottle
import utils.setDebouncedOnClickListener as setClickAction

/**
 * availableProducts is the list the half pickers choose from and is changed in place by
 * getFilteredProducts. isHalfDeal switches size source, pan source, dough-list visibility and what
 * the confirm button returns. position is passed back as "selected_pos" in half-deal mode.
 */
class HalfAndHalfFragment(
    private val availableProducts: MutableList<Product?>,
    private val isHalfDeal: Boolean,
    val position: Int
) : BaseBottomSheetDialogFragment<ProductDetailsBase, HalfAndHalfView, HalfAndHalfViewModel>(),
        HalfAndHalfView {

    override val presenter by viewModel<HalfAndHalfViewModel>()
    /**
     * Provides the menu for nearly every lookup here, and is also handed to PanAdapter, which
     * reads it back as menuController.
     */
    private val pricingViewModel by inject<OrderState>()
    private val basketViewModel by inject<BasketController>()

    /**
     * Toggle state for the dough section, flipped by the dough toggle click and passed to
     * setDoughExpanded.
     */
    private var isExpanded = true
    /**
     * The two chosen halves. A null half counts as matching any size or pan, and pricing or adding
     * waits until both are set.
     */
    private var firstProduct: Product? = null
    private var secondProduct: Product? = null

    private val sizeAdapter: SizeAdapter by lazy {
        SizeAdapter()
    }
    private val panAdapter: PanAdapter by lazy {
        // Built lazily with the order state so that the pan lookups it makes share the fragment's
        // menu.
        PanAdapter(null, pricingViewModel)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProductDetailsBase {
        return ProductDetailsBase.inflate(inflater, container, false)
    }

/*** View callbacks **/

    override fun onViewReady() {
        super.onViewReady()
        // Observers are registered before the views are bound, because binding sizes may already
        // trigger a pricing request through addToBasket.
        observeViewModel()
        bindClickListeners()
        initHalfSection()
    }

    override fun showCalculated(response: CalculatedResponse) {
        // Looks for the priced line whose ids contain the first spec id of each half. addToBasket
        // sorts each half's specs so that index 0 is the spec matching the selected pan, which is
        // what this lookup depends on. If nothing matches, showPrice gets null and hides the
        // button.
        val availProd = response.calculatedBasketProducts?.firstOrNull() { it?.ids?.contains(firstProduct?.specs?.get(0)?.id) == true && it?.ids?.contains(secondProduct?.specs?.get(0)?.id) == true }
        if (availProd != null) {
            showPrice(availProd.currentPrice)
        } else {
            showPrice(null)
        }
    }

    private fun bindClickListeners() {
        binding?.halfImage?.let {
            // Loads the half-and-half banner image from the menu and caches it on disk, showing a
            // placeholder until it loads.
            Glide.with(requireContext())
                .load(pricingViewModel.getMenu().half?.image_url)
                .placeholder(R.drawable.ic_menu_category_placeholder)
                .dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }
        binding?.closeButton?.apply {
            clickThrottle { this@HalfAndHalfFragment.dismiss() }
        }
        binding?.halfContent?.doughSection?.doughToggleButton?.apply {
            clickThrottle {
                // Each tap inverts the stored state. Passing false makes setDoughExpanded toggle
                // the list from its current visibility.
                isExpanded = !isExpanded
                setDoughExpanded(isExpanded)
            }
        }

        binding?.addToBasketButton?.addToBasketContainer?.apply {
            clickThrottle {
                // Specs are re-sorted so that the spec matching the selected pan comes first
                // before the product is built. This is the same ordering addToBasket uses for
                // pricing.
                firstProduct?.let { firstProduct ->
                    if (firstProduct.specs?.size ?: 0 > 1) {
                        firstProduct.specs?.sortWith(specComparator)
                    }
                }

                secondProduct?.let { secondProduct ->
                    if (secondProduct.specs?.size ?: 0 > 1) {
                        secondProduct.specs?.sortWith(specComparator)
                    }
                }
                val halfDealProduct = BasketProduct(
                        firstProduct,
                        secondProduct,
                        panAdapter.getSelectedSpec(),
                        pricingViewModel.getMenu()
                )

                // In half-deal mode the product is not added to the basket here. It is only
                // returned to the target fragment, which owns placement.
                if (!isHalfDeal) {
                    basketViewModel.getBasket().addProduct(halfDealProduct)
                }

                targetFragment?.let {
                    val requestCode = targetRequestCode
                    val intent = Intent()
                    if (isHalfDeal) {
                        intent.apply {
                            // Returns the slot index given at construction together with the built
                            // product, so the caller knows which deal slot to fill.
                            putExtra("selected_pos", position)
                            putExtra("half_deal_product", halfDealProduct)
                        }
                    } else {
                        // Outside half-deal mode the caller is only told that the basket changed
                        // and that the change was not manual.
                        intent.putExtra("manual_update", false)
                    }
                    it.onActivityResult(requestCode, Activity.RESULT_OK, intent)
                }

                // The sheet closes whether or not a target fragment was set.
                this@HalfAndHalfFragment.dismiss()
            }
        }
    }

    // Specs whose default pan matches the selected pan are sorted first
    private val specComparator = Comparator<Spec?> { o1, o2 ->
        val item1TestCriteria =
                o2?.findDefaultPan(pricingViewModel.getMenu())?.findSelectedCombined(pricingViewModel.getMenu()) ==
                        panAdapter.selectedPan?.findSelectedCombined(pricingViewModel.getMenu())
        // Arguments are deliberately crossed: item1 tests o2 and item2 tests o1.
        val item2TestCriteria =
                o1?.findDefaultPan(pricingViewModel.getMenu())?.findSelectedCombined(pricingViewModel.getMenu()) ==
                        panAdapter.selectedPan?.findSelectedCombined(pricingViewModel.getMenu())

        // Booleans order false before true. If o1 matches the selected pan and o2 does not, this
        // becomes compareValues(false, true), which is negative, so o1 sorts first.
        return@Comparator compareValues(item1TestCriteria, item2TestCriteria)
    }

    private fun hasFirstPanMatch(pan: Pan): Boolean {
        // With no half chosen there is nothing to conflict with, so any pan is accepted.
        val firstProduct = firstProduct ?: return true
        // The pan fits if any spec of the half has the same pansizeId as the pan's selected
        // combined entry. Null specs count as no match.
        return firstProduct.specs?.any {
            pan.findSelectedCombined(pricingViewModel.getMenu())?.pansizeId == it?.pansizeId
        } ?: false
    }

    private fun hasSecondPanMatch(pan: Pan): Boolean {
        val secondProduct = secondProduct ?: return true
        return secondProduct.specs?.any {
            pan.findSelectedCombined(pricingViewModel.getMenu())?.pansizeId == it?.pansizeId
        } ?: false
    }

    private fun hasFirstSizeMatch(size: Size): Boolean {
        // Collects the pansizeIds that the size can be made in. The half matches if any of its
        // specs uses one of them.
        val selectedSizePans = size.findAvailablePanSizes(pricingViewModel.getMenu())?.mapNotNull {
            it?.pansizeId
        }
        val firstProduct = firstProduct ?: return true
        return firstProduct.specs?.any {
            selectedSizePans?.contains(it?.pansizeId) == true
        } ?: false
    }

    private fun hasSecondSizeMatch(size: Size): Boolean {
        val selectedSizePans = size.findAvailablePanSizes(pricingViewModel.getMenu())?.mapNotNull {
            it?.pansizeId
        }
        val secondProduct = secondProduct ?: return true
        return secondProduct.specs?.any {
            selectedSizePans?.contains(it?.pansizeId) == true
        } ?: false
    }

    /**
     * isFirst picks what a confirmed reset clears: true clears the first half, false the second,
     * null both.
     */
    private fun showResetDialog(isFirst: Boolean?, function: () -> Unit) {
        val resetConfirmationDialog = ConfirmationDialog.newInstance(getString(R.string.half_and_half), getString(R.string.reset_selections_msg), resources.getString(R.string.no), resources.getString(R.string.yes))

        // Only the right-button emission runs the reset. Dismissing the other way leaves both
        // halves and the pending selection untouched.
        resetConfirmationDialog.rightButtonSubject.doOnNext {
            if(isFirst == true) {
                firstProduct = null
            } else if (isFirst == false) {
                secondProduct = null
            } else if(isFirst == null) {
                firstProduct = null
                secondProduct = null
            }
            // The deferred size or pan selection runs after the conflicting half is cleared. Both
            // half views are then redrawn with the updated fields.
            function.invoke()
            updateSelection(true, firstProduct)
            updateSelection(false, secondProduct)
        }.subscribe()

        resetConfirmationDialog.show(childFragmentManager, ConfirmationDialog.TAG)
    }

    private fun checkSelectionAvailable(
            pan: Pan? = null,
            size: Size? = null,
            function: () -> Unit
    ): Boolean {
        // Returns true when the size or pan can be applied now. Otherwise it opens the reset
        // dialog, which applies the selection later through function, and returns false so the
        // caller does not apply it itself.
        when {
            // With no halves chosen, every size and pan is allowed.
            firstProduct == null && secondProduct == null -> return true
            pan != null -> {
                val firstPanMatch = hasFirstPanMatch(pan)

                val secondPanMatch = hasSecondPanMatch(pan)

                // Neither half fits, so both would be cleared. If only the second fails, only the
                // second is cleared, and vice versa.
                if (!firstPanMatch && !secondPanMatch) {
                    showResetDialog(null, function)
                    return false
                } else when {
                    firstPanMatch -> {
                        if (!secondPanMatch) {
                            showResetDialog(false, function)
                            return false
                        }
                    }
                    else -> {
                        showResetDialog(true, function)
                        return false
                    }
                }
                return true
            }
            // Same decision as for pans, but it checks the half's specs against every pan size
            // available for the chosen size.
            size != null -> {
                val firstPanMatch = hasFirstSizeMatch(size)

                val secondPanMatch = hasSecondSizeMatch(size)

                if(!firstPanMatch && !secondPanMatch) {
                    showResetDialog(null, function)
                    return false
                } else when {
                    firstPanMatch -> {
                        if(!secondPanMatch) {
                            showResetDialog(false, function)
                            return false
                        }
                    }
                    else -> {
                        showResetDialog(true, function)
                        return false
                    }
                }
                return true
            }
        }
        // Called with neither pan nor size, the check always passes.
        return true
    }

    private fun initHalfSection() {
        binding?.halfContent?.let {
            // Order matters: bindSizes sets the size selection that initDoughButtons reads to load
            // the initial pans.
            it.root
                    .bindHalfInfo()
                    .bindSizes()
                    .initDoughButtons()
        }
        // Both half views start empty, with an "add" button and no product content.
        updateSelection(true)
        updateSelection(false)
    }

    private fun setDoughExpanded(expand: Boolean) {
        binding?.halfContent?.doughSection?.let {
            // expand true always shows the list. With false it toggles: a visible list becomes
            // GONE, otherwise it becomes VISIBLE.
            it.doughRecycler.visibility = if (expand || it.doughRecycler.visibility != View.VISIBLE) View.VISIBLE else View.GONE
            // The selected pan name is shown only while the list is hidden. This line reads the
            // list visibility already updated by the line above.
            it.selections.visibility = if (expand || it.doughRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // Expanding sets a fixed angle of 270. Collapsing or toggling adds 180 to the current
            // angle.
            it.doughArrow.rotation = if (expand) 270f else it.doughArrow.rotation + 180f
            updateSelectedPanName()
        }
    }

    private fun View.bindHalfInfo(): View {
        // The receiver is the half-content root, which is shown only when the menu's half entry
        // reports hasInfo. Missing title or description fall back to empty text.
        this@bindHalfInfo.visibility = if (pricingViewModel.getMenu().half?.hasInfo == true) View.VISIBLE else View.GONE
        binding?.halfContent?.halfTitle?.text = pricingViewModel.getMenu().half?.title ?: ""
        binding?.halfContent?.halfDescription?.text = pricingViewModel.getMenu().half?.description ?: ""
        return this
    }

    private fun View.bindSizes(): View {
        binding?.halfContent?.sizeRecycler?.let { recycler ->
            sizeAdapter.apply {
                // A half deal offers only the sizes of the first available product. Otherwise
                // every size in the menu is offered.
                val items = when (this@HalfAndHalfFragment.isHalfDeal) {
                    true -> {
                        availableProducts[0]?.findSizes(pricingViewModel.getMenu())
                    }
                    else -> {
                        this@HalfAndHalfFragment.pricingViewModel.getMenu().pansizes?.sizes
                    }
                }
                setItems(items ?: mutableListOf())
                // Position 0 is selected by default, even when the list is empty.
                getSelectionMutable().value = 0

                if (FeatureFlags.isSizePreselectionEnabled() || FeatureFlags.isPanPreselectionEnabled() || FeatureFlags.isComboPreselectionEnabled()) {
                    // The default pan comes from the first product's default spec. If there is
                    // none, it comes from the pan of the first combined pan-size entry.
                    val defaultPan = availableProducts[0]?.findDefaultSpec()?.findDefaultPan(pricingViewModel.getMenu())
                            ?: this@HalfAndHalfFragment.pricingViewModel.getMenu().pansizes?.combined?.run {
                                firstOrNull()?.findPan(pricingViewModel.getMenu())
                            }

                    val defaultCombined = defaultPan?.findSelectedCombined(pricingViewModel.getMenu())
                    // Selects the size whose value equals the default pan's combined size, loads
                    // that size's pans and requests pricing. With both halves still null,
                    // addToBasket only shows the unavailable message.
                    items?.forEachIndexed { index, size ->
                        if (size?.size == defaultCombined?.size) {
                            getSelectionMutable().value = index
                            (getItem(index) as Size?)?.let {
                                it.findAvailablePans(this@HalfAndHalfFragment.pricingViewModel.getMenu())
                                        ?.let { pans ->
                                            this@HalfAndHalfFragment.updatePans(pans)
                                        }
                            }
                            this@HalfAndHalfFragment.addToBasket()
                        }
                    }
                }

                positionSubject
                        .doOnNext { index ->
                            fun selectSize() {
                                getSelectionMutable().value = index
                                notifyDataSetChanged()

                                // Propagate selection change
                                (getItem(index) as Size?)?.let { size ->
                                    size.findAvailablePans(this@HalfAndHalfFragment.pricingViewModel.getMenu())?.let { pans ->
                                        this@HalfAndHalfFragment.updatePans(pans)
                                    }
                                }
                            }
                            // On a conflict the size is not selected yet. The reset dialog calls
                            // selectSize after the user confirms, so this call is skipped.
                            if (checkSelectionAvailable(size = getItem(index) as Size?) { selectSize() }) {
                                selectSize()
                            }
                            // Pricing is requested even when the selection waits on the dialog, so
                            // the shown state reflects the current halves.
                            this@HalfAndHalfFragment.addToBasket()
                        }
                        .subscribe()
            }
            recycler.adapter = sizeAdapter
        }
        return this
    }

    private fun View.initDoughButtons(): View {
        binding?.halfContent?.doughSection?.let { dough ->
            dough.doughToggleButton.setClickAction { setDoughExpanded(false) }
            dough.doughToggleButton.setClickAction { setDoughExpanded(false) }

            dough.doughRecycler
                    .apply {
                        val pans = panAdapter

                        sizeAdapter.getSelectionMutable().value?.let { selectedPosition ->
                            when {
                                // A half deal offers the default pan of each spec of the first
                                // product. Otherwise it offers the pans available for the
                                // currently selected size.
                                isHalfDeal -> {
                                    val defaultHalfDealPans = (availableProducts[0]?.specs
                                            ?: mutableListOf()).mapTo(mutableListOf<Pan?>()) {
                                        it?.findDefaultPan(pans.menuController.getMenu())
                                    }
                                    updatePans(defaultHalfDealPans)
                                }
                                else -> {
                                    (sizeAdapter.getItem(selectedPosition) as Size?)?.findAvailablePans(pans.menuController.getMenu())
                                            ?.let { updatePans(it) }
                                }
                            }
                        }
                        this.adapter = pans
                        pans.panSubject
                                .doOnNext { pan ->
                                    fun selectPan() {
                                        panAdapter.selectedPan = pan
                                        pans.product?.selectedSpec = panAdapter.getSelectedSpec()
                                        panAdapter.notifyDataSetChanged()
                                    }
                                    // Same deferral as for sizes: a conflicting pan is applied
                                    // only if the reset dialog is confirmed.
                                    if (checkSelectionAvailable(pan = pan) { selectPan() }) {
                                        selectPan()
                                    }
                                    // Refreshes the list in both branches, so a rejected tap
                                    // redraws the previously selected pan.
                                    panAdapter.notifyDataSetChanged()
                                    this@HalfAndHalfFragment.addToBasket()
                                }
                                .subscribe()
                    }
        }
        return this
    }

    private fun observeViewModel() = presenter.run {
        basketLoadState.run {
            data.observe(this@HalfAndHalfFragment, basketObserver)

            error.observe(this@HalfAndHalfFragment, requestObserver)
        }

        authLoadState.data.observe(this@HalfAndHalfFragment, authObserver)
    }

    private fun updateSelection(
            isFirstProduct: Boolean,
            halfProduct: Product? = null
    ) {
        // Writes the field even when halfProduct is null, which is how a half is cleared.
        // initHalfSection relies on this with the default null.
        if (isFirstProduct) {
            firstProduct = halfProduct
        } else {
            secondProduct = halfProduct
        }

        val productDetailBase = if (isFirstProduct) binding?.halfContent?.firstHalf else binding?.halfContent?.secondHalf
        val isFirstProductViewModel = isFirstProduct

        productDetailBase?.run {
            // set title here
            halfSelectionTitle?.text = getString(if (isFirstProductViewModel) R.string.pdp_choose_first_half else R.string.pdp_choose_second_half)

            // Confirm text can either be Add or Change depending on whether a half is selected
            selectButton?.run {
                // The button reads "change" when a half is present and uses the confirm label when
                // the slot is empty.
                text = getString(if (halfProduct != null)
                    R.string.basket_upsell_change
                else
                    R.string.modifier_max_reached_confirm)

                clickThrottle {
                    // Opens the product picker with only products that have a spec for the
                    // selected pan size. Index 0 or 1 marks the slot, and the result returns to
                    // onActivityResult.
                    appNavigator?.openMenuProducts(
                            this@HalfAndHalfFragment,
                            this@HalfAndHalfFragment.getFilteredProducts().filterNotNull(),
                            if (isFirstProduct) 0 else 1,
                            panAdapter.selectedPan
                    )
                }
            }

            // Content is filled only for a non-null half. A null half does not hide a previously
            // shown content view here.
            contentProduct?.run {
                halfProduct?.apply {
                    root.visibility = View.VISIBLE

                    this@HalfAndHalfFragment.context?.let {
                        Glide.with(it)
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_menu_category_placeholder)
                            .centerCrop()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(productImage)
                    }
                    productName.text = name
                    // Uses the extra information built from the product and its toppings, falling
                    // back to the plain description when that text is empty.
                    productDescription.text =
                            (BasketProduct(this, productToppings)
                                    .extraInformation(
                                            productDescription.context,
                                            pricingViewModel.getMenu()
                                    )
                                    .takeIf { it.isNotEmpty() } ?: description)

                    // Set view details to switch to details of current half product
                    productInfo.text = getString(R.string.product_info)

                    // Reads the half field at click time rather than the captured parameter, so it
                    // opens whichever product the slot holds when tapped.
                    productInfo.clickThrottle {
                        (if (isFirstProduct) firstProduct else secondProduct)?.let { product ->
                            appNavigator?.openProduct(
                                    this@HalfAndHalfFragment,
                                    product,
                                    panAdapter.selectedPan,
                                    if (isFirstProduct) 0 else 1
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updatePans(pans: MutableList<Pan?>) {
        val thisAdapter = panAdapter

        // An empty list leaves the adapter's items and selected pan unchanged.
        if (pans.size > 0) {
            panAdapter.selectedPan =
                    pans.firstOrNull {
                        val selectedCandidate = it?.findSelectedCombined(thisAdapter.menuController.getMenu())?.findPanIdentifier()
                        val thisSelected = panAdapter.selectedPan?.findSelectedCombined(thisAdapter.menuController.getMenu())?.findPanIdentifier()
                        selectedCandidate == thisSelected
                    } ?: pans[0]
            thisAdapter.setItems(pans)
        }

        // Half deals hide both the dough list and the pan name and turn the arrow. Other flows
        // show the list expanded.
        if (isHalfDeal) {
            binding?.halfContent?.doughSection?.let {
                it.doughRecycler.visibility = View.GONE
                it.selections.visibility = View.GONE
                it.doughArrow.rotation = it.doughArrow.rotation + 180f
                this@HalfAndHalfFragment.updateSelectedPanName()
            }
        } else {
            setDoughExpanded(true)
        }
    }

    private fun updateSelectedPanName() {
        // Shows the selected pan's name, or empty text when no pan is selected.
        binding?.halfContent?.doughSection?.selections?.text =
                panAdapter.selectedPan?.panName ?: ""
    }

    private fun showPrice(price: String?) {
        // Any missing half or price shows the unavailable message instead of the add button.
        if (firstProduct == null || secondProduct == null || price == null) {
            binding?.viewBasketUnavailable?.messageText?.visibility = View.VISIBLE
            binding?.addToBasketButton?.addToBasketContainer?.visibility = View.GONE
            return
        }
        // toFloat throws NumberFormatException if the price string is not numeric.
        val formattedPrice = getString(R.string.template_euro, price.toFloat())
        setPriceText(formattedPrice)
        binding?.addToBasketButton?.addToBasketContainer?.visibility = View.VISIBLE
        binding?.viewBasketUnavailable?.messageText?.visibility = View.GONE
    }

    private fun setPriceText(priceString: String) {
        binding?.addToBasketButton?.basketPrice?.text = priceString
    }

    private fun getFilteredProducts(): MutableList<Product?> {

        // drop unavailable half products
        if (isHalfDeal) {
            // Walks indices from the end, so removeAt does not shift indices that are still to be
            // visited. Only half-flagged products reported unavailable are removed, and they are
            // removed from the constructor's list itself.
            for (i in availableProducts.indices.reversed()) {
                if (availableProducts[i]?.isHalf == true) {
                    if (availableProducts[i]?.isAvailable() == false) {
                        availableProducts.removeAt(i)
                    }
                }
            }
        }
        // Keeps products with at least one spec whose pansizeId equals the selected pan's combined
        // pansizeId. Null or empty specs are dropped, and if no pan is selected only specs with a
        // null pansizeId can match.
        return availableProducts
                .filter()
                { product ->
                    product?.specs?.takeUnless { it.isEmpty() }?.any { it?.pansizeId == panAdapter.selectedPan?.findSelectedCombined(pricingViewModel.getMenu())?.pansizeId }
                            ?: false
                }.toMutableList()
    }

    override fun shouldExpandOnDrag(): Boolean {
        // Always allows expanding when the sheet is dragged.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results with request code 16 or 17 are handled. Others are passed to the
        // superclass and otherwise ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == 16 || requestCode == 17)) {
            if (data != null) {
                // "selected_pos" 0 fills the first half and any other value fills the second. A
                // missing product clears that half, and pricing is then requested again.
                data.extras?.let { extras ->
                    updateSelection(
                        extras.getInt("selected_pos") == 0,
                        data.extras?.getParcelable<Product>("selected_product")
                    )

                    addToBasket()
                }
            }
        }
    }

    private fun addToBasket() {
        // Without both halves there is nothing to price, so the add button is hidden instead of
        // sending a request.
        if (firstProduct == null || secondProduct == null) {
            binding?.viewBasketUnavailable?.messageText?.visibility = View.VISIBLE
            binding?.addToBasketButton?.addToBasketContainer?.visibility = View.GONE
        } else {
            // Pricing uses a copy of the current calculated basket cleared of its products. Only
            // this half-and-half product is priced, and the real basket is not touched.
            val basketObject = basketViewModel.calculatedBasket.copyBasket()
            basketObject.basketProducts?.clear()

            // Sorting puts the spec matching the selected pan at index 0, so showCalculated can
            // find the priced line by each half's first spec id.
            firstProduct?.let { firstProduct ->
                if (firstProduct.specs?.size ?: 0 > 1) {
                    firstProduct.specs?.sortWith(specComparator)
                }
            }

            secondProduct?.let { secondProduct ->
                if (secondProduct.specs?.size ?: 0 > 1) {
                    secondProduct.specs?.sortWith(specComparator)
                }
            }

            val basketProduct =
                BasketProduct(firstProduct, secondProduct, panAdapter.getSelectedSpec(), pricingViewModel.getMenu())
            basketObject.addProduct(basketProduct)

            // Sends the single-product basket to the presenter for recalculation. The price that
            // comes back is matched by showCalculated.
            presenter.reorderBasket(basketObject)
        }
    }
}
