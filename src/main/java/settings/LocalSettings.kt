package settings

import app.domain.OrderState
import com.quavebex.dominos.io.models.menu.Data
import com.quavebex.dominos.io.models.menu.MenuCategory
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.getFilteredGroupProducts

/**
 * The menu filters: which category pages listen for them, and what a change of filters shows.
 */
class LocalSettings {
    interface MenuUpdateListener {
        fun onMenuUpdated(menuProducts: List<Product>?) {}
    }

    fun interface FiltersListener {
        fun onFiltersChanged(data: List<Data?>?)
    }

    private val listeners = mutableMapOf<Int, MenuUpdateListener>()
    private var orderState: OrderState? = null

    fun setup(orderState: OrderState) {
        this.orderState = orderState
        listeners.clear()
    }

    fun bindCategory(index: Int, listener: MenuUpdateListener) {
        listeners[index] = listener
    }

    fun getFilterData(orderState: OrderState, index: Int): List<Data?>? =
        orderState.menu.menuCategories?.getOrNull(index)?.filters

    /**
     * Tells the page of the category at index to show the products its selected filters allow.
     */
    fun getFilterListener(index: Int): FiltersListener? = listeners[index]?.let { listener ->
        FiltersListener {
            val state = orderState ?: return@FiltersListener
            val category = state.menu.menuCategories?.getOrNull(index)
            val selected = category?.filters.orEmpty().filter { it?.isSelected == true }.mapNotNull { it?.name }
            // The products that carry every ticked filter; with nothing ticked the page is the unfiltered one, as after clearFilters.
            listener.onMenuUpdated(if (selected.isEmpty()) null
                else getFilteredGroupProducts(category, state.menu)?.filter { p -> selected.all { p?.filters?.contains(it) == true } }?.filterNotNull())
        }
    }

    fun clearFilters(orderState: OrderState, index: Int) {
        getFilterData(orderState, index)?.forEach { it?.isSelected = false }
        listeners[index]?.onMenuUpdated(null)
    }

    fun hasFilters(category: MenuCategory?): Boolean = !category?.filters.isNullOrEmpty()

    fun hasSelectedFilters(filters: List<Data?>?): Boolean = filters?.any { it?.isSelected == true } == true

    /**
     * The page's products that the filter result keeps; all of them when no filter applies.
     */
    fun filterProducts(products: List<Product?>?, menuProducts: List<Product>?): List<Product?> =
        if (menuProducts == null) products.orEmpty()
        else products.orEmpty().filter { p -> menuProducts.any { it.id == p?.id } }

    fun isVeganMenu(menuProducts: List<Product>?): Boolean = menuProducts != null
}
