/*
 * Shows one collapsible row per topping group, with a nested ToppingAdapter listing that group's
 * toppings. Binding a row finds its group and sets the title. It wires every header view to expand
 * or collapse the nested list, and subscribes to the child adapter so the selection summary and
 * price text follow the user's picks. Every row's child adapter publishes into the same outer
 * subjects, so one listener sees picks from all groups. Each expand or collapse emits the row's
 * top offset on scrollSubject. FeatureFlags switches change sorting, the hint and how quantity
 * titles appear.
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
import com.quavebex.dominos.io.models.menu.Topping
import com.quavebex.dominos.io.models.menu.ToppingType
import com.quavebex.dominos.io.models.menu.ToppingsGroup
import com.quavebex.dominos.io.models.menu.findDefaultPan
import com.quavebex.dominos.io.models.menu.findSelectedCombined
import com.quavebex.dominos.io.models.menu.findSelectedSpec
import com.quavebex.dominos.io.models.menu.findToppingDefaultPrice
import app.databinding.ContentMaterialSelectionBinding
import app.domain.OrderState
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as onClick
import kotlin.math.roundToInt

/**
 * Each bound item is one group's list of toppings. The toppings list is only searched to find the
 * matching ToppingsGroup by type. showPrice decides whether the price view is shown at all.
 */
