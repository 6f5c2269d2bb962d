/*
 * Shows one group's toppings as a list of toggle rows. Each topping's chosen quantity is stored in
 * its quantityString, and changes are reported through Rx subjects. Toggling a row calls
 * setDefaultQuantity, then toggleExtra, then publishSelection, so the quantity is stored before
 * the total is recomputed and emitted. In a sauce group, checking one item zeroes every other item
 * and reports each of them as deselected. The toppings group and the optional pair and deselection
 * subjects are set from outside; the group decides sauce behaviour and which quantity options are
 * offered.
 */
package com.quavebex.dominos.ui.main.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import base.BaseComboAdapter
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Combined
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.ProductTopping
import com.quavebex.dominos.io.models.menu.Topping
import com.quavebex.dominos.io.models.menu.ToppingsGroup
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSelectedSpec
import com.quavebex.dominos.io.models.menu.findToppingDefaultPrice
import app.domain.OrderState
import app.databinding.ListItemMaterialBinding
import io.reactivex.subjects.PublishSubject
import kotlin.math.roundToInt
import utils.FeatureFlags
import utils.setDebouncedOnClickListener

/**
 * menuController supplies the menu used to resolve the default pan, the selected combined and
 * topping default prices; combined is the fallback when that resolution gives null; showPrice
 * toggles the per-row price label.
 */
