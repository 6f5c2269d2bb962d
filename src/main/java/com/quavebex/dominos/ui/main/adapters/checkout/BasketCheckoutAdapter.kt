/*
 * Binds the checkout basket list. For each item it picks one of four row holders by the item's
 * runtime class and fills a shared checkout card with title, image, prices and quantity buttons.
 * Apart from extra rows, which call removeItem themselves, holders do not edit the list. Instead
 * they change the bound model objects and report through the adapter's PublishSubjects to whoever
 * subscribes. basketChanges fires after in-place quantity changes, while the other subjects carry
 * rows to remove, refused decreases, and positions flagged during binding.
 */
package com.quavebex.dominos.ui.main.adapters.checkout

import android.graphics.Color
import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import base.BaseComboAdapter
import base.BaseComboAdapter.BaseViewHolder
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.basket.DependentProduct
import com.quavebex.dominos.io.models.basket.ExtraProduct
import com.quavebex.dominos.io.models.basket.getOfferDescription
import com.quavebex.dominos.io.models.basket.offerDescription
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSize
import app.domain.BasketController
import app.domain.OrderState
import app.databinding.CheckoutCardBinding as ListItemProductCheckoutBinding
import app.databinding.QuantityControlsBinding
import io.reactivex.subjects.PublishSubject
import utils.FeatureFlags
import utils.setDebouncedOnClickListener

/**
 * basketController is read only by DependentViewHolder to reach the live basket list.
 * menuController supplies the menu for pizza checks, extra-information text and dough lookups.
 */