class ToppingsAdapter(
    val menuController: OrderState,
    val toppings: List<ToppingsGroup?>?,
    val product: Product,
    var combined: Combined?,
    val showPrice: Boolean,
) :
    BaseComboAdapter() {

    /**
     * Handed to every row's child adapter through setPairSubject, so subscribers see topping and
     * button pairs from all groups on one stream.
     */
    val toggleSubject = PublishSubject.create<Pair<Topping, CompoundButton>>()
    /**
     * Handed to every child adapter through setDeselectedSubject, merging their topping events
     * into one stream.
     */
    val selectSubject = PublishSubject.create<Topping>()
    /**
     * Receives the row's top pixel offset each time a row is expanded or collapsed.
     */
    val scrollSubject = PublishSubject.create<Int>()

    inner class ToppingGroupViewHolder(
        binding: ContentMaterialSelectionBinding
    ) : BaseViewHolder(binding) {

        // Created on first use and kept for the holder's life, so the combined value passed in is
        // the one held by the outer adapter at the first bind.
        private val childAdapter by lazy {
            ToppingAdapter(menuController, product, combined, false).apply {
                setPairSubject(toggleSubject)
                setDeselectedSubject(selectSubject)
            }
        }

        // Holds only the subscriptions made by the latest bind of this holder.
        private val bindDisposables = CompositeDisposable()

        override fun bindItem(item: Any?, position: Int) {
            // A recycled holder still has subscriptions from its previous item. Clearing them
            // stops the old subjects from writing another group's selections or price into this
            // row.
            bindDisposables.clear()
            val item = item as MutableList<Topping?>?
            var tempItem = item
            // Names are compared with compareBy, so toppings with a null name sort first.
            if (FeatureFlags.Toggle.isAltEnabled()) {
                tempItem = item?.sortedWith(compareBy { it?.name }) as MutableList<Topping?>?
            }
            // The group is matched by the type of the first topping. An empty or null list
            // compares against null, so it matches the first group entry that is null or has a
            // null type.
            val group = toppings?.find { it?.type == (tempItem?.ifEmpty { null }?.get(0)?.type) }

            val adapter = this@ToppingsAdapter
            (binding as ContentMaterialSelectionBinding).run {

                // Title, price, selections, hint and arrow all run the same toggle, so a tap
                // anywhere on the header expands or collapses the row.
                title.run {
                    text = buildGroupTitle(group, tempItem)
                    onClick {
                        toggleExpansion(
                            adapter = adapter,
                            group = group
                        )
                    }
                }

                price.onClick {
                    toggleExpansion(
                        adapter = adapter,
                        group = group
                    )
                }

                selections.onClick {
                    toggleExpansion(
                        adapter = this@ToppingsAdapter,
                        group = group
                    )
                }

                hint.run {
                    text = buildGroupTitle(group, tempItem)
                    onClick {
                        toggleExpansion(
                            adapter = adapter,
                            group = group
                        )
                    }
                }

                arrow.onClick {
                    toggleExpansion(
                        adapter = adapter,
                        group = group
                    )
                }

                materialRecycler.run child@{

                    childAdapter.run {
                        setToppingsGroup(group)
                        tempItem?.let { setItems(it) }

                        // Each topping event from the child refreshes the comma-separated summary
                        // under the header.
                        bindDisposables.add(getToppingSubject().doOnNext {
                            updateSelections(
                                group = group
                            )
                        }.subscribe())

                        // Later price updates come from the child's running total rather than
                        // computeGroupPrice. A total of 0 or less clears the text.
                        bindDisposables.add(totalPriceSubject.doOnNext {
                            updatePrice(
                                adapter = this@ToppingsAdapter,
                                priceString = if (it > 0) {
                                    this@child.context.getString(
                                        R.string.template_euro,
                                        it
                                    )
                                } else {
                                    ""
                                }
                            )
                        }.subscribe())
                    }

                    // Set again on every bind, because the nested RecyclerView may belong to a
                    // recycled row.
                    this@child.adapter = childAdapter
                }

                // Brings the summary and hint in line with the child's current selection right
                // after its items are set.
                updateSelections(
                    group = group
                )

                // The first price text comes from computeGroupPrice; the totalPriceSubject
                // subscription above takes over after that.
                updatePrice(
                    adapter = adapter,
                    priceString = computeGroupPrice(adapter)
                )
            }

        }

        // Uses the group's name in template_toppings when there is one. Otherwise it uses the
        // label of the ToppingType found from the first topping's type, or an empty string.
        private fun ToppingGroupViewHolder.buildGroupTitle(
            group: ToppingsGroup?,
            item: List<Topping?>?
        ) =
            if (group == null || group.name == null) {
                ToppingType.findGroupType(item?.ifEmpty { null }?.get(0)?.type)?.run {
                    itemView.context.getString(this.label)
                } ?: ""
            } else {
                itemView.context.getString(R.string.template_toppings, group.name)
            }

        // Sums the extra cost of the selected toppings beyond what the product already includes.
        private fun ToppingGroupViewHolder.computeGroupPrice(adapter: ToppingsAdapter): String {
            // The unit price is the toppingPrice of the product spec found through the selected
            // spec's default pan and combined, or through the adapter's combined when that chain
            // gives null. Example with a unit price of 1.5: a default topping chosen at "2" where
            // the product includes "1" costs 2 × 1.5 − 1.5 = 1.5. A non-default topping at "2"
            // costs 3.0. Quantities are rounded first, so "1.5" counts as 2.
            return childAdapter.getSelectedToppings().sumOf { topping ->
                val includedPrice = topping?.findToppingDefaultPrice(menuController.menu)
                // A topping whose default price in the menu is zero adds nothing, whatever its
                // quantity.
                if (includedPrice != null && includedPrice.toDouble() == 0.0) {
                    return@sumOf 0.0
                }
                val defaultTopping =
                    adapter.product.productToppings?.find { it?.id == topping?.id }
                if (defaultTopping != null) {
                    // When the rounded chosen quantity does not exceed the product's rounded
                    // default quantity, the topping adds nothing.
                    if ((topping?.quantityString?.toDouble()?.roundToInt() ?: 0) <=
                        (adapter.product.productToppings?.find { it?.id == topping?.id }?.quantity?.toDouble()?.roundToInt() ?: 0)
                    ) {
                        return@sumOf 0.0
                    }
                    // Above the default, exactly one unit price is subtracted, no matter how many
                    // units the product includes.
                    topping?.quantityString?.let { quantity ->
                        quantity.toDouble().roundToInt().toDouble()
                            .times(
                                adapter.product
                                    .findSelectedSpec(
                                        adapter.product.selectedSpec
                                            ?.findDefaultPan(menuController.menu)
                                            ?.findSelectedCombined(menuController.menu)
                                            ?: adapter.combined
                                    )?.toppingPrice
                                    ?.toDouble() ?: 0.0
                            )
                            .minus(
                                adapter.product
                                    .findSelectedSpec(
                                        adapter.product.selectedSpec
                                            ?.findDefaultPan(menuController.menu)
                                            ?.findSelectedCombined(menuController.menu)
                                            ?: adapter.combined
                                    )?.toppingPrice
                                    ?.toDouble() ?: 0.0
                            )
                    } ?: 0.0
                } else {
                    topping?.quantityString?.let { quantity ->
                        quantity.toDouble().roundToInt().toDouble()
                            .times(
                                adapter.product
                                    .findSelectedSpec(
                                        adapter.product.selectedSpec
                                            ?.findDefaultPan(menuController.menu)
                                            ?.findSelectedCombined(menuController.menu)
                                            ?: adapter.combined
                                    )?.toppingPrice
                                    ?.toDouble() ?: 0.0
                            )
                    } ?: 0.0
                }
            }.takeIf { it > 0 }?.run {
                // A sum of 0 or less yields an empty string, so no price is shown.
                itemView.context.getString(R.string.template_euro, this)
            } ?: ""
        }

        private fun ContentMaterialSelectionBinding.updateSelections(
            group: ToppingsGroup?
        ) {

            selections.apply {

                // The summary shows only while the nested list is collapsed and something is
                // selected.
                visibility = if (childAdapter.hasSelection() && materialRecycler.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                if (visibility == View.VISIBLE) {
                    text = ""
                    // Each entry is the quantity title whose number equals the topping's quantity,
                    // then a space and the name. With no match, the entry starts with a space.
                    childAdapter.getSelectedToppings().forEachIndexed { index, t ->
                        if (index > 0) append(", ")
                        append(
                            if (FeatureFlags.Toggle.isEnabled()) {
                                (group?.quantities?.find {
                                    // Under this flag a matching title of "Normal" is left out, so
                                    // only quantities that differ from normal are named.
                                    it?.quantity?.toDouble() == t?.quantityString?.toDouble()
                                }?.takeIf { it.title != "Normal" }?.title
                                    ?: "") + " " + t?.name
                            } else {
                                ((group?.quantities)?.find {
                                    it?.quantity?.toDouble() == t?.quantityString?.toDouble()
                                }?.title ?: "") + " " + t?.name
                            }
                        )
                    }
                }
            }

            // The hint shows only when nothing is selected and the alternate flag is off.
            hint.visibility =
                if (
                    !childAdapter.hasSelection()
                    && FeatureFlags.Toggle.isAltEnabled().not()
                ) {
                    View.VISIBLE
                } else View.GONE

        }

        private fun ContentMaterialSelectionBinding.updatePrice(
            adapter: ToppingsAdapter,
            priceString: String?,
        ) {
            // The text is set even when showPrice hides the view.
            price.visibility = if (adapter.showPrice) View.VISIBLE else View.GONE
            price.text = priceString
        }

        private fun ContentMaterialSelectionBinding.toggleExpansion(
            adapter: ToppingsAdapter,
            group: ToppingsGroup?
        ) {
            // The nested list's visibility alone holds whether the row is expanded; no other field
            // tracks it.
            materialRecycler.visibility = if (materialRecycler.visibility == View.VISIBLE) {
                View.GONE
            } else View.VISIBLE

            // This value is only provisional, because updateSelections below sets the summary's
            // visibility again from the selection and the list state.
            selections.visibility = if (materialRecycler.visibility == View.VISIBLE) {
                View.GONE
            } else View.VISIBLE

            // The rotation keeps adding up (0, 180, 360, …), so the arrow turns a half turn
            // further on each toggle.
            arrow.rotation = arrow.rotation.plus(180f)
            updateSelections(
                group = group
            )

            // Sent after the layout change is requested, carrying the row's top as it stands
            // before the new layout.
            adapter.scrollSubject.onNext(itemView.top)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ToppingGroupViewHolder(
            ContentMaterialSelectionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}
