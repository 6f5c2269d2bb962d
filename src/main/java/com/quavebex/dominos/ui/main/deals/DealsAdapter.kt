/*
 * Shows the steps of a deal as product rows, with an optional trailing "add more" button row, on
 * top of the base combo adapter's item list. Each product row takes a Step and resolves its title,
 * image, texts and pan description through lookups on menuController.menu. User taps don't change
 * state here; they push the bound position into one of the three public subjects for the owning
 * screen to handle. The only list change made here is the button row's click, which appends an
 * empty extra copy of a step through setItems and so rebinds the list.
 */
package com.quavebex.dominos.ui.main.deals

import android.view.LayoutInflater
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseComboAdapter
import base.BaseComboAdapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import app.domain.OrderState
import app.databinding.ProductItemBinding
import app.databinding.SingleButtonBinding
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as throttleClicks
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Combined
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Size
import com.quavebex.dominos.io.models.menu.Spec
import com.quavebex.dominos.io.models.menu.Step
import com.quavebex.dominos.io.models.menu.findAllCategoryNames
import com.quavebex.dominos.io.models.menu.findProductCategory
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findOfferProducts
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSize
import com.quavebex.dominos.io.models.menu.hasMoreThanOneCategory

/**
 * When showAddButton is true, one extra row is counted after the steps and bound as a button.
 * Otherwise only the steps are shown.
 */
