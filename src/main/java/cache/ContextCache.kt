package cache

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.Spec
import com.quavebex.dominos.io.models.menu.SwapProduct
import com.quavebex.dominos.io.models.menu.Topping
import com.quavebex.dominos.io.models.menu.findProduct

/**
 * The menu's upsell rules: which swap or inline topping a product is offered, and how often.
 */
class ContextCache(@Suppress("UNUSED_PARAMETER") context: Context) {

    private var menu: Menu? = null
    private var preferences: AppPreferences? = null

    /**
     * Filled by the menu screen with each loaded menu and the preferences the upsell limits are
     * read from.
     */
    fun update(menu: Menu, preferences: AppPreferences) {
        this.menu = menu
        this.preferences = preferences
    }

    /**
     * The fixed-product swap offered for the product, unless its product is already in the basket.
     */
    fun findSwapProduct(menu: Menu, product: Product?, basketProducts: List<BasketProduct?>?): SwapProduct? =
        menu.upSell?.data?.swaps?.firstOrNull { swap ->
            swap?.type == "fixed_product" && swap.productIds?.contains(product?.id) == true &&
                basketProducts?.any { it?.products?.any { p -> p?.id == swap.productId } == true } != true
        }

    fun countAvailableSwaps(swap: SwapProduct?, freeSlots: Int): Int = if (swap == null) 0 else freeSlots

    /**
     * How many more times the swap may be offered; a stored "-1" means no limit.
     */
    fun getSwapLimit(swap: SwapProduct?, preferences: AppPreferences?): Int =
        if (swap == null) 0 else limitOf(preferences?.getSwapCounter())

    fun findInlineProduct(menu: Menu, product: Product?): SwapProduct? =
        menu.upSell?.data?.swaps?.firstOrNull { it?.type == "inline" && it.productIds?.contains(product?.id) == true }

    fun getInlineLimit(preferences: AppPreferences?): Int = limitOf(preferences?.getInlineCounter())

    /**
     * The topping at the next quantity of its group, or null when it is at the largest.
     */
    fun increaseTopping(menu: Menu, topping: Topping): Topping? {
        val quantities = menu.toppingGroups?.firstOrNull { it?.type == topping.type }?.quantities
            ?.mapNotNull { it?.quantity?.toDoubleOrNull() }?.sorted() ?: return null
        val next = quantities.firstOrNull { it > (topping.quantityString.toDoubleOrNull() ?: 0.0) } ?: return null
        return topping.apply { quantityString = "%.2f".format(java.util.Locale.US, next) }
    }

    /**
     * The swap product's spec in the size of the chosen spec, else defaultSpec.
     */
    @Suppress("UNUSED_PARAMETER")
    fun buildSwapSpec(menu: Menu, upsellProductId: String?, currentProduct: Product?, spec: Spec?, defaultSpec: Spec): Spec? {
        val productId = menu.upSell?.data?.findForFixedProductSwapAndGetProductId(upsellProductId)
        return menu.findProduct(productId)?.specs?.firstOrNull { it?.pansizeId == spec?.pansizeId } ?: defaultSpec
    }

    private fun limitOf(counter: String?): Int = counter?.toIntOrNull()?.takeIf { it >= 0 } ?: Int.MAX_VALUE
}