class ToppingAdapter(
    val menuController: OrderState,
    val product: Product,
    val combined: Combined?,
    val showPrice: Boolean
) : BaseComboAdapter() {
    /**
     * Its isSauce flag picks a checkbox or a switch and single-choice behaviour, and its
     * quantities feed the quantity titles and popup options; null means non-sauce with no titles.
     */
    private var toppingsGroup: ToppingsGroup? = null

    /**
     * Receives a topping together with the button that turned it on, only for selections; nothing
     * is sent while it is null.
     */
    private var pairSubject: PublishSubject<Pair<Topping, CompoundButton>>? = null
    /**
     * Receives every topping whose selection or quantity changes, whether it was turned on or off.
     */
    private val toppingSubject = PublishSubject.create<Topping>()
    /**
     * Receives toppings turned off, including the other items cleared when a sauce is picked;
     * nothing is sent while it is null.
     */
    private var deselectedSubject: PublishSubject<Topping>? = null
    /**
     * Receives the recomputed extra charge after each published change.
     */
    val totalPriceSubject = PublishSubject.create<Double>()
    fun isSauceGroup(): Boolean = toppingsGroup?.isSauce ?: false


    fun getPairSubject(): PublishSubject<Pair<Topping, CompoundButton>>? = pairSubject

    fun setPairSubject(subject: PublishSubject<Pair<Topping, CompoundButton>>?) {
        pairSubject = subject
    }

    fun getDeselectedSubject(): PublishSubject<Topping>? = deselectedSubject

    fun setDeselectedSubject(subject: PublishSubject<Topping>?) {
        deselectedSubject = subject
    }

    fun getToppingsGroup(): ToppingsGroup? = toppingsGroup

    fun setToppingsGroup(group: ToppingsGroup?) {
        toppingsGroup = group
    }

    fun getToppingSubject(): PublishSubject<Topping> = toppingSubject



    inner class ToppingViewHolder(
        itemView: ListItemMaterialBinding
    ) : BaseComboAdapter.BaseViewHolder(itemView) {
        override fun bindItem(item: Any?, position: Int) {
            // A row counts as selected when quantityString parses above zero; a null topping or a
            // null string counts as zero.
            val topping = item as Topping?
            val isSelected = (topping?.quantityString?.toDouble() ?: 0.0) > 0.0

            val adapter = this@ToppingAdapter
            val view = binding as ListItemMaterialBinding

            view.material.run {
                setButtonDrawable(if (adapter.isSauceGroup()) R.drawable.checkbox else R.drawable.switch_selector)
                shouldStrikeThrough = !(topping?.available?:false)
                isEnabled = topping?.available?:false
                text = topping?.name
                // The old listener is removed before isChecked is set, so binding a recycled row
                // to a new state does not fire the previous item's listener and publish a false
                // change.
                setOnCheckedChangeListener(null)
                isChecked = isSelected
                // Unavailable toppings are disabled and get no listener.
                if (this.isEnabled) {
                    setOnCheckedChangeListener { buttonView, isChecked ->
                        val isImplementingSauses: Boolean
                        if (adapter.isSauceGroup()) {
                            //Deselect group of Topping and Select the current One assigning the default quantity
                            if (isChecked) {
                                // The other items are zeroed and reported as deselected, and the
                                // clicked one gets the default quantity.
                                for (toppingI in adapter.items as List<Topping?>) {
                                    if (toppingI?.id != topping?.id) {
                                        toppingI?.let {
                                            it.quantityString = "0.0"
                                        }
                                        toppingI?.let { adapter.deselectedSubject?.onNext(it) }
                                        continue
                                    }
                                    setDefaultQuantity(toppingI, isChecked, adapter)
                                }
                                // The first refresh redraws the cleared rows; the second runs
                                // after the subjects have been notified.
                                adapter.notifyDataSetChanged()
                                toggleExtra(view, adapter, topping, isChecked)
                                publishSelection(topping, adapter, isChecked, buttonView)
                                adapter.notifyDataSetChanged()
                            } else {
                                // Unchecking a sauce works only when the flag is on. Otherwise the
                                // box is forced back on, which fires this listener again with
                                // isChecked true and runs the checked branch for the same topping,
                                // re-emitting the others as deselected.
                                isImplementingSauses = FeatureFlags.isSauceDeselectionEnabled()
                                if (isImplementingSauses) {
                                    setDefaultQuantity(topping, isChecked, adapter)
                                    toggleExtra(view, adapter, topping, isChecked)
                                    publishSelection(topping, adapter, isChecked, buttonView)
                                } else {
                                    this.isChecked = true
                                }
                            }
                        } else {
                            // Non-sauce rows toggle on their own, without touching other items.
                            setDefaultQuantity(topping, isChecked, adapter)
                            toggleExtra(view, adapter, topping, isChecked)
                            publishSelection(topping, adapter, isChecked, buttonView)
                        }
                    }
                }
            }

            view.priceText.run {
                visibility=if (adapter.showPrice)View.VISIBLE else View.GONE
                // The label fills a string resource with the selected spec's toppingPrice. The
                // combined comes from the selected spec's default pan resolved against the menu,
                // else from the constructor; the label is empty when no spec is found.
                text = context.getString(
                    R.string.cg_topping_include_price,
                    findSelectedSpec(
                        adapter.product,
                        adapter.product.selectedSpec?.findDefaultPan(adapter.menuController.menu)
                            ?.findSelectedCombined(adapter.menuController.menu) ?: adapter.combined
                    )?.toppingPrice?:""
                )

            }

            //Extra
            view.extra.apply {
                // The quantity control is shown only for selected toppings.
                visibility=if (isSelected)View.VISIBLE else  View.GONE
                if (visibility==View.VISIBLE){

                    setValueVisible(false)
                    // The title comes from the group quantity whose numeric value equals the
                    // topping's exactly, so "2.0" matches "2"; with no match, title and value are
                    // left as they were.
                    adapter.toppingsGroup?.quantities?.firstOrNull {
                        topping?.quantityString?.toDouble() == it?.quantity?.toDouble()
                    }?.apply {
                        setQuantityTitle(title?:"")

                        // Quantity is rounded to the nearest whole number before pricing: "1.5"
                        // becomes 2, so a unit price of 1.25 shows 2.5.
                        val quantity =
                            topping?.quantityString?.toDouble()?.roundToInt()?:0

                        val price =
                            findSelectedSpec(
                                adapter.product,
                                adapter.product.selectedSpec?.findDefaultPan(adapter.menuController.menu)
                                    ?.findSelectedCombined(adapter.menuController.menu) ?: adapter.combined
                            )?.toppingPrice?.toDouble()?:0.0

                        setQuantityValue(price * quantity )
                    }
                }
                // Tapping opens a popup of the group's quantities. The chosen value is stored
                // (null becomes "1.0"), the shown value is updated, and the change is published as
                // a selection by the row's toggle.
                this.setDebouncedOnClickListener {
                    this.showQuantityPopup(
                        adapter.toppingsGroup?.quantities?.filterNotNull()
                    ) { qua ->
                        topping?.quantityString = qua.quantity ?: "1.0"

                        val quantity =
                            topping?.quantityString?.toDouble()?.roundToInt()?:0

                        val price =
                            findSelectedSpec(
                                adapter.product,
                                adapter.product.selectedSpec?.findDefaultPan(adapter.menuController.menu)
                                    ?.findSelectedCombined(adapter.menuController.menu) ?: adapter.combined
                            )?.toppingPrice?.toDouble()?:0.0

                        this.setQuantityValue(price * quantity)

                        //Send selection
                        publishSelection(topping, adapter, true, view.material)
                    }

                }
            }
        }

        /**
         * Emits the topping, then the total, then either the pair or the deselection. The total is
         * read from the current quantities, so callers must store quantityString first.
         */
        private fun publishSelection(topping: Topping?, adapter: ToppingAdapter, isChecked: Boolean, buttonView: CompoundButton) {
            topping?.let { adapter.toppingSubject.onNext(it) }
            adapter.totalPriceSubject.onNext(computeTotalPrice(adapter))
            if (isChecked) {
                topping?.let { adapter.pairSubject?.onNext(it to buttonView) }
            } else {
                topping?.let { adapter.deselectedSubject?.onNext(it) }
            }
        }

        /**
         * Shows or hides the quantity control. The title is taken from the group quantity that
         * truncates to 1, not from the topping's own quantity, and the shown value uses the
         * unrounded quantity, unlike the bind path. When unchecked, the quantity is "0.0", so the
         * value is 0.
         */
        private fun toggleExtra(
            binding: ListItemMaterialBinding,
            adapter: ToppingAdapter,
            topping: Topping?,
            isChecked: Boolean
        ) {
            binding.extra.run{
                visibility=if (isChecked)View.VISIBLE else View.GONE

                // A null quantity gives null in let, which is not equal to 1, so it is skipped.
                adapter.toppingsGroup?.quantities?.firstOrNull { it?.quantity?.toDouble()?.toInt().let { it == 1 } }
                    ?.apply {
                        setQuantityTitle(title?:"")

                        val quantity =
                            topping?.quantityString?.toDouble()?.let { it } ?: 0.0

                        val price =
                            findSelectedSpec(
                                adapter.product,
                                adapter.product.selectedSpec?.findDefaultPan(adapter.menuController.menu)
                                    ?.findSelectedCombined(adapter.menuController.menu)
                                    ?: adapter.combined
                            )?.toppingPrice?.toDouble() ?: 0.0

                        setQuantityValue(price * quantity)
                    }
            }
        }

        /**
         * Checking stores the group's first quantity whose value truncates to 1, for example "1.0"
         * or "1.5", or "1.0" if there is none; unchecking stores "0.0".
         */
        private fun setDefaultQuantity(
            topping: Topping?,
            isChecked: Boolean,
            adapter: ToppingAdapter
        ) {
            topping?.quantityString = if (isChecked) {
                adapter.toppingsGroup?.quantities?.firstOrNull { it?.quantity?.toDouble()?.toInt() == 1 }?.quantity?: "1.0"
            } else {
                "0.0"
            }
        }

        /**
         * Adds up the extra charge of all selected toppings using the same spec's toppingPrice as
         * the labels, and never returns less than zero.
         */
        private fun computeTotalPrice(adapter: ToppingAdapter): Double {
            var result = 0.0
            for (topping in adapter.getSelectedToppings()) {
                // Toppings whose menu default price is exactly 0.0 are not charged; a null default
                // price is not equal to 0.0, so such toppings are still priced.
                if (topping?.let { findToppingDefaultPrice(it, adapter.menuController.menu) }?.toDouble() == 0.0) {
                    continue
                }

                val productTopping =
                    adapter.product.productToppings?.firstOrNull { p: ProductTopping? -> p?.id == topping?.id }

                val toppingQ = topping?.quantityString

                val selectedCombined = adapter.product.selectedSpec?.findDefaultPan(adapter.menuController.menu)
                    ?.findSelectedCombined(adapter.menuController.menu) ?: adapter.combined

                val selectedSpec = findSelectedSpec(
                    adapter.product
                ,selectedCombined)

                var unitPrice = selectedSpec?.toppingPrice?.toDouble() ?: 0.0

                // A topping that is part of the product is charged only when its quantity rounds
                // above the included quantity, and then the included quantity is taken off:
                // quantity "2.0" with one included at unit price 1.5 gives (2 - 1) * 1.5 = 1.5.
                if (productTopping != null) {
                    val theToppingIsSelected =
                        (toppingQ?.toDouble()?.roundToInt()?:0) > (
                                (adapter.product.productToppings?.firstOrNull { p: ProductTopping? ->
                                    p?.id == topping?.id
                                })?.quantity?.toDouble()?.roundToInt()?:0)

                    if (!theToppingIsSelected) {
                        continue
                    }

                    unitPrice =
                        ((topping?.quantityString?.toDouble()?.roundToInt()?:0) -
                                (productTopping.quantity?.toDouble()?.roundToInt()?:0)) * unitPrice
                } else {
                    // A topping outside the product is charged for its whole rounded quantity:
                    // "3.0" at 0.5 gives 1.5.
                    unitPrice =
                        (topping?.quantityString?.toDouble()?.roundToInt()?:0) * unitPrice
                }

                result += unitPrice
            }
            // A negative sum is reported as 0.0.
            result = if (result <= 0) 0.0 else result
            return result
        }
    }

    /**
     * Selected means the parsed quantity is above zero; a null item or a null quantity string
     * counts as zero and is left out.
     */
    fun getSelectedToppings(): List<Topping?> {
        return (items as List<Topping?>)
            .filter { (it?.quantityString?.toDouble() ?: 0.0) > 0.0 }
            .toList()
    }

    fun hasSelection():Boolean{
        return getSelectedToppings().isNotEmpty()
    }

    /**
     * Rows are inflated without being attached to the parent; the list attaches them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseComboAdapter.BaseViewHolder {
        val binding = ListItemMaterialBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ToppingViewHolder(binding)
    }
}
