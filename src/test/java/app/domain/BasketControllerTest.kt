/*
 * Exercises BasketController over an OrderState set to the shared test menu and to delivery. The
 * first test adds products, then checks how equal lines merge and how a calculated response's
 * prices map back to lines by their spec ids. The second test adds a combo, picks a tip and checks
 * the basket built for sending, then clears it.
 */
package app.domain

import com.google.gson.Gson
import com.quavebex.dominos.io.models.basket.CalculatedResponse
import com.quavebex.dominos.io.models.basket.ComboObject
import com.quavebex.dominos.io.models.basket.addCombo
import com.quavebex.dominos.io.models.basket.addProduct
import com.quavebex.dominos.io.models.menu.BasketProduct
import com.quavebex.dominos.io.models.menu.findCombo
import com.quavebex.dominos.io.models.menu.findProduct
import com.quavebex.dominos.io.models.menu.testMenu
import connectivity.ConnectivityStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BasketControllerTest {
    /**
     * JUnit creates a new instance for each test method, so every test starts with an empty
     * basket.
     */
    private val orderState = OrderState().apply {
        setMenu(testMenu)
        setOrderType(OrderState.OrderType.DELIVERY.method)
    }
    private val controller = BasketController(orderState, ConnectivityStore())

    @Test
    fun anEqualProductAddsToItsLineAndEachLineTakesTheServersPriceForItsSpecs() {
        val cola = testMenu.findProduct("cola")!!
        assertTrue(controller.isEmpty())
        controller.basket.addProduct(BasketProduct(cola))
        assertTrue(controller.hasSingleItem())
        controller.basket.addProduct(BasketProduct(cola))
        controller.basket.addProduct(BasketProduct(testMenu.findProduct("margherita")!!))
        // The two colas merged into one line with quantity 2, and the margherita became a line of
        // its own.
        assertEquals(listOf("2", "1"), controller.basket.basketProducts?.map { it?.quantity })
        assertEquals(listOf("s9"), controller.basket.basketProducts?.get(0)?.ids)
        controller.setCalculatedResponse(Gson().fromJson(
            """{"calculated_basket_products": [{"ids": ["s3"], "current_price": "11.00"}, {"ids": ["s9"], "current_price": "4.00"}]}""",
            CalculatedResponse::class.java))
        // Prices are matched by ids, not by order: the response lists s3 first, yet cola's line,
        // s9, gets 4.00.
        assertEquals(listOf("4.00", "11.00"), controller.basket.basketProducts?.map { it?.newPrice })
    }

    @Test
    fun aComboCountsAsAnItemAndTheOrderBasketCarriesProductsAndChoices() {
        val combo = ComboObject(testMenu.findCombo("c1")).apply { addProduct(BasketProduct(testMenu.findProduct("cola")!!)) }
        addCombo(controller.basket, combo)
        assertFalse(controller.isEmpty())
        controller.selectTip("t2")
        val sent = controller.calculatedBasket
        // "delivery" comes from the order type set on the OrderState above.
        assertEquals("delivery", sent.deliveryMethod)
        assertEquals("t2", sent.tipId)
        assertEquals("c1", sent.comboObjects?.single()?.comboId)
        controller.clear()
        assertTrue(controller.isEmpty())
    }
}
