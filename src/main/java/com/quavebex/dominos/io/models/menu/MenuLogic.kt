package com.quavebex.dominos.io.models.menu

import android.content.Context
import app.domain.OrderState
import kotlin.math.roundToInt

fun Menu.findProduct(id: String?): Product? =
    menuCategories.orEmpty().firstNotNullOfOrNull { c -> c?.products?.firstOrNull { it?.id == id } }

fun Menu.findCombo(id: String?): Combo? = combos?.compos?.firstOrNull { it?.id == id }

fun Menu.getCategoryByProductId(id: String?): MenuCategory? =
    menuCategories?.firstOrNull { c -> c?.products?.any { it?.id == id } == true }

@JvmName("getCategoryOfProductId")
fun getCategoryByProductId(menu: Menu, id: String?): MenuCategory? = menu.getCategoryByProductId(id)

fun Product.findProductCategory(menu: Menu): MenuCategory? = menu.getCategoryByProductId(id)

@JvmName("findCategoryOfProduct")
fun findProductCategory(product: Product, menu: Menu): MenuCategory? = product.findProductCategory(menu)

/** Categories with no name take the given one. */
fun Menu.filterGroup(name: String) {
    menuCategories?.forEach { if (it != null && it.name.isNullOrBlank()) it.name = name }
}

fun sortProductAndToppings(menu: Menu) {
    menu.menuCategories?.forEach { c ->
        c?.products?.sortBy { it?.sorting }
        c?.toppings?.sortBy { it?.sorting }
    }
}

/** The products that the menu's filters apply to: those of categories with filters. */
fun fillFilterProducts(orderState: OrderState) {
    orderState.setFilterProducts(orderState.getMenu().menuCategories.orEmpty()
        .filter { !it?.filters.isNullOrEmpty() }.flatMap { it?.products.orEmpty().filterNotNull() }.toMutableList())
}

/** The category's products, the list that its page shows and its selected filters narrow. */
fun getFilteredGroupProducts(category: MenuCategory?, menu: Menu): List<Product?>? = category?.products

/** The products the half-and-half offers, in menu order. */
fun findHalfAndHalfProducts(menu: Menu): MutableList<Product?> =
    menu.half?.products.orEmpty().mapNotNull { menu.findProduct(it) }.toMutableList()

fun findProductStarter(category: MenuCategory?, id: String, menu: Menu): Product? = category?.products?.firstOrNull { it?.id == id }

fun Product.isAvailable(): Boolean = available

fun Product.findDefaultSpec(): Spec? = specs?.firstOrNull { it?.isDefault == true } ?: specs?.firstOrNull()

fun Product.findDefaultPrice(): Double? = findDefaultSpec()?.price?.toDoubleOrNull()

fun Product.findSelectedSpec(combined: Combined?): Spec? = specs?.firstOrNull { it?.pansizeId == combined?.pansizeId }

@JvmName("findSelectedSpecOf")
fun findSelectedSpec(product: Product, combined: Combined?): Spec? = product.findSelectedSpec(combined)

/** Whether a spec of it names a size and pan of the menu. */
fun Product.hasPanSizes(menu: Menu): Boolean =
    specs?.any { s -> menu.pansizes?.combined?.any { it?.pansizeId == s?.pansizeId } == true } == true

fun Product.showSizes(menu: Menu): Boolean = hasPanSizes(menu) && (specs?.size ?: 0) > 1

/** The sizes it comes in, in the menu's order. */
fun Product.findSizes(menu: Menu): MutableList<Size?>? = menu.pansizes?.sizes?.filter { size ->
    menu.pansizes.combined?.any { c -> c?.size == size?.size && specs?.any { it?.pansizeId == c?.pansizeId } == true } == true
}?.toMutableList()

fun Spec.findDefaultPan(menu: Menu): Pan? =
    menu.pansizes?.combined?.firstOrNull { it?.pansizeId == pansizeId }?.findPan(menu)

@JvmName("findDefaultPanOf")
fun findDefaultPan(spec: Spec, menu: Menu): Pan? = spec.findDefaultPan(menu)

fun Pan.findSelectedCombined(menu: Menu): Combined? = menu.pansizes?.combined?.firstOrNull { it?.panId == id }

@JvmName("findSelectedCombinedOf")
fun findSelectedCombined(pan: Pan, menu: Menu): Combined? = pan.findSelectedCombined(menu)

