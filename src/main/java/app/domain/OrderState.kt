/*
 * Holds the order context chosen before checkout: order type as a string, address, store, order
 * time, an optional selected store id, the selected product or combo, the menu and a scheduled
 * flag. getStoreId() combines type, address, store and selected id into the store id used, and
 * isPreviewMode() depends on that result. reset() restores every default. setMenu() sorts the menu
 * before storing it and refreshes filter products afterwards.
 */
package app.domain

import com.quavebex.dominos.io.models.address.MyAddress
import com.quavebex.dominos.io.models.address.stores.Store
import com.quavebex.dominos.io.models.address.stores.StoreTime
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.Menu
import com.quavebex.dominos.io.models.menu.Product
import com.quavebex.dominos.io.models.menu.fillFilterProducts
import com.quavebex.dominos.io.models.menu.sortProductAndToppings

/**
 * the order object contains a brief about the users order
 */
open class OrderState {
    /**
     * orderType is held as a plain string and compared against these method values; the default
     * "carryout" equals CARRYOUT's.
     */
    enum class OrderType(val method: String) {
        NONE(""),
        DELIVERY("delivery"),
        CARRYOUT("carryout")
    }

    /**
     * These JvmName annotations keep the generated accessors from clashing with the explicit
     * getters and setters declared below, such as getOrderType() and setOrderType().
     */
    @get:JvmName("orderType") @set:JvmName("orderType")
    var orderType: String = "carryout"
    private var filterProducts: MutableList<Product>? = mutableListOf()
    @get:JvmName("address") @set:JvmName("address")
    var address: MyAddress? = null
    @get:JvmName("store") @set:JvmName("store")
    var store: Store? = null
    private var selectedStoreId: String? = null
    @get:JvmName("orderTime") @set:JvmName("orderTime")
    var orderTime: String = "NOW"
    @get:JvmName("selectedProduct") @set:JvmName("selectedProduct")
    var selectedProduct: Product? = null
    @get:JvmName("selectedCombo") @set:JvmName("selectedCombo")
    var selectedCombo: Combo? = null
    @get:JvmName("menu") @set:JvmName("menu")
    var menu: Menu = Menu()
        private set
    private var scheduled = false
    /**
     * Both this property and isScheduled() read the private scheduled field.
     */
    var isScheduled: Boolean
        @JvmName("scheduled") get() = scheduled
        @JvmName("scheduled") set(value) { scheduled = value }

    fun reset() {
        menu = Menu()
        resetOrderType()
        clearStore()
        resetOrderTime()
        clearAddress()
        clearFilterProducts()
        clearScheduled()
    }

    private fun resetOrderType() {
        orderType = "carryout"
    }

    fun clearAddress() {
        address = null
    }

    fun clearFilterProducts() {
        filterProducts = mutableListOf()
    }

    private fun clearStore() {
        store = null
    }

    /**
     * Clears selectedStoreId along with the time, because applyStoreTime() sets the two together.
     */
    fun resetOrderTime() {
        orderTime = "NOW"
        selectedStoreId = null
    }

    fun clearScheduled() {
        scheduled = false
    }

    val isOrderTimeAvailable: Boolean
        @JvmName("orderTimeAvailable") get() = isOrderTimeAvailable()

    /**
     * Compares orderTime with the first store time only. Example: the default NOW against a first
     * entry of NOW gives true. An empty or null list gives a null time, which never equals the
     * non-null orderTime, so the result is false.
     */
    fun isOrderTimeAvailable(): Boolean {
        val time = store?.storesTimes?.run { this.ifEmpty { null }?.get(0)?.time }
        return time.equals(orderTime)
    }

    val isDelivery: Boolean
        @JvmName("delivery") get() = isDelivery()

    fun isDelivery(): Boolean {
        return orderType == OrderType.DELIVERY.method
    }

    fun isCarryout(): Boolean {
        return orderType == OrderType.CARRYOUT.method
    }

    fun isScheduled(): Boolean {
        return scheduled
    }

    /**
     * A store time with no time falls back to NOW, but its id is still recorded and then takes
     * precedence in getStoreId().
     */
    fun applyStoreTime(storeTime: StoreTime) {
        orderTime = storeTime.time ?: "NOW"

        selectedStoreId = storeTime.id
    }

    /**
     * Sorting happens before the menu is stored, and fillFilterProducts is passed this only after
     * the new menu is assigned.
     */
    fun setMenu(menu: Menu) {
        sortProductAndToppings(menu)
        this.menu = menu
        fillFilterProducts(this)
    }

    // if isDelivery => store id is the address store id
    // address store id is the store id where will deliver the order
    fun getStoreId(): String {
        // Example: delivery with address storeId 12 and no selectedStoreId returns 12; adding
        // selectedStoreId 15 returns 15. Carry-out with no store and no selection returns an empty
        // string.
        val storeId = if (isDelivery()) {
            address?.storeId ?: ""
        } else
            store?.id ?: ""

        if (selectedStoreId.isNullOrEmpty() || storeId == selectedStoreId)
            return storeId

        return selectedStoreId ?: ""
    }

    fun setFilterProducts(filterProducts: MutableList<Product>?) {
        this.filterProducts = filterProducts
    }

    fun getAddress(): MyAddress? {
        return address
    }

    fun setAddress(address: MyAddress?) {
        this.address = address
    }

    fun getStore(): Store? {
        return store
    }

    fun setStore(store: Store?) {
        this.store = store
    }

    fun getSelectedProduct(): Product? {
        return selectedProduct
    }

    fun setSelectedProduct(selectedProduct: Product?) {
        this.selectedProduct = selectedProduct
    }

    fun getSelectedCombo(): Combo? {
        return selectedCombo
    }

    fun setSelectedCombo(selectedCombo: Combo?) {
        this.selectedCombo = selectedCombo
    }

    fun getOrderType(): String {
        return orderType
    }

    fun setOrderType(orderType: String) {
        this.orderType = orderType
    }

    fun getOrderTime(): String {
        return orderTime
    }

    /**
     * False when combos or its list is null, true only for a non-empty list.
     */
    fun hasCombos(): Boolean {
        return menu.combos?.compos?.run { menu.combos?.compos?.size!! > 0 } ?: false
    }

    val hasHalfProducts: Boolean
        @JvmName("halfProducts") get() = hasHalfProducts()

    fun hasHalfProducts(): Boolean {
        return menu.half?.products?.isNotEmpty() ?: false
    }

    fun getMenu(): Menu {
        return menu
    }

    fun setSelectedStoreId(selectedStoreId: String?) {
        this.selectedStoreId = selectedStoreId
    }

    fun setOrderTime(orderTime: String) {
        this.orderTime = orderTime
    }

    fun hasFilter(): Boolean {
        return menu.filter != null
    }

    fun setScheduled(scheduled: Boolean) {
        this.scheduled = scheduled
    }

    /** A menu opened with no store chosen is only shown, not ordered from. */
    fun isPreviewMode(): Boolean = getStoreId().isEmpty()
}
