/*
 * Binds each product row through ContentProductBinding. Each bind fills the text, the image and
 * the tag icons, then chooses between an unavailable notice, a price or an empty line. Clicks on
 * the row and on the customize button both go to onTap, which reads OrderState at tap time. A
 * change to isScheduled therefore applies even to rows already on screen.
 */
package com.quavebex.dominos.ui.main.adapters.products

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ContentProductBinding
import app.domain.OrderState
import app.navigation.AppNavigator
import base.BaseComboAdapter
import com.bumptech.glide.Glide
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.findDefaultPrice
import io.reactivex.subjects.PublishSubject
import utils.setDebouncedOnClickListener

/**
 * Products of one menu page or picker. A tap reports the product; while the order is scheduled a
 * menu page reports flagSubject instead.
 */
class ProductAdapter(
    val menuController: OrderState,
    val selectionListener: AppNavigator?,
    private val pickerMode: Boolean = false
) : BaseComboAdapter() {

    /**
     * PublishSubjects keep no history, so taps made before anything subscribes are lost.
     */
    val productSubject: PublishSubject<Product> = PublishSubject.create()
    val flagSubject: PublishSubject<Product> = PublishSubject.create()
    /**
     * When true, every row shows the vegetarian icon whatever its tags. It is read at bind time,
     * so rows already bound change only after a rebind.
     */
    var selectionFlag = false

    /**
     * Null entries are accepted; bindItem skips them and leaves that row's views as they were last
     * bound.
     */
    fun updateProducts(products: List<Product?>) = setItems(products)

    inner class ProductViewHolder(binding: ContentProductBinding) : BaseViewHolder(binding) {
        override fun bindItem(item: Any?, position: Int) {
            // A null item returns before any view is touched.
            val product = item as Product? ?: return
            (binding as ContentProductBinding).apply {
                productName.text = product.name
                productDescription.text = product.description
                Glide.with(productImage.context).load(product.imageUrl)
                    .placeholder(R.drawable.product_placeholder).into(productImage)
                // tag may be null; comparing with true treats a missing tag as no icon.
                newIcon.visibility = visibleIf(product.tag?.isNewProduct == true)
                vegetarianIcon.visibility = visibleIf(selectionFlag || product.tag?.isVegetarian == true)
                spicyIcon.visibility = visibleIf(product.tag?.isSpicy == true)
                fastingIcon.visibility = visibleIf(product.tag?.isFasting == true)
                // Picker mode never shows the customize button.
                customizeButton.visibility = visibleIf(product.isCustomizable && !pickerMode)
                val price = product.findDefaultPrice()
                // Unavailability wins: an unavailable product that has a default price shows only
                // the unavailable text. A price needs both showProductPrices and a non-null
                // default price; otherwise the line is empty.
                productInfo.text = when {
                    !product.available -> root.context.getString(R.string.item_is_not_available)
                    menuController.menu.showProductPrices && price != null ->
                        root.context.getString(R.string.price, price)
                    else -> ""
                }
                // Disabling root does not disable customizeButton, so onTap checks availability
                // again.
                root.isEnabled = product.available
                // Listeners are set on every bind so that a recycled row reports its current
                // product.
                root.setDebouncedOnClickListener { onTap(product) }
                customizeButton.setDebouncedOnClickListener { onTap(product) }
            }
        }
    }

    private fun onTap(product: Product) {
        if (!product.available) return
        // Picker mode always emits on productSubject, even while the order is scheduled.
        if (menuController.isScheduled && !pickerMode) flagSubject.onNext(product) else productSubject.onNext(product)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE

    /**
     * Only one view type exists, so every position gets a ProductViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        ProductViewHolder(ContentProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