fun Combined.findSize(menu: Menu): Size? = menu.pansizes?.sizes?.firstOrNull { it?.size == size }

@JvmName("findSizeOf")
fun findSize(combined: Combined, menu: Menu): Size? = combined.findSize(menu)

fun Combined.findPan(menu: Menu): Pan? = menu.pansizes?.pans?.firstOrNull { it?.id == panId }

/** The dough, the same across sizes. */
fun Combined.findPanIdentifier(): String? = panIdentifier ?: panId

fun Size.findAvailablePanSizes(menu: Menu): List<Combined?>? = menu.pansizes?.combined?.filter { it?.size == size }

/** The pans of this size, only those the product has a spec for when a product is given. */
fun Size.findAvailablePans(menu: Menu, product: Product? = null): MutableList<Pan?>? = findAvailablePanSizes(menu)
    ?.filter { c -> product == null || product.specs?.any { it?.pansizeId == c?.pansizeId } == true }
    ?.mapNotNull { it?.findPan(menu) }?.toMutableList()

/** The category's toppings that the product has, with their quantities. */
fun List<ProductTopping?>.convertToToppings(category: MenuCategory, groups: List<ToppingsGroup?>?): MutableList<Topping?> =
    mapNotNull { pt ->
        category.toppings?.firstOrNull { it?.id == pt?.id }?.let { t ->
            t.copy(quantityString = pt?.quantity
                ?: groups?.firstOrNull { it?.type == t.type }?.quantities?.firstOrNull { it?.quantity?.toDoubleOrNull()?.toInt() == 1 }?.quantity
                ?: "1.0")
        }
    }.toMutableList()

fun Topping.findTopDetails(category: MenuCategory): Topping? =
    category.toppings?.firstOrNull { it?.id == id }?.copy(quantityString = quantityString)

/** The topping's price in the menu; "0" marks a free topping. */
fun Topping.findToppingDefaultPrice(menu: Menu): String? =
    menu.menuCategories.orEmpty().firstNotNullOfOrNull { c -> c?.toppings?.firstOrNull { it?.id == id } }?.price

@JvmName("findToppingDefaultPriceOf")
fun findToppingDefaultPrice(topping: Topping, menu: Menu): String? = topping.findToppingDefaultPrice(menu)

/**
 * The spec's price plus the toppings': a free topping costs nothing; one the product lacks costs
 * its rounded quantity times the spec's topping price; one the product has costs that less one
 * topping price, and only above its included quantity.
 */
fun calculateSelectedPrice(product: Product, basketProduct: BasketProduct, toppings: List<ProductTopping?>, menu: Menu): Double {
    val spec = product.specs?.firstOrNull { it?.id != null && basketProduct.ids?.contains(it.id) == true } ?: product.findDefaultSpec()
    val toppingPrice = spec?.toppingPrice?.toDoubleOrNull() ?: 0.0
    val extras = toppings.sumOf { topping ->
        if (Topping(id = topping?.id).findToppingDefaultPrice(menu)?.toDoubleOrNull() == 0.0) return@sumOf 0.0
        val quantity = topping?.quantity?.toDoubleOrNull()?.roundToInt() ?: 0
        val included = product.productToppings?.firstOrNull { it?.id == topping?.id }
        when {
            included == null -> quantity * toppingPrice
            quantity > (included.quantity?.toDoubleOrNull()?.roundToInt() ?: 0) -> quantity * toppingPrice - toppingPrice
            else -> 0.0
        }
    }
    return ((spec?.price?.toDoubleOrNull() ?: 0.0) + extras).coerceAtLeast(0.0)
}

/** The menu products a deal step offers. */
fun Menu.findOfferProducts(step: Step?): List<Product> = step?.comboProducts.orEmpty().mapNotNull { findProduct(it?.id) }

fun Menu.isPizza(products: List<Product>): Boolean =
    products.isNotEmpty() && products.all { getCategoryByProductId(it.id)?.isPizzaCategory == true }

fun hasMoreThanOneCategory(products: List<Product?>, menu: Menu): Boolean =
    products.mapNotNull { menu.getCategoryByProductId(it?.id) }.distinct().size > 1

fun findAllCategoryNames(products: List<Product?>?, context: Context, menu: Menu): String =
    products.orEmpty().mapNotNull { menu.getCategoryByProductId(it?.id)?.name }.distinct().joinToString(" / ")