class BasketCheckoutAdapter(
    val basketController: BasketController,
    val menuController: OrderState,
) : BaseComboAdapter() {
    /**
     * Carries the adapter position of a dependent row whose remRemoveFunc is true. It is emitted
     * on every bind of that row, so the same position can arrive more than once.
     */
    val removeRequests: PublishSubject<Int> = PublishSubject.create()

    /**
     * Emits true after a combo, basket product or dependent row changes its quantity in place.
     * Removals and refused decreases go to the other subjects instead.
     */
    val basketChanges: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Emits the bind-time position of a basket product row whose minus press was refused because
     * checkRemove() did not return true.
     */
    val lockedPositions: PublishSubject<Int> = PublishSubject.create()

    // Items that cannot be decreased any further and should be removed
    val comboRemovals: PublishSubject<ComboObject> = PublishSubject.create()
    /**
     * Emits the row's own dependent object when a decrease leaves the matching basket item's
     * quantity null or below 1 and the row is not flagged remRemoveFunc.
     */
    val dependentRemovals: PublishSubject<DependentProduct> = PublishSubject.create()
    /**
     * Emits an extra product when its minus button is pressed, since extra rows have no count to
     * lower.
     */
    val extraRemovals: PublishSubject<ExtraProduct> = PublishSubject.create()

    /**
     * All four view types inflate the same checkout card binding, and the holders differ only in
     * how they fill it. Any view type not listed, including TYPE_DEPENDENT_PRODUCT, gets a
     * DependentViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_COMBO -> ComboViewHolder(ListItemProductCheckoutBinding.inflate(inflater, parent, false))
            TYPE_SIMPLE_BASKET_PRODUCT -> BasketProductViewHolder(
                ListItemProductCheckoutBinding.inflate(
                    inflater,
                    parent,
                    false,
                ),
            )

            TYPE_EXTRA_INFO -> ExtraViewHolder(ListItemProductCheckoutBinding.inflate(inflater, parent, false))
            else -> DependentViewHolder(ListItemProductCheckoutBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Anything that is not a combo, basket product or extra, including null, is routed to the
     * dependent type, where the safe cast in bindItem then yields null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ComboObject -> TYPE_COMBO
            is BasketProduct -> TYPE_SIMPLE_BASKET_PRODUCT
            is ExtraProduct -> TYPE_EXTRA_INFO
            else -> TYPE_DEPENDENT_PRODUCT
        }
    }

    /**
     * Row for a combo: image, title, description, old and new price, a party-cut checkbox for
     * pizzas, and a stepper driven by the combo's add() and remove().
     */
    inner class ComboViewHolder(itemView: ListItemProductCheckoutBinding) : BaseViewHolder(itemView) {
        var combo: ComboObject? = null
            private set
        override val binding = itemView

        override fun bindItem(item: Any?, position: Int) {
            combo = item as? ComboObject
            val v = itemView
            // Each bind resets the image and checkbox state because RecyclerView reuses this view
            // for other combos.
            binding.productCheckoutContainer.imageHalf.visibility = View.GONE
            binding.productCheckoutContainer.image.visibility = View.VISIBLE
            binding.productCheckoutContainer.partyCutCheckbox.visibility = View.GONE
            // Clearing the listener first means a combo without pizzas does not keep the listener
            // left by the combo bound here before.
            binding.productCheckoutContainer.partyCutCheckbox.setOnCheckedChangeListener(null)
            if (FeatureFlags.isEnabled()) {
                // Each pizza found shows the checkbox and replaces the listener, so with several
                // pizzas the last one is the product the checkbox edits.
                combo?.basketProducts?.forEach { product: BasketProduct? ->
                    product?.let {
                        if (it.isPizza(menuController.getMenu())) {
                            binding.productCheckoutContainer.partyCutCheckbox.visibility =
                                View.VISIBLE
                            binding.productCheckoutContainer.partyCutCheckbox.setOnCheckedChangeListener { b, isChecked ->
                                applyPartyCut(
                                    product,
                                    b,
                                    isChecked,
                                )
                            }
                        }
                    }
                }
            }

            Glide.with(v.context).load(combo?.combo?.imageUrl).centerCrop()
                .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.productCheckoutContainer.image)
            binding.productCheckoutContainer.title.text = combo?.combo?.title
            binding.productCheckoutContainer.description.text = combo?.extraInformation(
                binding.productCheckoutContainer.description.context,
                menuController.getMenu(),
            )
            // The old price shows only when showOldPrice is exactly true. Its text is set only
            // when oldPrice is non-null, formatted as a Double through R.string.money.
            binding.productCheckoutContainer.oldPrice.visibility =
                if (combo?.showOldPrice == true) View.VISIBLE else View.GONE
            if (combo?.oldPrice != null) {
                binding.productCheckoutContainer.oldPrice.text =
                    binding.productCheckoutContainer.oldPrice.context.getString(R.string.money, combo?.oldPrice?.toDouble())
            }
            binding.productCheckoutContainer.price.text = combo?.price?.let {
                binding.productCheckoutContainer.price.context.getString(
                    R.string.money,
                    it.toDouble(),
                )
            } ?: run { null }

            val quantityBinding = binding.productCheckoutContainer.quantityControls
            val minusButton = quantityBinding.minusButton
            // Both buttons pass 300L to setDebouncedOnClickListener. The count is refreshed on
            // every bind so a reused view shows this combo's quantity.
            minusButton.setDebouncedOnClickListener(300L) { changeQuantity(v, false) }
            refreshQuantity(v)
            val plusButton = quantityBinding.plusButton
            plusButton.setDebouncedOnClickListener(300L) { changeQuantity(v, true) }
        }

        /**
         * An increase always adds one and reports a change. A decrease counts only when remove()
         * returns true. Any other result sends the combo to comboRemovals without refreshing, and
         * with no combo bound nothing is emitted.
         */
        fun changeQuantity(v: View, increase: Boolean) {
            if (increase) {
                combo?.add()
                refreshQuantity(v)
                basketChanges.onNext(true)
            } else {
                if (combo?.remove() == true) {
                    refreshQuantity(v)
                    basketChanges.onNext(true)
                } else {
                    combo?.let { comboRemovals.onNext(it) }
                }
            }
        }

        fun refreshQuantity(v: View) {
            binding.productCheckoutContainer.quantityControls.quantityText.text = combo?.getQuantity()
        }

        /**
         * Writes the Party-Cut marker into the product's comments when checked, and an empty
         * string when unchecked.
         */
        private fun applyPartyCut(
            product: BasketProduct?,
            b: CompoundButton,
            isChecked: Boolean,
        ) {
            product?.comments = if (isChecked) "Party-Cut" else ""
        }
    }

    /**
     * Row for an extra product. It has no image, no dough line, no count and no plus button, so
     * the minus button is its only action.
     */
    inner class ExtraViewHolder(itemView: ListItemProductCheckoutBinding) : BaseViewHolder(itemView) {
        var extraProduct: ExtraProduct? = null
            private set
        override val binding = itemView

        override fun bindItem(item: Any?, position: Int) {
            extraProduct = item as? ExtraProduct
            binding.productCheckoutContainer.imageHalf.visibility = View.GONE
            binding.productCheckoutContainer.image.visibility = View.GONE
            binding.productCheckoutContainer.title.text = extraProduct?.productName
            binding.productCheckoutContainer.doughDescription.visibility = View.GONE
            binding.productCheckoutContainer.description.text = extraProduct?.offerDescription

            // Visible only when oldPrice exists and differs from price. For example, oldPrice 6.0
            // with price 5.0 shows both, while 5.0 with 5.0 hides the old one.
            binding.productCheckoutContainer.oldPrice.visibility =
                if (extraProduct?.oldPrice != null && extraProduct?.oldPrice != extraProduct?.price) View.VISIBLE else View.GONE
            if (extraProduct?.oldPrice != null) {
                binding.productCheckoutContainer.oldPrice.text =
                    binding.productCheckoutContainer.oldPrice.context.getString(R.string.money, extraProduct?.oldPrice)
            } else {
                // Cleared so a reused view does not keep another extra's old price.
                binding.productCheckoutContainer.oldPrice.text = null
            }
            binding.productCheckoutContainer.price.text = extraProduct?.price?.let {
                binding.productCheckoutContainer.price.context.getString(
                    R.string.money,
                    it,
                )
            } ?: run { null }

            val quantityBinding = binding.productCheckoutContainer.quantityControls
            //  removing the extra Product
            val minusButton = quantityBinding.minusButton
            // The item removed is the one captured at this bind, reported before it leaves the
            // list.
            minusButton.setDebouncedOnClickListener(300L) {
                extraProduct?.let { extraRemovals.onNext(it) }
                // Also remove it from the adapter's list
                removeItem(item)
            }

            // These are hidden on every bind. Holders are reused only within the same view type,
            // so they never need to be shown again here.
            quantityBinding.quantityText.visibility = View.GONE
            quantityBinding.plusButton.visibility = View.GONE
        }
    }

    /**
     * Row for a single basket product, including half-and-half pizzas, with a stepper driven by
     * checkRemove(), remove() and add().
     */
    inner class BasketProductViewHolder(itemView: ListItemProductCheckoutBinding) : BaseViewHolder(itemView) {
        private var basketProduct: BasketProduct? = null

        override fun bindItem(item: Any?, position: Int) {
            basketProduct = item as? BasketProduct
            val product = basketProduct?.product
            basketProduct?.isMultipleProduct()
            // isHalf is true only for a menu pizza that is not half-and-half. A whole pizza shows
            // imageHalf, while a half-and-half or non-pizza shows image.
            val halfAndHalf = basketProduct?.isHalfAndHalf()==true
            val isHalf = basketProduct?.isPizza(menuController.getMenu())==true && !halfAndHalf
            val v = itemView
            // This holder does not override binding, so it casts the base binding to the card type
            // that onCreateViewHolder inflated.
            val binding = binding as ListItemProductCheckoutBinding

            binding.productCheckoutContainer.imageHalf.visibility = if (isHalf) View.VISIBLE else View.GONE
            binding.productCheckoutContainer.image.visibility = if (!isHalf) View.VISIBLE else View.GONE

            binding.productCheckoutContainer.partyCutCheckbox.visibility =
                if (FeatureFlags.isEnabled() && isHalf) View.VISIBLE else View.GONE
            // The old listener must be removed before isChecked is restored from comments.
            // Otherwise setting the checked state would run it and rewrite another product's
            // comments.
            binding.productCheckoutContainer.partyCutCheckbox.setOnCheckedChangeListener(null)
            binding.productCheckoutContainer.partyCutCheckbox.isChecked = basketProduct?.comments == "Party-Cut"
            binding.productCheckoutContainer.partyCutCheckbox.setOnCheckedChangeListener { b, isChecked
                -> applyPartyCut(b, isChecked) }

            // Both branches use the half_and_half placeholder. A half-and-half product loads the
            // local iphone_prod_image drawable instead of a URL.
            if (isHalf) {
                Glide.with(v.context).load(product?.imageUrl).placeholder(R.drawable.half_and_half).centerCrop()
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.productCheckoutContainer.imageHalf)
            } else {
                Glide.with(v.context).load(
                    if (halfAndHalf) R.drawable.iphone_prod_image else product?.imageUrl,
                ).placeholder(R.drawable.half_and_half).centerCrop()
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.productCheckoutContainer.image)
            }
            binding.productCheckoutContainer.title.text = basketProduct?.productName
            // For half-and-half, it takes the first product's first spec whose id is in
            // basketProduct.ids, then resolves its default pan, the selected combined entry and
            // its size. It joins sizeName, a space and the default pan's panName. A null at any
            // step before sizeName gives null, which hides the line.
            val doughDescription = if (halfAndHalf) {
                basketProduct?.products?.firstOrNull()?.specs?.firstOrNull { spec -> spec?.id?.let { id -> basketProduct?.ids?.contains(id) } == true }
                    ?.findDefaultPan(menuController.getMenu())
                    ?.findSelectedCombined(menuController.getMenu())
                    ?.findSize(menuController.getMenu())?.sizeName?.plus(" ")?.plus(basketProduct?.products?.firstOrNull()
                    ?.specs?.firstOrNull { spec -> spec?.id?.let { id -> basketProduct?.ids?.contains(id) } == true }
                    ?.findDefaultPan(menuController.getMenu())?.panName)
            } else {
                basketProduct?.description
            }
            binding.productCheckoutContainer.doughDescription.visibility =
                if (doughDescription.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            binding.productCheckoutContainer.doughDescription.text = doughDescription

            // Extra-information text is built by the product itself from the view's context and
            // the current menu.
            binding.productCheckoutContainer.description.text =
                basketProduct?.extraInformation(binding.productCheckoutContainer.description.context, menuController.getMenu())
            binding.productCheckoutContainer.oldPrice.visibility =
                if (basketProduct?.showOldPrice == true) View.VISIBLE else View.GONE
            if (basketProduct?.oldPrice != null) {
                binding.productCheckoutContainer.oldPrice.text =
                    binding.productCheckoutContainer.oldPrice.context.getString(R.string.money, basketProduct?.oldPrice?.toDouble())
            } else {
                binding.productCheckoutContainer.oldPrice.text = null
            }
            // The displayed price comes from newPrice, while the old price comes from oldPrice,
            // each formatted as a Double.
            binding.productCheckoutContainer.price.text = basketProduct?.newPrice?.let {
                binding.productCheckoutContainer.price.context.getString(
                    R.string.money,
                    it.toDouble(),
                )
            } ?: run { null }

            val quantityBinding = binding.productCheckoutContainer.quantityControls
            val minusButton = quantityBinding.minusButton
            // position is captured at bind time, so a refused decrease reports the position this
            // row had when last bound.
            minusButton.setDebouncedOnClickListener(300L) {
                changeBasketProductQuantity(this, position, quantityBinding, false)
            }
            refreshBasketQuantity(quantityBinding, this)
            val plusButton = quantityBinding.plusButton
            plusButton.setDebouncedOnClickListener(300L) { changeBasketProductQuantity(this, position, quantityBinding, true) }
        }
        private fun applyPartyCut(b: CompoundButton, isChecked: Boolean) {
            basketProduct?.comments = if (isChecked) "Party-Cut" else ""
        }

        /**
         * An increase adds and reports. A decrease calls remove() only after checkRemove() returns
         * true, then refreshes and reports. Otherwise only lockedPositions fires and the quantity
         * stays as it was.
         */
        private fun changeBasketProductQuantity(holder: BasketProductViewHolder, position: Int, controls: QuantityControlsBinding, increase: Boolean) {
            if (increase) {
                holder.basketProduct?.add()
                refreshBasketQuantity(controls, holder)
                basketChanges.onNext(true)
            } else {
                if (holder.basketProduct?.checkRemove() == true) {
                    holder.basketProduct?.remove()
                    refreshBasketQuantity(controls, holder)
                    basketChanges.onNext(true)
                } else {
                    lockedPositions.onNext(position)
                }
            }
        }

        private fun refreshBasketQuantity(controls: QuantityControlsBinding, holder: BasketProductViewHolder) {
            controls.quantityText.text = holder.basketProduct?.quantity
        }

      }

    /**
     * Row for a dependent product, with an optional colored description and a stepper that edits
     * the matching item in the controller's basket.
     */
    inner class DependentViewHolder(itemView: ListItemProductCheckoutBinding) : BaseViewHolder(itemView) {
        var dependentProduct: DependentProduct? = null
            private set
        override val binding = itemView

        override fun bindItem(item: Any?, position: Int) {
            dependentProduct = item as? DependentProduct
            // The row is still filled in below after its removal is requested.
            if (dependentProduct?.remRemoveFunc == true) {
                removeRequests.onNext(position)
            }

            binding.productCheckoutContainer.imageHalf.visibility = View.GONE
            binding.productCheckoutContainer.image.visibility = View.GONE

            binding.productCheckoutContainer.title.text = dependentProduct?.productName
            binding.productCheckoutContainer.doughDescription.visibility = View.GONE
            binding.productCheckoutContainer.description.text = dependentProduct?.getOfferDescription()
            // An empty or missing textColor falls back to darkish_purple. Otherwise
            // Color.parseColor reads it and throws IllegalArgumentException for a string it cannot
            // parse.
            binding.productCheckoutContainer.description.setTextColor(
                if (dependentProduct?.textColor.isNullOrEmpty()) {
                    ContextCompat.getColor(binding.productCheckoutContainer.description.context, R.color.darkish_purple)
                } else {
                    Color.parseColor(dependentProduct?.textColor)
                },
            )
            // This rule differs from the extra row: it hides the old price only when it is
            // non-null and equals price. A null oldPrice leaves the view visible with null text.
            binding.productCheckoutContainer.oldPrice.visibility =
                if (dependentProduct?.oldPrice != null && dependentProduct?.oldPrice == dependentProduct?.price) View.GONE else View.VISIBLE
            binding.productCheckoutContainer.oldPrice.text = dependentProduct?.oldPrice?.let {
                binding.productCheckoutContainer.oldPrice.context.getString(
                    R.string.money,
                    it,
                )
            } ?: run { null }
            binding.productCheckoutContainer.price.text = dependentProduct?.price?.let {
                binding.productCheckoutContainer.price.context.getString(
                    R.string.money,
                    it,
                )
            } ?: run { null }

            val quantityBinding = binding.productCheckoutContainer.quantityControls
            val minusButton = quantityBinding.minusButton
            // remQuantityFunc true hides minus, plus and the count text together, leaving a row
            // that shows only the product.
            minusButton.visibility = if (dependentProduct?.remQuantityFunc == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The outer adapter is passed explicitly so the handler can reach its basketController
            // and subjects.
            minusButton.setDebouncedOnClickListener(300L) { changeDependentQuantity(this@BasketCheckoutAdapter, this, quantityBinding, false) }

            refreshDependentQuantityUi(quantityBinding, this)
            val plusButton = quantityBinding.plusButton
            plusButton.visibility = if (dependentProduct?.remQuantityFunc == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
            plusButton.setDebouncedOnClickListener(300L) { changeDependentQuantity(this@BasketCheckoutAdapter, this, quantityBinding, true) }
        }

        /**
         * Works on the list returned by basketController.getBasket(), not only on the bound row.
         * When no item equals this row, both branches do nothing.
         */
        private fun changeDependentQuantity(adapter: BasketCheckoutAdapter, holder: DependentViewHolder, controls: QuantityControlsBinding, increase: Boolean) {
            if (increase) {
                // Matching uses ==, and only the first basket item equal to this row is
                // incremented, so basketChanges fires once. The decrease path below also touches
                // only the first match.
                adapter.basketController.getBasket().dependentItems?.firstOrNull { it == holder.dependentProduct }?.let { product: DependentProduct? ->
                    product?.quantity = product?.quantity?.plus(1)
                    refreshDependentQuantityUi(controls, holder)
                    adapter.basketChanges.onNext(true)
                }
                return
            }

            // The quantity is lowered before it is checked. For example, 1 becomes 0, which is
            // below 1, so dependentRemovals gets the row without a refresh, while 3 becomes 2 and
            // is refreshed and reported. A row flagged remRemoveFunc always takes the refresh
            // branch.
            adapter.basketController.getBasket().dependentItems?.firstOrNull { it == holder.dependentProduct }
                ?.let { product: DependentProduct? ->
                    product?.quantity = product?.quantity?.minus(1)
                    if ((product?.quantity == null || product.quantity?.toInt()!! < 1) && holder.dependentProduct?.remRemoveFunc != true) {
                        holder.dependentProduct?.let { adapter.dependentRemovals.onNext(it) }
                    } else {
                        refreshDependentQuantityUi(controls, holder)
                        adapter.basketChanges.onNext(true)
                    }
                }
        }

        /**
         * The count and its visibility are read from the bound row object's quantity and
         * remQuantityFunc.
         */
        private fun refreshDependentQuantityUi(controls: QuantityControlsBinding, holder: DependentViewHolder) {
            controls.quantityText.visibility = if (holder.dependentProduct?.remQuantityFunc == true) View.GONE else View.VISIBLE
            controls.quantityText.text = holder.dependentProduct?.quantity?.toString()
        }
    }

    /**
     * View type codes used only to route items between getItemViewType and onCreateViewHolder, so
     * each must be distinct.
     */
    companion object {
        private const val TYPE_COMBO = 0
        private const val TYPE_SIMPLE_BASKET_PRODUCT = 1
        private const val TYPE_DEPENDENT_PRODUCT = 2
        private const val TYPE_EXTRA_INFO = 3
    }
}
