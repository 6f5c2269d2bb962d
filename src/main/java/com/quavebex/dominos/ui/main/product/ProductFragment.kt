/*
 * Shows a bottom sheet where one menu product is configured by size, dough (pan) and toppings,
 * with a live price, an inline topping offer and, on confirm, either a basket add or a result sent
 * back to the target fragment. onViewReady creates the view model, binds the image and toolbars,
 * loads the product's default toppings, then binds info, sizes, doughs and toppings in that order.
 * bindDoughs reads the size selection made in bindSizes, and bindToppings reads the pan chosen in
 * bindDoughs. selectedToppings, the size adapter's selection and the pan adapter's selectedPan and
 * selectedSpec are shared state. Every price refresh and every basket product is built from that
 * state.
 */
package com.quavebex.dominos.ui.main.product

import android.app.Activity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.base.BaseBottomSheetDialogFragment
import cache.ContextCache
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.ProductTopping
import com.quavebex.dominos.io.models.menu.Size
import com.quavebex.dominos.io.models.menu.Spec
import com.quavebex.dominos.io.models.menu.SwapProduct
import com.quavebex.dominos.io.models.menu.Topping
import com.quavebex.dominos.io.models.menu.calculateSelectedPrice
import com.quavebex.dominos.io.models.menu.convertToToppings
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import com.quavebex.dominos.io.models.menu.findDefaultSpec
import com.quavebex.dominos.io.models.menu.findProductCategory
import com.quavebex.dominos.io.models.menu.findSizes
import com.quavebex.dominos.io.models.menu.findTopDetails
import com.quavebex.dominos.io.models.menu.getCategoryByProductId
import com.quavebex.dominos.io.models.menu.hasPanSizes
import com.quavebex.dominos.io.models.menu.showSizes
import com.quavebex.dominos.io.models.menu.findAvailablePanSizes
import com.quavebex.dominos.io.models.menu.findAvailablePans
import com.quavebex.dominos.io.models.menu.findPan
import com.quavebex.dominos.io.models.menu.findPanIdentifier
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSize
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.dialog.ConfirmationDialog
import com.quavebex.dominos.ui.main.dialog.UpSellDialog
import app.databinding.DetailAppBarBindingBase as DetailAppBarBinding
import app.domain.BasketController
import app.domain.OrderState
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as onClick
import utils.setDebouncedOnClickListener as onClickInstant

/**
 * A non-null pan hides the size and dough sections, and the topping list then takes its combined
 * pan data from it. A non-null selectedPosition switches the sheet to editing mode, which returns
 * the product through onActivityResult instead of adding it to the basket.
 */
class ProductFragment(val product: Product, private val pan: Pan?, val selectedPosition: Int?) : BaseBottomSheetDialogFragment<DetailAppBarBinding, MvpView, ProductViewModel>(), MvpView {
    private val productViewModel: ProductViewModel by viewModel()
    private val menuSource: OrderState by inject()
    private val basketSource: BasketController by inject()
    /**
     * Supplies the swap and inline offers, their limits, the quantity increase for a repeated
     * inline topping and the spec of a swapped product.
     */
    private val productRules: ContextCache by inject()

    private val sizeAdapter: SizeAdapter by lazy { SizeAdapter() }
    /**
     * Built with the constructor product and menu source, and reads the menu through its own
     * menuController.
     */
    private val panAdapter: PanAdapter by lazy { PanAdapter(product, menuSource) }

    /**
     * The current topping selection that the price, the topping limit and the basket product are
     * all built from. loadToppingsFromProduct replaces it as a whole, so it is a var.
     */
    private var selectedToppings: MutableList<Topping?> = mutableListOf()
    /**
     * Toppings reported by the adapter's select events. It holds one entry per id, with the latest
     * one last, and is only passed on when editing a position.
     */
    private val inlineToppings: MutableList<Topping?> = mutableListOf()
    /**
     * Stays null unless bindToppings shows the materials list, so every later use null-checks it.
     */
    private var toppingAdapter: ToppingsAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DetailAppBarBinding {
        return DetailAppBarBinding.inflate(inflater, container, false)
    }

    /**
     * The defaults must be in selectedToppings before bindViews, because bindSizes already
     * computes a price from them.
     */
    override fun onViewReady() {
        super.onViewReady()
        loadViewModel()
        bindContent()
        loadToppingsFromProduct()
        bindViews()
    }

