/*
 * Shows a bottom sheet listing the products of one product group, looked up in the menu category
 * whose id is the group's catId, with the cheapest first and preselected. Choosing a product in
 * the adapter refreshes the checkout button. Pressing the button posts that product as a fragment
 * result under key "40" and dismisses the sheet. The group survives recreation through saved
 * instance state, and onViewReady starts observing the sign-in result before it builds the list.
 */
package com.quavebex.dominos.ui.main.productGroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheetDialogFragment
import app.databinding.ListScreenBinding
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.ProductGroup
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import com.quavebex.dominos.io.models.menu.isAvailable
import com.quavebex.dominos.ui.main.adapters.productGroups.ProductGroupAdapter
import utils.setDebouncedOnClickListener as clicks
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProductGroupFragment(private var productGroup: ProductGroup? = null) : BaseBottomSheetDialogFragment<ListScreenBinding, ProductGroupView, AutoSignInViewModel>(), ProductGroupView {

    private val menuRepository: OrderState by inject()
    override fun shouldUseFullHeight(): Boolean = false
    override val presenter: AutoSignInViewModel by viewModel()
    private val adapter: ProductGroupAdapter by lazy {
        ProductGroupAdapter(
            menuRepository
        )
    }

    /**
     * For each id in the group, it takes the first category matching catId and the first product
     * there with that id. Ids that are not found are skipped, so an empty group or no matches
     * gives an empty list.
     */
    private fun findGroupProducts(catId: String) : MutableList<Product?> {
        val resultList = mutableListOf<Product?>()

        for (prodId in productGroup?.productIds?: listOf()) {
            val prod = menuRepository
                .getMenu()
                .menuCategories
                ?.filter { c -> c?.id == catId }
                .takeIf { it?.isNotEmpty() == true }?.get(0)
                ?.products
                ?.filter { p -> p?.id == prodId }
                .takeIf { it?.isNotEmpty() == true }?.get(0)

            prod?.run {
                resultList.add(this)
            }
        }

        if (resultList.size > 0) {
            // cheapest product first, and preselected
            val sorted = resultList.sortedBy { it?.findDefaultPrice() }.toMutableList()
            sorted[0]?.preSelected = true
            return sorted
        }

        return mutableListOf()
    }

    private fun observeViewModel() = with(presenter) {
        getRepoLiveData().data.observe(this@ProductGroupFragment, signInResult)
    }

    private fun setupProductList() {
        val catId = productGroup?.catId ?: ""
        val itemList = findGroupProducts(catId)
        // With no products, the adapter is never attached and the button keeps its layout state.
        if (itemList.size < 1) {
            return
        }

        binding?.apply {
            productList.adapter = this@ProductGroupFragment.adapter
        }
        adapter.setItems(itemList)
        adapter.selectionSubject.doOnNext { product ->
            updateOrderButton(product)
        }.subscribe()

        // Shows the preselected product on the button before any selection is made.
        itemList[0]?.let { updateOrderButton(it) }
    }

    private fun updateOrderButton(product: Product) {
        binding?.apply {
            // The text below is chosen from isEnabled, so it must be set after this line.
            checkoutButton.isEnabled = product.isAvailable()
            checkoutButton.text = checkoutButton.context.getString(
                if (checkoutButton.isEnabled) {
                    if (product.isCustomizable)
                        R.string.add
                    else
                        R.string.add
                } else
                    R.string.item_is_not_available
            )

            // The listener is replaced on every update, so a click sends the product shown most
            // recently.
            checkoutButton.clicks {
                val bundle = bundleOf("selected_product" to product)
                setFragmentResult("40", bundle)
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the constructor argument is absent and productGroup stays null, so saved
        // state is its only source.
        savedInstanceState?.let { productGroup = it.getParcelable("product_group") }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("product_group", productGroup)
    }

    override fun onViewReady() {
        super.onViewReady()
        observeViewModel()
        setupProductList()

        binding?.apply {
            titleText.text = productGroup?.name
        }

        binding?.apply {
            backButton.clicks { dismiss() }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListScreenBinding.inflate(inflater, container, false)
}
