/*
 * Shows one menu category's products in a list, with optional "my pizza" and half-and-half banner
 * cards for pizza categories, and turns product taps into basket additions or navigation. The
 * category index is carried in the fragment arguments. onViewReady fills the list and then wires
 * the listeners. onMenuUpdated refills the list for the category registered through
 * presenter.bindCategory. Adapter taps and products returned through the "40" fragment result both
 * go through handleProductClick, which opens the product screen, offers an up-sell swap dialog or
 * adds to the basket, and each addition reports to the target fragment with request code 18.
 */
package com.quavebex.dominos.ui.main.menu.products

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import base.BaseBindingFragment
import cache.ContextCache
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.MenuCategory
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.SwapProduct
import com.quavebex.dominos.io.models.menu.findHalfAndHalfProducts
import com.quavebex.dominos.io.models.menu.findProductCategory
import com.quavebex.dominos.io.models.menu.findProductStarter
import com.quavebex.dominos.io.models.menu.getCategoryByProductId
import com.quavebex.dominos.io.models.menu.getFilteredGroupProducts
import com.quavebex.dominos.ui.main.adapters.products.ProductAdapter
import com.quavebex.dominos.ui.main.dialog.UpSellDialog
import app.databinding.FragmentComboGroupsBinding
import app.domain.BasketController
import app.domain.OrderState
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import settings.LocalSettings
import utils.setDebouncedOnClickListener

