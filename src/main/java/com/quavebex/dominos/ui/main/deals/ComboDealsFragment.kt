/*
 * Presents a combo deal as a bottom sheet in which the user fills each step of the deal with a
 * product, then adds the finished combo to the basket. Tapping a step removes it from stepStates
 * and opens a product list. The chosen product comes back through onActivityResult and is stored
 * on the step, and the next pending step then opens automatically. After each change a ComboObject
 * is rebuilt and sent in a separate Basket to the presenter, and updatePrice switches between
 * showing the price and the unavailable message. submitCombo instead adds the combo to the
 * BasketController basket, notifies the target fragment and closes the sheet.
 */
package com.quavebex.dominos.ui.main.deals

import android.app.Activity.RESULT_OK
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.basket.addCombo
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.Step
import com.quavebex.dominos.io.models.menu.Tag
import com.quavebex.dominos.io.models.menu.findDefaultSpec
import com.quavebex.dominos.io.models.menu.findOfferProducts
import com.quavebex.dominos.io.models.menu.isPizza
import app.databinding.ComboDealsBinding
import app.domain.BasketController
import app.domain.OrderState
import logging.ErrorReporter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as setSafeOnClickListener

class ComboDealsFragment :
    BaseBottomSheetDialogFragment<ComboDealsBinding, DealsView, DealsViewModel>(), DealsView {

    // Presenter of this view
    override val presenter: DealsViewModel by viewModel()

    // Other stateful variables
    private var combo: Combo? = null
    /**
     * Supplies the menu used for product lookup and specs, and seeds the separate baskets built
     * for repricing.
     */
    private val basketViewModel: OrderState by inject()
    /**
     * Owns the basket that the submitted combo is finally added to.
     */
    private val dealsViewModel: BasketController by inject()

    // [Step : Selected] map.
    private val stepStates = mutableMapOf<Int, Boolean>()

    // RecyclerView adapter
    private val adapter: DealsAdapter by lazy {
        // Created lazily on first access, so showAddButton is read from combo only once.
        // setupViews must assign combo before setupBindings first touches the adapter, or the flag
        // stays false.
        DealsAdapter(
            basketViewModel,
            showAddButton = combo?.hasExtraCustomStep ?: false
        )
    }

    // Step number that the user should select next.
    private fun nextIncompleteStep() = when {
        // Yields the index of the first step still in stepStates, or PENDING_POSITION (-1) when
        // none remain, which makes reloadStep do nothing.
        hasIncompleteSteps() -> findFirstIncompleteStep()
        else -> PENDING_POSITION
    }

    // Checks for any pending steps
    private fun hasIncompleteSteps() = PENDING in stepStates.values

    // Step number that has not been answered.
    private fun findFirstIncompleteStep() = stepStates.keys
        .firstOrNull { stepStates[it] == PENDING && stepStates.isNotEmpty() }
        ?: PENDING_POSITION

    // Create product from user selection; null while a non-extra step has no selection
    private fun buildComboObject(): ComboObject? {
        // Extra steps are optional, so only the other items must be filled; a null item counts as
        // required and unfilled.
        val items = adapter.items.map { it as Step? }.filter { !(it?.isExtraStep ?: false) }
        // A step is complete when it has either a single product or a half-and-half product, and
        // one empty required step aborts the build.
        if (items.any { it?.selectedProduct == null && it?.halfAndHalfBasketProduct == null }) return null
        val comboObject = combo?.let { ComboObject(it) }
        comboObject?.quantity = "1"
        // Unlike the check above, this loop walks every item including extra steps, so products
        // chosen in extra steps are added too; a step holding both kinds contributes both.
        adapter.items.map { it as Step? }.forEach {
            it?.selectedProduct?.also { product ->
                comboObject?.let {
                    // Falls back to the product's default spec when the user never picked one.
                    val spec = product.selectedSpec ?: product.findDefaultSpec()
                    it.addProduct(BasketProduct(product, spec, basketViewModel.menu))
                }
            }
            it?.halfAndHalfBasketProduct?.also { product ->
                comboObject?.addProduct(
                    product
                )
            }
        }
        // Also null when combo was never set, since comboObject is then null.
        return comboObject
    }

    // Sends a basket holding the current combo to the presenter
    private fun addComboToBasket() {
        // Each call prices a fresh Basket built from OrderState that holds only this combo, apart
        // from the BasketController basket that submitCombo fills.
        buildComboObject()?.also {
            val basket = Basket(basketViewModel)
            addCombo(basket, it)
            presenter.addToBasket(basket)
        } ?: ErrorReporter.logger.log("comboObject is null")
    }

    // get all products available for a given step
    // utility method used by this class
    private fun getProductsForStep(position: Int): MutableList<Product> = try {
        // getItem may throw IndexOutOfBoundsException for a position outside the adapter, which
        // the catch turns into an empty list.
        val list =
            basketViewModel.menu.findOfferProducts((adapter.getItem(position)) as Step?)
                .toMutableList()
        val isPizza = basketViewModel.menu.isPizza(list)
        // For combos that allow halves, a synthetic half-and-half entry is appended when the offer
        // products are pizzas. It gets sorting -1, and isHalf is true only when the menu actually
        // has a half entry.
        if (combo?.allowHalf == true && isPizza) {
            val half = basketViewModel.menu.half
            list.add(
                Product().apply {
                    name = half?.title
                    description = half?.description
                    imageUrl = half?.image_url
                    sorting = -1
                    isCustomizable = true
                    modificationStamp = null
                    isHalf = half != null
                    available = true
                    tag = Tag()
                }.copy()
            )
        }
        list
    } catch (e: IndexOutOfBoundsException) {
        e.printStackTrace()
        arrayListOf()
    }

    private fun setupRecycler(parent: View): View {
        binding?.content?.recycler?.run {
            // Reuses the fragment's lazy adapter and wires its three click streams once, when the
            // view is set up.
            val nestedStepsAdapter =
                this@ComboDealsFragment.adapter.apply {
                    setItems(combo?.steps ?: arrayListOf())
                    // Customizing opens the product screen for the step's chosen product;
                    // half-and-half picks are skipped, and steps with no selection do nothing.
                    customizeClicks.doOnNext { position ->
                        (this@ComboDealsFragment.adapter.getItem(position) as Step?)?.let { step ->
                            step.selectedProduct?.also {
                                if (it.isHalf != true) appNavigator?.openProductWithoutPan(
                                    this@ComboDealsFragment,
                                    it,
                                    position
                                )
                            }
                        }
                    }.subscribe()
                    // Choosing a step opens its product list via reloadStep, which also removes it
                    // from stepStates.
                    selectClicks.doOnNext { (step, title) ->
                        reloadStep(step, title)
                    }.subscribe()
                    // Removing an extra item changes the combo's contents, so it is repriced right
                    // away.
                    extraClicks.doOnNext { index ->
                        removeItem(index)
                        addComboToBasket()
                    }.subscribe()
                }
            this.adapter = nestedStepsAdapter
        }
        // Must run after setItems so that itemCount reflects the combo's steps.
        initStepStates()
        return parent
    }

    /**
     * Sets up the recyclerView info bindings.
     */
    private fun setupBindings() = binding?.content?.infoContainer?.run {
        // bindComboInfo hands back the same container, which setupRecycler returns unchanged; with
        // no binding, nothing is set up.
        bindComboInfo(this).also { recyclerContainer ->
            setupRecycler(recyclerContainer)
        }
    }

    private fun bindComboInfo(parentView: View): View {
        binding?.content?.run {
            parentView.visibility =
                if (combo?.hasInfo == true)
                    View.VISIBLE
                else View.GONE
            // Missing combo fields show as empty text rather than "null".
            title.text = combo?.title ?: ""
            description.text = combo?.description ?: ""
            terms.text = combo?.terms ?: ""
        }
        return parentView
    }

    /**
     * Observe presenter state
     */
    private fun observeViewModel() = presenter.run {
        // Basket results, basket errors and auto sign-in results are observed with the fragment as
        // lifecycle owner, so the observers are dropped when it is destroyed.
        basketLiveData().apply {
            data.observe(this@ComboDealsFragment, basketResponse)
            error.observe(this@ComboDealsFragment, basketResource)
        }
        authLiveData().data.observe(this@ComboDealsFragment, autoSignInResult)
    }

    /**
     * Initializes the StepState map
     */
    private fun initStepStates() {
        // With the customizable-combo flag, the last adapter item is left out of tracking. For
        // example, 4 items give keys 0..2 with the flag and 0..3 without, and 1 item with the flag
        // gives none. mutableMapOf keeps insertion order, so keys stay ascending for
        // findFirstIncompleteStep.
        val lastIndex = adapter.itemCount - if (FeatureFlags.isCustomizableComboEnabled()) 2 else 1
        (0..lastIndex).forEach {
            stepStates[it] = PENDING
        }
    }

    private fun setupViews() {
        // Must come before setupBindings, which reads combo through the lazy adapter and
        // bindComboInfo.
        combo = arguments?.getParcelable(KEY_COMBO)
        binding?.image?.also { imageView ->
            Glide.with(requireContext()).load(combo?.imageUrl).placeholder(R.drawable.dom_placeholder).dontAnimate()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView)
        }
        binding?.fab?.setSafeOnClickListener {
            dismiss()
        }
        binding?.addToBasket?.addToBasketContainer?.setSafeOnClickListener {
            submitCombo()
        }
        // Starts with the unavailable message until a priced response arrives.
        showPrice(null)
    }

    /**
     * Builds the combo object, adds it to the basket
     * and notifies the target fragment before closing
     */
    private fun submitCombo() {
        // Does nothing, and leaves the sheet open, while a required step is still empty.
        buildComboObject()?.also {
            addCombo(dealsViewModel.getBasket(), it)
            // The target fragment is called directly with request code 18 and manual_update set to
            // false.
            targetFragment?.onActivityResult(18, RESULT_OK, Intent().apply {
                putExtra("manual_update", false)
            })
            dismiss()
        }
    }

    /**
     * Opens the product selection for the step at the given position
     */
    private fun reloadStep(position: Int, title: String? = null) = position
        .takeIf { it != PENDING_POSITION }
        ?.apply { stepStates.remove(position) }
        ?.run {
            // The step is removed before its list opens, so it stops counting as pending once the
            // list is shown, whether or not a product comes back.
            appNavigator?.openMenuProducts(
                this@ComboDealsFragment,
                getProductsForStep(position),
                position,
                title = title
            )
        }

    /**
     * Sets a half&half product to a step at the given position
     */
    private fun setHalfAndHalfProduct(position: Int, basketProduct: BasketProduct?) {
        (adapter.getItem(positionInRecycler = position) as Step?)?.halfAndHalfBasketProduct =
            basketProduct
        adapter.notifyDataSetChanged()
        // Repricing follows straight away; a half-and-half result never advances to the next step,
        // unlike setSelectedProduct.
        addComboToBasket()
    }

    /**
     * Sets a selected product from a list of items for given step
     */
    private fun setSelectedProduct(position: Int, product: Product?) {
        (adapter.getItem(position) as Step?)?.selectedProduct = product
        adapter.notifyDataSetChanged()
        // Auto-advance applies only to multi-step combos and never from the last adapter item.
        // Trace with keys {0,1,2} and 3 items: tapping step 0 removes 0, picking a product opens
        // step 1 (removing it), then step 2; picking at position 2 fails 2 < 2 and stops, and an
        // empty map would yield -1 anyway.
        if (combo?.steps?.let {
                it.size > 1 && position < adapter.items.size - 1
            } == true) {
            reloadStep(nextIncompleteStep())
        }
        // Runs whether or not another list was opened, so the price follows every selection.
        addComboToBasket()
    }

    /**
     * Shows the price, or the unavailable view when there is none.
     *
     * [price] Price as a string object
     */
    private fun showPrice(price: String?) = if (price != null) {
        setPriceText(price)
        binding?.addToBasket?.addToBasketContainer?.visibility = View.VISIBLE
        binding?.unavailable?.messageText?.visibility = View.GONE
    } else {
        binding?.addToBasket?.addToBasketContainer?.visibility = View.GONE
        binding?.unavailable?.messageText?.visibility = View.VISIBLE
    }

    /**
     * Sets the price text to the given price [String].
     */
    private fun setPriceText(price: String) {
        binding?.addToBasket?.basketPrice?.text = getString(R.string.price, price.toDouble())
    }

    // region Base fragment inherited methods
    // ---------------------------------------------------------------------------------------------
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ComboDealsBinding.inflate(inflater, container, false)

    /**
     * Only the first calculated combo is used. An empty or null list, a null first entry or a null
     * currentPrice all end in the unavailable view.
     */
    override fun updatePrice(response: CalculatedResponse) =
        response.combos.takeIf { it?.isNotEmpty() == true }?.let { comboProducts ->
            comboProducts[0]?.let {
                showPrice(it.currentPrice)
            }
        } ?: showPrice(null)

    /**
     * Observers are attached first, setupViews then reads the combo argument, and setupBindings
     * builds the info block and recycler from it.
     */
    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        setupViews()
        setupBindings()
    }

    override fun shouldExpandOnDrag(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes 16 and 17 are both handled as single-product results, and 22 as half-and-half;
        // results that aren't RESULT_OK and other codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == 16 || requestCode == 17 || requestCode == 22)) {
            if (requestCode == 22) {
                // A missing selected_pos extra reads as 0, so the result lands on the first step.
                data?.extras?.run {
                    setHalfAndHalfProduct(
                        getInt("selected_pos"),
                        getParcelable("half_deal_product")
                    )
                }
            } else {
                data?.extras?.run {
                    setSelectedProduct(
                        getInt("selected_pos"),
                        getParcelable("selected_product")
                    )
                }
            }
        }
    }

    // endregion

    companion object {
        // Private keys
        private const val KEY_COMBO = "arg_combp"
        /**
         * Only this value is ever stored in stepStates. Answered steps are removed rather than
         * flipped, so a key being present means its step is pending.
         */
        private const val PENDING = false
        /**
         * Sentinel meaning that no step is pending.
         */
        private const val PENDING_POSITION = -1

        /**
         * The combo is passed as a parcelable argument, so it is kept with the fragment's
         * arguments and read back in setupViews.
         */
        fun newInstance(combo: Combo): ComboDealsFragment =
            ComboDealsFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable(KEY_COMBO, combo)
                }
            }
    }
}
