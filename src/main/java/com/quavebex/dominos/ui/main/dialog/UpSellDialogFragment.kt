/*
 * Shows an up-sell offer in a non-cancelable dialog with a paging product list, an optional
 * quantity stepper and accept and decline buttons, all read from an UpSellCheckOut parcelable
 * passed through newInstance. onViewCreated hands the arguments to bindUpSell, which fills the
 * texts, stores the product list before setupRecycler reads it and wires the buttons. Scrolling
 * records the snapped product in a single SelectedUpSellProduct. The accept button completes that
 * object with the offer's code and quantity and emits it through productSelectedSubject, while
 * decline emits an empty string through cancelSubject.
 */
package com.quavebex.dominos.ui.main.dialog

import io.reactivex.subjects.PublishSubject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import app.databinding.UpSellDialogBinding
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.SelectedUpSellProduct
import com.quavebex.dominos.io.models.basket.UpSellCheckOut
import com.quavebex.dominos.io.models.basket.UpSellCheckOutProduct
import com.quavebex.dominos.ui.main.adapters.checkout.UpSellCheckoutAdapter
import utils.FeatureFlags
import utils.setDebouncedOnClickListener

class UpSellDialogFragment : DialogFragment(), View.OnScrollChangeListener {

    private lateinit var binding: app.databinding.UpSellDialogBinding

    val productSelectedSubject: PublishSubject<SelectedUpSellProduct> = PublishSubject
        .create()
    val cancelSubject: PublishSubject<String> = PublishSubject.create()
    private val adapter: UpSellCheckoutAdapter by lazy { UpSellCheckoutAdapter() }
    /**
     * One instance is reused and emitted on every accept, so subscribers receive the same mutable
     * object each time.
     */
    private val selectedProduct = SelectedUpSellProduct()
    private val snapHelper: SnapHelper = PagerSnapHelper()
    /**
     * Stays empty unless the offer has products; onScrollChange indexes into it.
     */
    private var products: List<UpSellCheckOutProduct> = arrayListOf()

    companion object {
        private val UP_SELL_PRODUCTS_KEY = "upSell_products"
        private val TAG = "UpSellDialogCheckout"

        fun getTag(): String = TAG

        fun newInstance(out: UpSellCheckOut?): UpSellDialogFragment {
            val dialog = UpSellDialogFragment()
            val args = Bundle()
            args.putParcelable(UP_SELL_PRODUCTS_KEY, out)
            dialog.arguments = args
            return dialog
        }
    }

    private fun setupRecycler() {
        snapHelper.attachToRecyclerView(binding.productsRecyclerView)
        binding.productsRecyclerView.setOnScrollChangeListener(this)
        adapter.setItems(products.toMutableList())
        binding.productsRecyclerView.adapter = adapter
    }

    private fun bindQuantity(out: UpSellCheckOut?) {
        // The stepper edits out.quantity in place, so the accept button later reads the value
        // chosen here; a null quantity starts at 0.
        var quantity: Int = out?.quantity?.toInt() ?: 0

        with(binding.quantityContainer) {
            minusButton.setDebouncedOnClickListener(300L) {
                // Floor of 1: from 2, one tap gives 1 and further taps do nothing; plus has no
                // upper bound.
                if (quantity > 1) {
                    quantity--
                    out?.quantity = quantity.toString()
                    updateQuantityText(out)
                }
            }
            plusButton.setDebouncedOnClickListener(300L) {
                quantity++
                out?.quantity = quantity.toString()
                updateQuantityText(out)
            }
            quantityText.text = out?.quantity
        }
    }

    private fun bindUpSell(args: Bundle?) {
        val out: UpSellCheckOut? = args?.getParcelable(UP_SELL_PRODUCTS_KEY)
        if (out != null) {
            binding.run {
                titleTextView.text = out.title
                descriptionTextView.text = out.description
                getItButton.text = out.buttonAcceptTitle
                cancelButton.text = out.buttonDeclineTitle
                val products = out.products
                if (products != null) {
                    // Assigned before setupRecycler, which copies this field into the adapter.
                    this@UpSellDialogFragment.products = products
                    setupRecycler()
                }
                if (FeatureFlags.isQuantitySelectionDisabled()) {
                    quantityContainer.quantityContainer.isGone = true
                }
                // Without isEvery the stepper buttons get no listeners, and the quantity sent on
                // accept is whatever the offer already held.
                if (out.isEvery) {
                    bindQuantity(out)
                }
                getItButton.setDebouncedOnClickListener {
                    selectedProduct.quantity = out.quantity
                    selectedProduct.code = out.code
                    productSelectedSubject.onNext(selectedProduct)
                    dismiss()
                }
                cancelButton.setDebouncedOnClickListener {
                    // Dismisses before emitting, unlike the accept button, which emits first.
                    dismiss()
                    cancelSubject.onNext("")
                }
            }
        }
    }

    private fun updateQuantityText(out: UpSellCheckOut?){
        binding.quantityContainer.quantityText.text = out?.quantity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the buttons close this dialog; back presses and outside taps do not cancel it.
        setCancelable(false)
        binding = UpSellDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onScrollChange(view: View?, x: Int, y: Int, oldX: Int, oldY: Int) {
        val layoutManager = binding.productsRecyclerView.layoutManager
        // position of the product currently snapped into view
        val index: Int? = snapHelper.findSnapView(layoutManager)?.let { layoutManager?.getPosition(it) }
        // With no snapped view the index falls back to 0, the first product; selectedProduct is
        // set only here, so before any scroll it keeps its initial value.
        selectedProduct.selectedProduct = products[index?: 0]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUpSell(arguments)
    }

    override fun getTheme(): Int {
        // dialog style resource
        return R.style.CustomDialog
    }}