class ProductsFragment() : BaseBindingFragment<FragmentComboGroupsBinding>(),
    LocalSettings.MenuUpdateListener {
    /**
     * Stores the index in the arguments bundle, so it is restored when the framework recreates the
     * fragment through the no-argument constructor.
     */
    constructor(index: Int) : this() {
        arguments = bundleOf("category_index" to index)
    }

    private val presenter: LocalSettings by inject()
    private val menuViewModel: OrderState by inject()
    private val basketRepository: BasketController by inject()
    private val productSwapper: ContextCache by inject()
    private val viewSubscriptions = CompositeDisposable()
    /**
     * Null only when there are no arguments; a bundle without the key yields 0 from getInt.
     */
    private val categoryIndex: Int? get() = arguments?.getInt("category_index")
    /**
     * isAutomatic true hides both banner cards whatever the category; onMenuUpdated passes
     * presenter.isVeganMenu here.
     */
    private fun setupProducts(products: List<Product?>?, isAutomatic: Boolean = false) {
        binding?.myPizza?.let {
            val category = currentCategory()
            // The card shows only for a pizza category that has a "my pizza" product, and only
            // when the call is not automatic.
            it.root.visibility =
                if (category?.isPizzaCategory == true && category?.hasMyPizza == true && !isAutomatic) View.VISIBLE else View.GONE
            val myPizzaObj = currentCategory()?.products?.firstOrNull {
                it?.isMyPizza == true
            }
            // Image and texts are filled only for a visible card, but the click listener below is
            // attached either way.
            if (it.root.visibility == View.VISIBLE) {
                Glide.with(requireContext())
                    .load(myPizzaObj?.imageUrl)
                    .centerCrop()
                    .fitCenter()
                    .placeholder(R.drawable.ic_my_pizza_cover)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(it.image)
                it.title.text = myPizzaObj?.name
                it.description.text = myPizzaObj?.description
            }
            // A scheduled order hides the action and makes a tap open home instead of the product
            // screen.
            it.action.visibility = if (!menuViewModel.isScheduled) View.VISIBLE else View.GONE
            if (!menuViewModel.isScheduled) {
                it.root.setDebouncedOnClickListener {
                    // With no "my pizza" product in the category, the tap does nothing.
                    myPizzaObj?.let { product ->
                        appNavigator()?.openProductWithoutPan(targetFragment, product)
                    }
                }
            } else {
                it.root.setDebouncedOnClickListener { appNavigator()?.openHome() }
            }
        }
        binding?.halfAndHalf?.let {
            val category = currentCategory()
            it.root.visibility =
                if (category?.isPizzaCategory == true && menuViewModel.hasHalfProducts && !isAutomatic) View.VISIBLE else View.GONE
            if (it.root.visibility == View.VISIBLE) {
                val imageView = it.image
                val half = menuViewModel.menu.half
                // Without a remote image URL the bundled half-pizza drawable is shown, and the
                // title and description fall back to string resources.
                half?.image_url?.let {
                    Glide.with(imageView.context)
                        .load(half.image_url)
                        .centerCrop()
                        .placeholder(R.drawable.ic_my_pizza_cover)
                        .fitCenter()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView)
                } ?: run {
                    imageView.setImageResource(R.drawable.ic_half_pizza)
                }
                it.title.text = half?.title ?: getString(R.string.label_half_and_half)
                it.description.text =
                    half?.description ?: getString(R.string.label_half_and_half_desc)
            }
            it.action.visibility = if (!menuViewModel.isScheduled) View.VISIBLE else View.GONE
            if (!menuViewModel.isScheduled) {
                it.root.setDebouncedOnClickListener {
                    // Null entries are dropped before the half-and-half product list is handed to
                    // the navigator.
                    appNavigator()?.openHalfAndHalf(
                        targetFragment,
                        findHalfAndHalfProducts(menuViewModel.menu).filterNotNull()
                    )
                }
            } else {
                it.root.setDebouncedOnClickListener {
                    appNavigator()?.openHome()
                }
            }
        }
        // The same lazily built adapter is reattached on every call, so later calls only replace
        // its data.
        binding?.productsList?.adapter = productAdapter

        // The category is looked up from the first product, so a null or empty list leaves
        // selectionFlag false.
        val productCategory =
            products?.firstOrNull()?.let { findProductCategory(it, productAdapter.menuController.menu) }
        productAdapter.selectionFlag = productCategory?.isVeganCategory == true
        products?.let {
            productAdapter.updateProducts(it)
        }
    }

    /**
     * Built on first access, so appNavigator() is read at that moment rather than when the
     * fragment is constructed.
     */
    private val productAdapter: ProductAdapter by lazy {
        ProductAdapter(
            menuViewModel,
            appNavigator()
        )
    }

    private fun showSwapDialog(product: Product, swapProduct: SwapProduct?) {
        val upSellDialog = UpSellDialog.newInstance(swapProduct)
        // Accepting the offer maps the swap id to a product id through the up-sell data, using an
        // empty string if none, and searches for the starter in the original product's category;
        // when no starter is found nothing is added.
        upSellDialog.textSubject.doOnNext {
            val value =
                menuViewModel.menu.upSell?.data?.findForFixedProductSwapAndGetProductId(
                    swapProduct?.id
                ) ?: ""
            val starterProduct = findProductStarter(
                getCategoryByProductId(menuViewModel.menu, product.id), value,
                menuViewModel.menu
            )
            starterProduct?.let {
                addProductToBasket(it)
            }
        }.subscribe()
        // Dismissing the dialog adds the originally tapped product instead.
        upSellDialog.dismissSubject.doOnNext {
            this.addProductToBasket(product)
        }.subscribe()
        upSellDialog.show(childFragmentManager, UpSellDialog.getTag())
    }

    /**
     * Returns null when there is no index or no category list. A vegan category keeps its own
     * order minus "my pizza"; any other category goes through getFilteredGroupProducts, drops "my
     * pizza" and is sorted by ascending sorting value.
     */
    private fun getVeganProducts(): List<Product?>? {
        val current = categoryIndex ?: return null
        val category: MenuCategory =
            menuViewModel.menu.menuCategories?.get(current) ?: return null
        if (category.isVeganCategory) {
            val categoryProducts = category.products
            val subList: List<Product?>? = categoryProducts?.filter {
                it?.isMyPizza != true
            }?.toMutableList()
            return subList
        }

        return getFilteredGroupProducts(
            category,
            menuViewModel.menu
        )?.filter { it?.isMyPizza != true }
            ?.sortedWith(ProductSortingComparator())
            ?.toMutableList()
    }

    private fun addProductToBasket(product: Product) {
        addProduct(basketRepository.basket, BasketProduct(product))
        // Request code 18 with "manual_update" false tells the target fragment that the basket
        // changed through this screen.
        targetFragment?.onActivityResult(18, Activity.RESULT_OK,
            Intent().run { putExtra("manual_update", false) })
    }

    private fun currentCategory(): MenuCategory? {
        categoryIndex ?: return null
        return menuViewModel.menu.menuCategories?.get(categoryIndex ?: return null)
    }

    private fun handleProductClick(product: Product) {
        // Only non-customizable products can be added straight away, optionally swapped;
        // customizable ones open the product screen.
        if (!product.isCustomizable) {
            val swapProduct = productSwapper.findSwapProduct(
                menuViewModel.menu, product,
                basketRepository.basket.basketProducts
            )
            // The swap limit comes from getSwapLimit with a Koin-resolved dependency. For example,
            // a swap product with 0 available swaps skips the dialog and adds the product
            // directly.
            val countAvailableSwaps = productSwapper.countAvailableSwaps(
                swapProduct,
                productSwapper.getSwapLimit(swapProduct, get())
            )

            when {

                swapProduct != null && countAvailableSwaps > 0 ->
                    showSwapDialog(product, swapProduct)

                else -> addProductToBasket(product)
            }
        } else {

            appNavigator()?.openProductWithoutPan(targetFragment, product)

        }
    }

    private fun setupListeners() {
        categoryIndex?.let {
            presenter.bindCategory(it, this)
        }
        // Cleared first so that repeated setup does not stack duplicate subscriptions on the
        // adapter's subjects.
        viewSubscriptions.clear()
        viewSubscriptions.add(productAdapter.productSubject.doOnNext {
            handleProductClick(it)
        }.subscribe())

        // Flag events from the adapter route to home through the adapter's own selectionListener.
        viewSubscriptions.add(productAdapter.flagSubject.doOnNext {
            productAdapter.selectionListener?.openHome()
        }.subscribe())

        // A pending selected product is consumed once: it opens the product screen only if
        // customizable, and it is cleared in every case.
        if (menuViewModel.selectedProduct != null) {
            menuViewModel.selectedProduct?.let {
                if (it.isCustomizable) {
                    appNavigator()?.openProductWithoutPan(targetFragment, it)
                }
            }
            menuViewModel.selectedProduct = null
        }
    }

    private class ProductSortingComparator : Comparator<Product?> {
        override fun compare(e1: Product?, e2: Product?): Int {
            // compareValues orders a null sorting value before any non-null one, and two nulls
            // compare equal.
            return compareValues(e1?.sorting, e2?.sorting)
        }
    }

    override fun onMenuUpdated(menuProducts: List<Product>?) {
        super.onMenuUpdated(menuProducts)
        // A non-empty filtered list is shown; an empty one falls back to the category's full list.
        val veganProducts = presenter.filterProducts(getVeganProducts(), menuProducts)
        setupProducts(if (veganProducts.size > 0) veganProducts else getVeganProducts(), presenter.isVeganMenu(menuProducts))
        hideLoading()
    }

    override fun onViewReady() {
        super.onViewReady()
        // The list is filled before setupListeners binds the category and subscribes to the
        // adapter's subjects.
        setupProducts(getVeganProducts())
        setupListeners()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A result without "selected_product" becomes a default Product() and still goes through
        // handleProductClick.
        setFragmentResultListener("40") { _,
                                          res ->
            val product: Product = res.getParcelable<Product>("selected_product") ?: Product()
            handleProductClick(product)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentComboGroupsBinding {
        // attachToParent is false because the fragment host adds the returned view itself.
        return FragmentComboGroupsBinding.inflate(inflater, container, false)
    }

}