    override fun shouldExpandOnDrag(): Boolean {
        return true
    }

    /**
     * The base class reads this property, and touching it in loadViewModel creates the lazily
     * injected view model.
     */
    override val presenter: ProductViewModel
        get() = productViewModel

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the product view is tracked again each time the sheet comes
        // back to the foreground.
        analytics?.trackProduct(product, menuSource.getMenu())
    }

    private fun bindViews() {
        bindInfo()
        bindSizes()
        bindDoughs()
        bindToppings()
    }

    /**
     * Name and description are set inside the let, so they stay unset when the layout has no
     * infoView.
     */
    private fun bindInfo() {
        binding?.contentInclude?.run {
            infoView?.let {
                it.visibility = if (product.hasInfo) View.VISIBLE else View.GONE
                nameText.text = product.name
                descriptionText.text = product.description
            }
        }
    }

    private fun bindToppings() {

        // The list shows only when the product allows materials. A constructor pan takes priority
        // over the pan adapter's selection for the combined pan data.
        binding?.contentInclude?.materialsRecycler?.run {
            val menu = menuSource.getMenu()
            visibility = if (product.showMaterials) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                val toppingGroups = menu.toppingGroups
                val combined = if (pan == null) {
                    panAdapter.selectedPan?.findSelectedCombined(menu)
                } else {
                    pan.findSelectedCombined(menu)
                }
                // The adapter gets the menu's flag that decides whether product prices are shown.
                val adapter = ToppingsAdapter(menuSource, toppingGroups, product, combined, menu.showProductPrices)
                toppingAdapter = adapter
                // The groups carry the product's own default quantities, not the current
                // selectedToppings.
                adapter.setItems(buildToppingGroups())
                adapter.toggleSubject
                    .doOnNext {
                        // The first element is the changed topping and the second is the button
                        // passed on, so toggleTopping can uncheck it when the limit is reached.
                        toggleTopping(it.first, it.second)
                        setPriceText(computePriceText())
                    }
                    .subscribe()
                adapter.selectSubject
                    .doOnNext {
                        // A selected topping moves into inlineToppings and its id is dropped from
                        // selectedToppings, so it no longer counts in the price.
                        updateInlineSelection(it)
                        val toppingToRemove = selectedToppings.firstOrNull { topping -> topping?.id == it.id }
                        selectedToppings.remove(toppingToRemove)
                        setPriceText(computePriceText())
                    }
                    .subscribe()
                adapter.scrollSubject
                    .doOnNext { scrollContentBy(it) }
                    .subscribe()
                this.adapter = adapter
            }
            // Runs even when the materials list is hidden, so the inline offer still gets its
            // visibility set.
            refreshInlineUpsell()
        }
    }

    /**
     * Sorts the category's toppings by sorting and copies each one with the product's own
     * quantity, or "0.0" when the product lacks it. The result is split by type, in first-seen
     * order. Example: B(meat, 1), A(cheese, 2), C(cheese, 3) gives [[B], [A, C]]. With no category
     * found the result is empty.
     */
    private fun buildToppingGroups(): List<List<Topping?>> {
        val result = mutableListOf<List<Topping?>>()
        val menu = menuSource.getMenu()
        val category = product.findProductCategory(menu)
        val toppings = category?.toppings
        if (toppings != null) {
            val filtered = toppings.sortedBy { it?.sorting }.map { topping ->
                val productTopping = product.productToppings?.firstOrNull { productTopping -> productTopping?.id == topping?.id }
                topping?.copy(quantityString = productTopping?.quantity ?: "0.0")
            }
            var map: Map<String?, List<Topping?>> = filtered.groupBy { it?.type }
            map.forEach { (_, b) -> result.add(b.toMutableList()) }
        }
        return result
    }

    private fun loadViewModel() {
        // Only reads the property, which forces the lazy view model to be created.
        presenter
    }

    /**
     * Without a category nothing is loaded. If the conversion returns null, the selection stays
     * empty.
     */
    private fun loadToppingsFromProduct() {
        val menu = menuSource.getMenu()
        val category = product.findProductCategory(menu) ?: return
        val default = product.productToppings?.convertToToppings(category, menu.toppingGroups)
        if (default != null) {
            selectedToppings = default
        }
    }

    /**
     * Sizes follow the same visibility rule as the dough section: hidden when a pan was passed in
     * or when showSizes is false.
     */
    private fun bindSizes() {
        binding?.contentInclude?.sizesRecycler?.run {
            val menu = menuSource.getMenu()
            visibility = if (product.showSizes(menu) && pan == null) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                val adapter = sizeAdapter
                val sizes = product.findSizes(menu) ?: mutableListOf()
                adapter.setItems(sizes)

                val defaultPan = product.selectedSpec?.findDefaultPan(menu)
                val defaultPanSelect = defaultPan?.findSelectedCombined(menu)?.findSize(menu)

                // When any of these flags is on, the start position is the last size equal to the
                // size of the default spec's pan. That pan falls back to the first combined pan
                // size in the menu. With all flags off the start is 0.
                val default = if (FeatureFlags.isLogoEnabled() || FeatureFlags.isDefaultSizeEnabled() || FeatureFlags.isDefaultPanEnabled() || FeatureFlags.isDefaultCrustEnabled() || FeatureFlags.isDefaultCombinationEnabled()) {
                    val pan = product.findDefaultSpec()?.findDefaultPan(menu) ?: menu.pansizes?.combined?.takeIf { it.isNotEmpty() }?.get(0)?.findPan(menu)
                    val defaultSize = pan?.findSelectedCombined(menu)
                    // Every size matching the default pan's size is applied; the last match wins
                    var positionOfDefaultSize = 0
                    sizes.forEachIndexed { index, size ->
                        if (size?.size == defaultSize?.size) {
                            (adapter.getItem(index) as Size?)?.findAvailablePans(menu, product)?.let { selectPans(it) }
                            setPriceText(computePriceText())
                            positionOfDefaultSize = index
                        }
                    }
                    positionOfDefaultSize
                } else {
                    0
                }

                // A later match on the size of the selectedSpec's default pan overrides the
                // flag-based position. The last equal size wins here too.
                var position = default
                sizes.forEachIndexed { index, size ->
                    if (size == defaultPanSelect) position = index
                }

                adapter.getSelectionMutable().value = position

                adapter.positionSubject
                    .doOnNext { px ->
                        adapter.getSelectionMutable().value = px
                        adapter.notifyDataSetChanged()
                        (adapter.getItem(px) as Size?)?.findAvailablePans(menuSource.getMenu(), product)?.let { selectPans(it) }
                        toppingAdapter?.notifyDataSetChanged()
                        setPriceText(computePriceText())
                        // A new size can change the offer, so the inline upsell is checked again.
                        refreshInlineUpsell()
                    }
                    .subscribe()
                this.adapter = adapter
            }
        }
    }

    /**
     * The dough section uses the same visibility rule as the size list.
     */
    private fun bindDoughs() {
        binding?.contentInclude?.doughSection?.run {
            val menu = menuSource.getMenu()
            val sectionVisible = sectionContainer.apply {
                visibility = if (product.showSizes(menu) && pan == null) View.VISIBLE else View.GONE
            }.visibility == View.VISIBLE
            if (sectionVisible) {
                doughToggleButton.onClickInstant { toggleDough() }
                doughToggleButton.onClickInstant { toggleDough() }

                val adapter = panAdapter
                // The dough from the product's current spec is selected first, and selectPans then
                // checks it against the selected size.
                adapter.product?.selectedSpec?.findDefaultPan(adapter.menuController.getMenu())?.let { pan ->
                    adapter.selectedPan = pan
                }
                val productSize = sizeAdapter.getSelectionLiveData().value
                if (productSize != null && adapter.product != null) {
                    val pans = (sizeAdapter.getItem(productSize) as Size?)?.findAvailablePans(adapter.menuController.getMenu(), adapter.product)
                    pans?.let { selectPans(pans) }
                }

                adapter
                    .panSubject
                    .doOnNext {
                        // A tapped dough becomes the selected pan and the product's spec is
                        // rebuilt from it before the price is computed.
                        adapter.selectedPan = it
                        adapter.product?.selectedSpec = adapter.getSelectedSpec()
                        setPriceText(computePriceText())
                        adapter.notifyDataSetChanged()
                        refreshInlineUpsell()
                    }
                    .subscribe()

                this.doughRecycler.adapter = adapter
            }
            // Called with the default argument, so it flips the dough list from whatever state it
            // is in, even when the section is hidden.
            toggleDough()
        }
    }

    /**
     * Fits the pan selection to the selected size and returns early if no size is selected. If the
     * current pan's identifier is among the size's pan sizes, that same pan type is kept: a pan
     * with the same identifier is taken when the size changed, and the spec's default pan when it
     * did not. Either case falls back to the first pan. Otherwise the first pan is taken and the
     * dough list collapses.
     */
    private fun selectPans(pans: List<Pan?>) {
        val selectedSize = sizeAdapter.getSelectionMutable().value ?: return
        val menu = menuSource.getMenu()
        val availablePans = (sizeAdapter.getItem(selectedSize) as Size?)?.findAvailablePanSizes(menu)
        val currentSelection = panAdapter.selectedPan?.findSelectedCombined(menu);
        val isSelectedAvailable = availablePans?.any { panSize -> currentSelection?.findPanIdentifier() == panSize?.findPanIdentifier() } ?: false

        if (isSelectedAvailable) {
            val selectedPan = panAdapter.selectedPan?.findSelectedCombined(menu)?.findSize(menu)?.size
            val panSize = (sizeAdapter.getItem(selectedSize) as Size?)?.size
            if (selectedPan != panSize) {
                val correspondingPan = pans.firstOrNull { it?.findSelectedCombined(panAdapter.menuController.getMenu())?.findPanIdentifier() == currentSelection?.findPanIdentifier() }
                val defaultPan = correspondingPan ?: pans[0]
                panAdapter.selectedPan = defaultPan
                panAdapter.product?.selectedSpec = panAdapter.getSelectedSpec()
                panAdapter.setItems(pans)
                updatePanName()
            } else {
                val selectedPan = panAdapter.product?.selectedSpec?.findDefaultPan(panAdapter.menuController.getMenu())
                val defaultPan = selectedPan ?: pans[0]
                panAdapter.selectedPan = defaultPan
                panAdapter.product?.selectedSpec = panAdapter.getSelectedSpec()
                panAdapter.setItems(pans)
                updatePanName()
            }
        } else {
            if (pans.isNotEmpty()) {
                panAdapter.selectedPan = pans[0]
                panAdapter.product?.selectedSpec = panAdapter.getSelectedSpec()
                panAdapter.setItems(pans)
            }
            binding?.contentInclude?.doughSection?.run {
                // Turns the arrow only if the list was open, so it stays in step with the 180°
                // turns that toggleDough makes.
                if (doughRecycler.visibility == View.VISIBLE) doughArrow.rotation += 180f
                doughRecycler.visibility = View.GONE
                selections.visibility = View.GONE
                updatePanName()
            }
        }
    }

    /**
     * The target is the height of the sizes, dough, inline and description views plus dy. Example:
     * 120 + 200 + 0 + 60 with dy 40 scrolls to 420, while dy −380 gives 0 and nothing happens.
     * Posting runs the scroll on a later pass of the view's message queue.
     */
    private fun scrollContentBy(dy: Int) {
        val currentOffset = computeContentHeight()
        val absoluteOffset = currentOffset + dy
        if (absoluteOffset == 0) return
        binding?.contentScroll?.post { scrollToOffset(absoluteOffset) }
    }

    private fun bindContent() {
        // The logo flag decides which of the two image views is shown, and the product image loads
        // into that one.
        val featuresFlagsLogo = FeatureFlags.isLogoEnabled()
        this.binding?.logoView?.visibility = if (featuresFlagsLogo) View.VISIBLE else View.GONE
        this.binding?.imageView?.visibility = if (featuresFlagsLogo) View.GONE else View.VISIBLE
        // Feature flag: Logo
        val logoOrImage = if (featuresFlagsLogo) this.binding?.logoView else this.binding?.imageView
        logoOrImage?.let {
            Glide.with(requireContext())
                .load(product.imageUrl)
                .placeholder(R.drawable.product_placeholder)
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(it)
        }

        // The bottom toolbar appears only while editing a position, and it hides the price.
        binding?.bottomToolbarInclude?.run {
            root.visibility = if (isEditingPosition()) View.VISIBLE else View.GONE
            if (root.visibility == View.VISIBLE) {
                editText.text = getString(R.string.toppings);
                basketPrice.visibility = View.INVISIBLE
                val sel = selectedPosition

                addToBasketContainer.onClick {
                    targetFragment?.let {
                        val intent = Intent().apply {
                            // Returns a copy of the product that carries both topping lists, plus
                            // the position when one was given. The sheet is dismissed even when
                            // there is no target fragment.
                            putExtra("selected_product", product.copy(selectedToppings, inlineToppings))
                            if (sel != null)
                                putExtra("selected_pos", sel)
                        }
                        it.onActivityResult(17, Activity.RESULT_OK, intent)
                    }
                    dismiss()
                }

            }
        }
        binding?.fab?.onClick { dismiss() }

        binding?.toolbarInclude?.run {
            // The normal toolbar appears only when not editing.
            root.visibility = if (isEditingPosition()) View.GONE else View.VISIBLE
            if (root.visibility == View.VISIBLE) {
                val menu = menuSource.getMenu()
                basketPrice.visibility = if (!menu.showProductPrices && pan != null) View.INVISIBLE else View.VISIBLE
                // This assignment overrides the one before it, so the price visibility follows
                // showProductPrices alone. The default price shows until the first recompute.
                basketPrice.visibility = if (!menu.showProductPrices) View.INVISIBLE else View.VISIBLE
                basketPrice.text = getString(R.string.template_price, product.findDefaultPrice())
                addToBasketContainer.onClick { onAddToBasket() }
            }
        }
    }

    /**
     * Replaces any entry with the same id, so the list holds one entry per topping with the newest
     * last.
     */
    private fun updateInlineSelection(it: Topping) {
        val inlineSelection: Topping? = inlineToppings.firstOrNull { topping -> topping?.id == it.id }
        inlineSelection?.let(inlineToppings::remove)
        inlineToppings.add(it)
    }

    /**
     * If a swap offer exists and its limit is above zero, the dialog decides what is added.
     * Otherwise the product is added at once with the selected dough spec.
     */
    private fun onAddToBasket() {
        val menu = menuSource.getMenu()
        val currentProducts = basketSource.getBasket().basketProducts
        val upsell = productRules.findSwapProduct(menu, product, currentProducts)
        val maxCount = productRules.getSwapLimit(upsell, progressHelper)
        if (upsell != null && maxCount > 0) {
            showSwapDialog(upsell)
            return
        }
        addProductToBasket(panAdapter.getSelectedSpec())
    }

    /**
     * Returns early when the layout has no inline container. The offer shows only when an inline
     * product exists and the limit is above zero, and the description shows only under its flag.
     */
    private fun refreshInlineUpsell() {
        if (binding?.contentInclude?.inlineContainer == null) return
        val menu = menuSource.getMenu()
        val upsell = productRules.findInlineProduct(menu, product)
        val maxCount = productRules.getInlineLimit(progressHelper)
        if (upsell != null && maxCount > 0) {
            setInlineVisible(true)
            binding?.contentInclude?.inlineTitle?.text = upsell.title
            if (FeatureFlags.isInlineDescriptionEnabled()) {
                binding?.contentInclude?.inlineDescription?.run {
                    visibility = View.VISIBLE
                    text = upsell.description
                }
            }
            binding?.contentInclude?.inlineButton?.apply {
                text = upsell.buttonTitle
                onClick {
                    // The offered topping starts at quantity "1.00" and is filled with details
                    // from the product's category. If those details are not found, it becomes an
                    // empty Topping.
                    var suggestedTopping = Topping(id = upsell.topping, quantityString = "1.00")
                    val selectedCategory = menuSource.getMenu().getCategoryByProductId(product.id)
                    if (selectedCategory != null) {
                        suggestedTopping = suggestedTopping.findTopDetails(selectedCategory) ?: Topping()
                    }
                    val current: Topping? = selectedToppings.firstOrNull { it?.id == suggestedTopping.id }

                    // An already selected topping gets its quantity raised, a new one is added
                    val suggested: Topping? = if (current != null) {
                        productRules.increaseTopping(menuSource.getMenu(), current)
                    } else {
                        suggestedTopping
                    }

                    // toggleTopping may refuse the change when the maximum is reached, and the
                    // snapshot below then shows the unchanged selection.
                    suggested?.let { toggleTopping(it) }
                    // Snapshot taken after toggleTopping runs, used to redraw the topping groups.
                    val productToppings = selectedToppings.map { ProductTopping(it?.id, it?.quantityString) }
                    setPriceText(computePriceText())
                    updateToppingSelections(productToppings)
                    // The offer hides after one tap and comes back only on a later refresh, such
                    // as a size or dough change.
                    setInlineVisible(false)
                }
            }
        } else {
            setInlineVisible(false)
        }
    }

    /**
     * Builds the same type groups as buildToppingGroups, but with quantities from the given list,
     * so the lists show the current selection. It does nothing before a topping adapter exists.
     */
    private fun updateToppingSelections(productToppings: List<ProductTopping>) {
        val adapter = toppingAdapter ?: return
        val groups = mutableListOf<List<Topping?>>()
        val category = adapter.product.findProductCategory(adapter.menuController.getMenu())
        val toppings = category?.toppings
        if (toppings != null) {
            val filtered = toppings.sortedBy { it?.sorting }.map { topping ->
                val productTopping = productToppings.firstOrNull { productTopping -> productTopping?.id == topping?.id }
                topping?.copy(quantityString = productTopping?.quantity ?: "0.0")
            }
            var map: Map<String?, List<Topping?>> = filtered.groupBy { it?.type }
            map.forEach { (_, b) -> groups.add(b.toMutableList()) }
        }
        adapter.setItems(groups)
    }

    /**
     * A missing view counts as zero. The result is the base that scrollContentBy adds its delta
     * to.
     */
    private fun computeContentHeight(): Int {
        val sizeSpec = binding?.contentInclude?.sizesRecycler?.height ?: 0
        val doughSection = binding?.contentInclude?.doughSection?.root?.height ?: 0
        val ad = binding?.contentInclude?.inlineContainer?.height ?: 0
        val descriptionHeight = binding?.contentInclude?.descriptionText?.height ?: 0
        return doughSection + sizeSpec + ad + descriptionHeight
    }

    private fun scrollToOffset(offsetY: Int) {
        binding?.contentScroll?.fling(1000)
        binding?.contentScroll?.smoothScrollTo(0, offsetY)
    }

    private fun setInlineVisible(visible: Boolean) {
        binding?.contentInclude?.run {
            inlineContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * With setVisible the list is forced open, the summary hidden and the arrow set to 270°.
     * Without it, the list flips, the summary of the chosen dough shows only while the list is
     * closed, and the arrow turns a further 180° each time.
     */
    private fun toggleDough(setVisible: Boolean = false) {
        binding?.contentInclude?.doughSection?.run {
            val isVisible = (if (setVisible) setVisible else doughRecycler.visibility != View.VISIBLE)
            doughRecycler.visibility = if (isVisible) View.VISIBLE else View.GONE
            selections.visibility = if (if (setVisible) true else doughRecycler.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            doughArrow.rotation = if (setVisible) 270f else doughArrow.rotation + 180f
            updatePanName()
        }
    }

    private fun updatePanName() {
        binding?.contentInclude?.doughSection?.run {
            // Empty when no dough is selected.
            selections.text = panAdapter.selectedPan?.panName ?: ""
        }
    }

    /**
     * As a side effect, also sets the toolbar price's visibility from showProductPrices. Products
     * with pan sizes are priced with the selected dough spec and the others with their toppings
     * alone. When prices are hidden the text is empty.
     */
    private fun computePriceText(): String {
        val menuController = menuSource.getMenu()
        return if (menuController.showProductPrices) {
            binding?.toolbarInclude?.basketPrice?.visibility = View.VISIBLE
            val productToppings = selectedToppings.map { ProductTopping(it?.id, it?.quantityString) }
            val basketProduct = if (product.hasPanSizes(menuController)) {
                BasketProduct(product, panAdapter.getSelectedSpec(), productToppings, menuController)
            } else {
                BasketProduct(product, productToppings)
            }
            getString(R.string.eur, calculateSelectedPrice(product, basketProduct, productToppings, menuController))
        } else {
            binding?.toolbarInclude?.basketPrice?.visibility = View.INVISIBLE
            ""
        }
    }

    private fun setPriceText(text: String) {
        binding?.toolbarInclude?.basketPrice?.text = text
    }

    private fun isEditingPosition(): Boolean {
        return selectedPosition != null
    }

    /**
     * Builds the basket product the same way as the price. It then tells the target fragment with
     * request code 18 and manual_update false, dismisses, and tracks the product with the added
     * flag.
     */
    private fun addProductToBasket(spec: Spec?) {
        val basket = basketSource.getBasket()
        val productToppings = selectedToppings.map { ProductTopping(it?.id, it?.quantityString) }
        val basketProduct = if (product.hasPanSizes(menuSource.getMenu())) {
            BasketProduct(product, spec, productToppings, menuSource.getMenu())
        } else {
            BasketProduct(product, productToppings)
        }
        addProduct(basket, basketProduct)
        targetFragment?.let {
            val intent = Intent().apply {
                putExtra("manual_update", false)
            }
            it.onActivityResult(18, Activity.RESULT_OK, intent)
        }
        dismiss()
        analytics?.trackProduct(product, menuSource.getMenu(), true)
    }

    /**
     * The text event adds the swapped product, built from the offer id, the current product and
     * spec, with an empty Spec as default. The dismiss event adds the product as configured.
     */
    private fun showSwapDialog(upsell: SwapProduct?) {
        val dialog = UpSellDialog.newInstance(upsell)
        dialog
            .textSubject
            .doOnNext {
                val addedProduct = productRules.buildSwapSpec(
                    menu = menuSource.getMenu(),
                    upsellProductId = upsell?.id,
                    currentProduct = product,
                    spec = panAdapter.getSelectedSpec(),
                    defaultSpec = Spec()
                )
                addProductToBasket(addedProduct)
            }
            .subscribe()

        dialog
            .dismissSubject
            .doOnNext {
                addProductToBasket(panAdapter.getSelectedSpec())
            }
            .subscribe()

        dialog.show(childFragmentManager, UpSellDialog.getTag())
    }

    /**
     * When the topping's quantity changes, example: A 1.0 and B 2.0 selected, B set to 1.0 gives 1
     * + 1 = 2. A new topping C gives 2 + 1 = 3. roundToInt turns 0.5 into 1.
     */
    private fun toggleTopping(topping: Topping, compoundButton: CompoundButton? = null) {
        val current = selectedToppings.firstOrNull { topping.id == it?.id }
        // A changed quantity counts the rounded quantities, anything else counts one more topping
        val count: Int = if (current != null && current.quantityString.toDouble() != topping.quantityString.toDouble()) {
            selectedToppings.fold(0) { total, toppingToCalculate ->
                if (toppingToCalculate?.id == topping.id) {
                    total + (topping.quantityString.toDouble()).roundToInt()
                } else {
                    total + (toppingToCalculate?.quantityString?.toDouble()?.roundToInt() ?: 0)
                }
            }
        } else {
            val calc = selectedToppings.size + 1
            calc
        }
        // At the limit the change is refused. A quantity of 1 or less is reset to "0.0" and its
        // button is unchecked. A larger quantity is put back to the previous value on the passed
        // object, and the list is redrawn.
        if (product.getHasReachedMax(count)) {
            showMaxToppingsDialog()
            if (topping.quantityString.toDouble() <= 1) {
                topping.quantityString = "0.0"
                compoundButton?.isChecked = false
            } else {
                current?.quantityString?.let {
                    topping.quantityString = it
                }
            }
            toppingAdapter?.notifyDataSetChanged()
            return
        }
        // Otherwise a copy replaces any entry with the same id, so a topping set to 0.0 stays in
        // the list with that quantity.
        current?.let {
            selectedToppings.remove(it)
        }
        selectedToppings.add(topping.copy())
    }

    /**
     * Only informs the user, since no button callbacks are attached here.
     */
    private fun showMaxToppingsDialog() {
        ConfirmationDialog.newInstance(
            title = getString(R.string.reached_max_toppings),
            message = getString(R.string.reached_max_toppings_msg),
            l_b_title = resources.getString(R.string.cancel),
            r_b_title = resources.getString(R.string.ok)
        ).show(childFragmentManager, ConfirmationDialog.tag)
    }
}
