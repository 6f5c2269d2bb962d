/*
 * Picker dialog that lists products sorted by their sorting field and returns the chosen one,
 * together with selectedPos, to its target fragment. A product marked as half opens the
 * half-and-half flow instead. That flow's result comes back through onActivityResult with request
 * code 17 and is forwarded the same way. Products, position and title are saved to the instance
 * state and restored in onCreate, so the picker survives recreation.
 */
package com.quavebex.dominos.ui.main.menu.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Pan
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.findProductCategory
import com.quavebex.dominos.ui.base.BaseActivity
import com.quavebex.dominos.ui.main.adapters.products.ProductAdapter
import app.databinding.FragmentProductsBinding
import app.domain.OrderState
import utils.setDebouncedOnClickListener as setOnClick
import org.koin.android.ext.android.inject
import sheet.BaseProductFragment

/**
 * These constructor values are only the first-creation inputs. After recreation, onCreate refills
 * them from the saved Bundle.
 */
class ProductPickerFragment(
    val products: MutableList<Product?> = mutableListOf(),
    var selectedPos: Int = 0,
    private val pan: Pan? = null,
    private var title: String? = null,
) :
    BaseProductFragment() {

    private val viewModel by inject<OrderState>()

    private val productsAdapter by lazy {
        ProductAdapter(viewModel, (activity as BaseActivity).navigator, true)
    }

    private fun setupProductList() {

        (getBinding() as FragmentProductsBinding?)?.productsList?.adapter = productsAdapter

        // sortedBy works on a copy, so products keeps its own order. Entries whose sorting is
        // null, including null products, sort first.
        productsAdapter.setItems(products.sortedBy { it?.sorting }.toMutableList())


        productsAdapter.productSubject
            .doOnNext { it ->
                try {
                    // The == true check treats a null isHalf as a regular product.
                    if (it.isHalf==true){
                        // The half product is removed from products, so the list handed to
                        // openHalfAndHalf excludes it. The list saved in onSaveInstanceState also
                        // no longer contains it.
                        products.remove(it)
                        productsAdapter.selectionListener?.openHalfAndHalf(targetFragment,products.filterNotNull(), true,selectedPos)
                    }else
                    {
                        // The result is delivered by calling the target's onActivityResult
                        // directly with targetRequestCode, carrying the product and selectedPos.
                        targetFragment?.onActivityResult(
                            targetRequestCode,
                            Activity.RESULT_OK,
                            Intent().putExtra("selected_product", it).putExtra("selected_pos", selectedPos)
                        )
                    }

                    // Both branches close the picker after the selection is handed on.
                    dismiss()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                }
            }
            .subscribe()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // A missing key adds nothing because of orEmpty. addAll appends to the constructor
            // list, so entries passed in at construction are kept ahead of the restored ones.
            products.addAll(it.getParcelableArrayList<Product>("products").orEmpty())
            // getInt yields 0 when the key is absent, which matches the constructor default.
            selectedPos = it.getInt("selected_pos")
            title = it.getString("title")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("products", ArrayList(products))
        outState.putInt("selected_pos", selectedPos)
        outState.putString("title", title)
    }

    override fun onViewCreated() {
        super.onViewCreated()

        // The heading is set only when products exist. An explicit title takes precedence;
        // otherwise the category name of the first product, looked up in the shared menu, is used.
        if (products.size > 0){
            if (title!=null)
                (getBinding() as FragmentProductsBinding?)?.heading?.text = getString(R.string.choose_string, title
                )
             else (getBinding() as FragmentProductsBinding?)?.heading?.text = getString(R.string.choose_string,
                products[0]?.findProductCategory(viewModel.menu)?.name)
        }


        (getBinding() as FragmentProductsBinding?)?.close?.setOnClick {
            dismiss()
        }

        setupProductList()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result with request code 17 is forwarded; any other result leaves the
        // picker open.
        if (resultCode == Activity.RESULT_OK &&
            requestCode == 17
        ) {
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                Intent().putExtra("selected_pos", selectedPos)
                    .putExtra(
                        "selected_product",
                        data?.extras?.getParcelable<Product>("selected_product")
                    )
            )
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductsBinding.inflate(inflater, container, false)
}