class DealsAdapter(
    val menuController: OrderState,
    private val showAddButton: Boolean,
) : BaseComboAdapter() {

    // Position of the step whose product should be customized
    val customizeClicks = io.reactivex.subjects.PublishSubject.create<Int>()
    // Position and category name of the step whose product should be selected
    val selectClicks = io.reactivex.subjects.PublishSubject.create<Pair<Int, String?>>()
    // Position of the extra step that should be removed
    val extraClicks = io.reactivex.subjects.PublishSubject.create<Int>()

    /**
     * Takes the step's first combo product and looks up its category in the menu. It returns an
     * empty string when the step, its combo products or the category are missing, so callers can
     * concatenate the result without null checks.
     */
    private fun categoryNameOf(step: Step?) = run {
        val t = step?.comboProducts?.get(0)?.let {
            findProductCategory(it, menuController.menu)?.name
        }
        t ?: ""
    }

    /**
     * View type 1 is the add-more button and every other type is a product row; this must match
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> ButtonViewHolder(SingleButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> ProductViewHolder(ProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    // A trailing item holds the "add more" button
    override fun getItemCount() = super.getItemCount() + if (showAddButton) 1 else 0

    /**
     * The button row sits one past the last step. With 3 steps and showAddButton true, itemCount
     * is 4 and only position 3 gets type 1.
     */
    override fun getItemViewType(position: Int) = if (position == items.size && showAddButton) 1 else 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = when {
        // The button row is bound with the first step, so the button's label and the step it
        // copies both come from items[0]. Here itemCount - 1 equals items.size because
        // showAddButton is true.
        showAddButton && position == itemCount - 1 -> holder.bindItem(items[0], position)
        else -> super.onBindViewHolder(holder, position)
    }

    inner class ButtonViewHolder(itemView: SingleButtonBinding) : BaseViewHolder(itemView) {
        override fun bindItem(item: Any?, position: Int) {
            val item = item as Step?
            val step = item
            with(binding as SingleButtonBinding) {
                // Extra steps are filtered out so that an empty extra row doesn't disable the
                // button. The button is enabled only when every remaining item is a Step with a
                // selected product.
                button.isEnabled =
                    items.filter { (it as? Step)?.isExtraStep != true }
                        .all {
                            (it as? Step)?.selectedProduct != null
                        }
                // If either dropdown flag is on, the label is the dropdown text plus the step's
                // category name. Otherwise the label is built from the category of the first offer
                // product, falling back to the generic text when the product, its category or the
                // category name is missing.
                button.text =
                    if (FeatureFlags.isDropdownDealsEnabled() || FeatureFlags.isDropdownDealsForced()) {
                        button.context.getString(R.string.menu_deal_add_more_dropdown) + " " + categoryNameOf(
                            step
                        )
                    } else {
                        val product = menuController.menu.findOfferProducts(step)[0]
                        val categoryData = product?.let { findProductCategory(it, menuController.menu) }
                        val categoryName = categoryData?.name

                        (if (product != null && categoryData != null && categoryName != null) {
                            button.context.getString(R.string.menu_deal_add_more, categoryName)
                        } else null)
                            ?: button.context.getString(R.string.menu_deal_add_more_generic)
                    }
                // Adds an empty copy of the step as an extra step
                button.throttleClicks {
                    // Appends a copy of the step with no selected product and isExtraStep set,
                    // which makes it a removable row with a close button. If the step is null, a
                    // null item is appended.
                    setItems(items + listOf(step?.let {
                        step.copy()?.apply {
                            selectedProduct = null
                            isExtraStep = true
                        }
                    }))
                }
            }
        }
    }

    inner class ProductViewHolder(itemView: ProductItemBinding) : BaseViewHolder(itemView) {
        /**
         * Picks the first spec of the first product whose id is in the basket product's ids, then
         * walks default pan, selected combined and size through the menu. The result is "sizeName
         * panName", for example "Large Thin". It returns null as soon as any lookup up to the size
         * fails.
         */
        private fun halfPanDescription(product: BasketProduct?): String? {
            val selectedSpec: Spec? =
                (product?.products?.firstOrNull())?.specs?.firstOrNull {
                    it?.id?.let {
                        product.ids?.contains(it)
                    } == true
                }

            val defaultPan: Pan? = selectedSpec?.let { findDefaultPan(it, menuController.menu) }
            val combined: Combined? = defaultPan?.let { findSelectedCombined(it, menuController.menu) }
            val size: Size? = combined?.let {
                findSize(it, menuController.menu)
            }
            return size?.sizeName?.let { sizeLabel ->
                (sizeLabel + " ").let { formattedSizeLabel ->
                    val panName = (product?.products?.firstOrNull())?.specs?.firstOrNull {
                        it?.id?.let { product.ids?.contains(it) } == true
                    }?.let {
                        findDefaultPan(it, menuController.menu)
                    }?.panName
                    "$formattedSizeLabel$panName"
                }
            }
        }

        /**
         * The separator line and the product container appear only once the step has a selected
         * product or a half-and-half product.
         */
        private fun updateLineVisibility(binding: ProductItemBinding, step: Step?) {
            val shouldBeVisible = (step?.selectedProduct != null || step?.halfAndHalfBasketProduct != null)

            binding.line.isVisible = shouldBeVisible
            binding.productLayout.productContainer.isVisible = shouldBeVisible
        }

        override fun bindItem(item: Any?, position: Int) {
            val item = item as Step?
            val step = item
            with(binding as ProductItemBinding) {
                // The title has three cases. If the combo spans several categories, it lists all
                // their names. If a dropdown flag is on, it uses the header text plus the category
                // name. Otherwise it names the menu category containing the first combo product's
                // id, or falls back to the select-product template.
                titleText.text =
                    if (step != null && step.comboProducts?.let { hasMoreThanOneCategory(it, menuController.menu) } == true) {
                        findAllCategoryNames(step.comboProducts, titleText.context, menuController.menu)
                    } else if (FeatureFlags.isDropdownDealsEnabled() || FeatureFlags.isDropdownDealsForced()) {
                        "${titleText.context.getString(R.string.menu_deal_header)} ${categoryNameOf(step)}"
                    } else {
                        menuController.menu.menuCategories?.find {
                            it?.products?.any { product ->
                                product?.id == step?.comboProducts?.get(0)?.id
                            } == true
                        }?.name?.let { name ->
                            titleText.context.getString(R.string.menu_deal_category_name, name)
                        } ?: titleText.context.getString(R.string.select_product_template)
                    }
                // Reads "edit" once a product is chosen, and the deal header text before that.
                actionButton.text =
                    actionButton.context.getString(if (step?.selectedProduct != null) R.string.action_edit else R.string.menu_deal_header)
                // The position is captured at bind time and is sent together with the step's
                // category name.
                actionButton.throttleClicks { selectClicks.onNext(position to categoryNameOf(step)) }

                updateLineVisibility(this, step)
                line.isVisible = step?.selectedProduct != null || step?.halfAndHalfBasketProduct != null
                // Only extra steps can be closed; tapping close emits the bound position to
                // extraClicks.
                closeButton.isVisible = step?.isExtraStep == true
                closeButton.throttleClicks { extraClicks.onNext(position) }

                // Product content is bound only while the row's view is visible.
                if (itemView.isVisible) {
                    // A half-and-half step always shows the fixed pizza drawable; otherwise the
                    // selected product's image URL is loaded, with a placeholder shown meanwhile.
                    Glide.with(itemView.context)
                            .load(if (step?.halfAndHalfBasketProduct != null) R.drawable.intelligent_pizza else step?.selectedProduct?.imageUrl)
                            .placeholder(R.drawable.image_loading)
                            .centerCrop()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(productLayout.productImage)
                    // The half-and-half product takes precedence over the selected product for the
                    // name, description and image.
                    productLayout.productName.text =
                        if (step?.halfAndHalfBasketProduct != null) step.halfAndHalfBasketProduct?.productName else step?.selectedProduct?.name
                    productLayout.panDescription.isVisible = step?.halfAndHalfBasketProduct != null
                    // The pan description is shown only for half-and-half steps, where
                    // halfPanDescription has a basket product to work on.
                    productLayout.panDescription.text = halfPanDescription(step?.halfAndHalfBasketProduct)
                    productLayout.productDescription.text =
                        if (step?.halfAndHalfBasketProduct != null) {
                            step.halfAndHalfBasketProduct
                                ?.extraInformation(productLayout.productDescription.context, menuController.menu)
                        } else {
                            // Wraps the selected product and its toppings in a BasketProduct to
                            // get line-split extra information. If that is null or empty, it falls
                            // back to the product's own description info.
                            step?.selectedProduct?.let { BasketProduct(it, step.selectedProduct?.productToppings) }
                                ?.extraInformation(productLayout.productDescription.context, menuController.menu, splitByLines = true)
                                ?.takeIf { it.isNotEmpty() }
                                ?: step?.selectedProduct?.descriptionInfo(productLayout.productDescription.context, menuController.menu)
                        }
                    productLayout.customizeButton.text = productLayout.customizeButton.context.getString(R.string.action_customize)
                    // Customizing is offered only for a customizable selected product and never
                    // for a half-and-half step.
                    productLayout.customizeButton.isVisible =
                        step?.selectedProduct?.isCustomizable == true && step.halfAndHalfBasketProduct == null
                    productLayout.customizeButton.throttleClicks { customizeClicks.onNext(position) }

                    // All four icons are hidden first because rows are recycled. Without this
                    // reset, a row reused from a tagged product would keep its icons.
                    productLayout.newIcon.isVisible = false
                    productLayout.vegetarianIcon.isVisible = false
                    productLayout.spicyIcon.isVisible = false
                    productLayout.fastingIcon.isVisible = false
                    // Each icon is turned back on only when its tag flag is exactly true; a null
                    // flag leaves it hidden.
                    step?.selectedProduct?.tag?.let { tag ->
                        if (tag.isNewProduct == true) {
                            productLayout.newIcon.isVisible = tag.isNewProduct == true
                        }
                        if (tag.isVegetarian == true) {
                            productLayout.vegetarianIcon.isVisible = tag.isVegetarian == true
                        }
                        if (tag.isSpicy == true) {
                            productLayout.spicyIcon.isVisible = tag.isSpicy == true
                        }
                        if (tag.isFasting == true) {
                            productLayout.fastingIcon.isVisible = tag.isFasting == true
                        }
                    }
                }
            }
        }
    }
}
