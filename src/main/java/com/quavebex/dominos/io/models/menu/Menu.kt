/*
 * Models the menu reply that Gson parses: categories with their products and toppings, deals, the
 * half-and-half offer, sizes and pans, topping groups, the filter title, upsell swaps and rules.
 * None of these classes is parcelled. The lookups across them are the MenuLogic extension
 * functions, which walk menuCategories in order and match by id.
 */
package com.quavebex.dominos.io.models.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

class Menu(
    @Expose @SerializedName("menu_categories") val menuCategories: MutableList<MenuCategory?>? = null,
    @Expose @SerializedName("combos") val combos: Combos? = null,
    @Expose @SerializedName("half") val half: Half? = null,
    @Expose @SerializedName("pansizes") val pansizes: PanSizes? = null,
    @Expose @SerializedName("topping_groups") val toppingGroups: List<ToppingsGroup?>? = null,
    @Expose @SerializedName("show_product_prices") val showProductPrices: Boolean = true,
    @Expose @SerializedName("filter") val filter: Filter? = null,
    @Expose @SerializedName("up_sell") val upSell: UpSell? = null,
    @Expose @SerializedName("rules") val rules: Rule? = null
) : BaseResponse()

/**
 * sortProductAndToppings sorts products and toppings in place by their sorting field, and
 * filterGroup sets name when it is blank, so these three fields must stay mutable.
 */
class MenuCategory(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") var name: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("large_image_url") val largeImageUrl: String? = null,
    @Expose @SerializedName("products") var products: MutableList<Product?>? = null,
    @Expose @SerializedName("toppings") var toppings: MutableList<Topping?>? = null,
    @Expose @SerializedName("filters") val filters: List<Data?>? = null,
    @Expose @SerializedName("is_pizza_category") val isPizzaCategory: Boolean = false,
    @Expose @SerializedName("has_my_pizza") val hasMyPizza: Boolean = false,
    @Expose @SerializedName("is_vegan_category") val isVeganCategory: Boolean = false
)

/**
 * The deal list sits under the JSON key compos, and findCombo looks deals up there by id.
 */
class Combos(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("compos") val compos: List<Combo?>? = null,
    @Expose @SerializedName("groups") val groups: List<ComboGroup?>? = null
)

/**
 * products holds product ids, not products; findHalfAndHalfProducts resolves each one with
 * findProduct and drops any id that no category contains.
 */
class Half(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("image_url") val image_url: String? = null,
    @Expose @SerializedName("has_info") val hasInfo: Boolean = false,
    @Expose @SerializedName("products") val products: List<String?>? = null
)

/**
 * combined is the join table: each entry pairs a size value with a pan id under one pansizeId. A
 * product's Spec.pansizeId points at such an entry, which is how findSizes and findAvailablePans
 * tie products to sizes and pans.
 */
class PanSizes(
    @Expose @SerializedName("sizes") val sizes: MutableList<Size?>? = null,
    @Expose @SerializedName("combined") val combined: List<Combined?>? = null,
    @Expose @SerializedName("pans") val pans: List<Pan?>? = null
)

class Filter(@Expose @SerializedName("title") val title: String? = null)

class UpSell(@Expose @SerializedName("data") val data: UpSellData? = null)

/**
 * The lookup returns the productId of the first swap with the given id and the type
 * "fixed_product", or null; swaps of any other type are ignored.
 */
class UpSellData(@Expose @SerializedName("swaps") val swaps: List<SwapProduct?>? = null) {

    /** The product a fixed-product swap offers instead. */
    fun findForFixedProductSwapAndGetProductId(id: String?): String? =
        swaps?.firstOrNull { it?.id == id && it?.type == "fixed_product" }?.productId
}

/**
 * type links a topping to its group. When a product gives no quantity for a topping,
 * convertToToppings takes the group quantity whose value parses to 1, or else "1.0".
 */
class ToppingsGroup(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("is_sauce") val isSauce: Boolean = false,
    @Expose @SerializedName("quantities") val quantities: List<GroupQuantity?>? = null
)

class GroupQuantity(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("quantity") val quantity: String? = null
)

/**
 * Specs refer to a size-and-pan pair through pansizeId; panIdentifier may be null, and
 * findPanIdentifier then uses panId.
 */
class Combined(
    @Expose @SerializedName("pansize_id") val pansizeId: String? = null,
    @Expose @SerializedName("size") val size: String? = null,
    @Expose @SerializedName("pan_id") val panId: String? = null,
    @Expose @SerializedName("pan_identifier") val panIdentifier: String? = null
)

class Size(
    @Expose @SerializedName("size") val size: String? = null,
    @Expose @SerializedName("size_name") val sizeName: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("is_available") val isAvailable: Boolean = true
)

class Pan(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("pan_name") val panName: String? = null,
    @Expose @SerializedName("pan_description") val panDescription: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null
)
