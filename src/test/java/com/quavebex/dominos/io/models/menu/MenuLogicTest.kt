/*
 * Checks menu pricing and lookup functions against a small hand-written menu parsed with Gson,
 * which other test files also import. Margherita's three specs cover Medium classic, Medium thin
 * and Large classic. Pepperoni has only Medium classic and Large classic, and both pizzas are
 * listed for half and half.
 */
package com.quavebex.dominos.io.models.menu

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A menu of pizzas (two sizes, two doughs in Medium) and drinks. */
val testMenu: Menu = Gson().fromJson(
    """{"menu_categories": [
      {"id": "pizzas", "name": "Pizzas", "is_pizza_category": true,
       "toppings": [{"id": "ham", "name": "Ham", "price": "1"}, {"id": "cheese", "name": "Cheese", "price": "1"},
                    {"id": "sauce", "name": "Sauce", "price": "0"}],
       "products": [
         {"id": "margherita", "name": "Margherita", "product_toppings": [{"id": "cheese", "quantity": "1"}, {"id": "sauce", "quantity": "1"}],
          "specs": [{"id": "s1", "pansize_id": "p1", "price": "8", "topping_price": "1.5"},
                    {"id": "s2", "pansize_id": "p2", "price": "8.5", "topping_price": "1.5"},
                    {"id": "s3", "pansize_id": "p3", "price": "11", "topping_price": "2", "is_default": true}]},
         {"id": "pepperoni", "name": "Pepperoni",
          "specs": [{"id": "s4", "pansize_id": "p1", "price": "9"}, {"id": "s5", "pansize_id": "p3", "price": "12"}]}]},
      {"id": "drinks", "name": "Drinks", "products": [{"id": "cola", "name": "Cola", "specs": [{"id": "s9", "price": "2"}]}]}],
     "pansizes": {"sizes": [{"size": "Medium"}, {"size": "Large"}],
       "combined": [{"pansize_id": "p1", "size": "Medium", "pan_id": "classic-m", "pan_identifier": "classic"},
                    {"pansize_id": "p2", "size": "Medium", "pan_id": "thin-m", "pan_identifier": "thin"},
                    {"pansize_id": "p3", "size": "Large", "pan_id": "classic-l", "pan_identifier": "classic"}],
       "pans": [{"id": "classic-m", "pan_name": "Classic"}, {"id": "thin-m", "pan_name": "Thin"}, {"id": "classic-l", "pan_name": "Classic"}]},
     "half": {"products": ["margherita", "pepperoni"]},
     "combos": {"compos": [{"id": "c1", "title": "Pizza and drink"}]}}""",
    Menu::class.java
)

class MenuLogicTest {
    private val margherita = testMenu.findProduct("margherita")!!
    private val pepperoni = testMenu.findProduct("pepperoni")!!

    // Prices margherita's first spec, s1 at 8 with topping_price 1.5, for the given pairs of
    // topping id and quantity.
    private fun price(vararg toppings: Pair<String, String>): Double {
        val chosen = toppings.map { ProductTopping(it.first, it.second) }
        val spec = margherita.specs!![0]
        return calculateSelectedPrice(margherita, BasketProduct(margherita, spec, chosen, testMenu), chosen, testMenu)
    }

    @Test
    fun toppingsCostOnlyBeyondWhatTheProductIncludesAndFreeOnesNothing() {
        // Only the included cheese and the free sauce are chosen, so the base price of 8 stays
        // even with three sauces.
        assertEquals(8.0, price("cheese" to "1.0", "sauce" to "3.0"), 0.001)
        // ham is extra: 1 x 1.5; cheese above its one included: 2 x 1.5 - 1.5
        assertEquals(11.0, price("cheese" to "2.0", "ham" to "1.0", "sauce" to "1.0"), 0.001)
    }

    @Test
    fun sizesAndDoughsFollowTheProductsSpecs() {
        // s3 is the spec marked is_default, so its price of 11 is the default price.
        assertEquals("s3", margherita.findDefaultSpec()?.id)
        assertEquals(11.0, margherita.findDefaultPrice()!!, 0.001)
        val medium = testMenu.pansizes!!.sizes!![0]!!
        // Medium offers both doughs on the menu as a whole, but only classic for pepperoni, which
        // has no thin spec.
        assertEquals(listOf("classic-m", "thin-m"), medium.findAvailablePans(testMenu)?.map { it?.id })
        assertEquals(listOf("classic-m"), medium.findAvailablePans(testMenu, pepperoni)?.map { it?.id })
        // Margherita has specs in both sizes, so both sizes are listed.
        assertEquals(listOf("Medium", "Large"), margherita.findSizes(testMenu)?.map { it?.size })
        // Spec s2 points at pansize p2, whose pan is thin-m with the identifier thin. Going back
        // from that combination finds s2.
        val thin = margherita.specs!![1]!!.findDefaultPan(testMenu)!!
        assertEquals("thin", thin.findSelectedCombined(testMenu)?.findPanIdentifier())
        assertEquals("s2", findSelectedSpec(margherita, thin.findSelectedCombined(testMenu))?.id)
    }

    @Test
    fun halfAndHalfTakesEachHalfInTheChosenSize() {
        assertEquals(listOf(margherita, pepperoni), findHalfAndHalfProducts(testMenu))
        // The chosen spec s3 is Large, so the pepperoni half takes its Large spec, s5.
        val half = BasketProduct(margherita, pepperoni, margherita.specs!![2], testMenu)
        assertEquals(listOf("s3", "s5"), half.ids)
        // The name joins the two halves' names with " / ".
        assertEquals("Margherita / Pepperoni", half.productName)
        assertEquals(true, half.isHalfAndHalf() && half.isPizza(testMenu))
    }
}
