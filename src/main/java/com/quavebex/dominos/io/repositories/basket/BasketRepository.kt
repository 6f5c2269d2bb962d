/*
 * Maps four basket requests to basket and order endpoints, each passing the request's basket.
 * Pricing and order creation also update BasketController, but only when the answer's
 * containsError is false, so an error answer leaves the controller as it was.
 */
package com.quavebex.dominos.io.repositories.basket

import app.domain.BasketController
import app.domain.OrderState
import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

/**
 * basket is the only shared field, and every branch of call passes it to the api.
 */
sealed class BasketRequest(val basket: Basket)
/** Prices the basket. */
class AddToBasketRequest(basket: Basket, val isFromClub: Boolean = false) : BasketRequest(basket)
/** Places the order. */
class AddBasketRequest(basket: Basket) : BasketRequest(basket)
/**
 * Replace and checkout answers are posted unchanged and touch no local state.
 */
class ReplaceBasketRequest(basket: Basket) : BasketRequest(basket)
class BasketCheckoutRequest(basket: Basket) : BasketRequest(basket)

class BasketRepository(
    private val api: ApiInterface,
    private val basketController: BasketController,
    private val orderState: OrderState
) : BaseRepository<BasketRequest>() {

    /**
     * doOnSuccess runs before RepoLiveData's success callback, so the controller holds the new
     * calculation or order id before observers see the answer.
     */
    override fun call(action: BasketRequest): Single<out Any> = when (action) {
        is AddToBasketRequest -> api.calculateBasket(action.basket, action.isFromClub)
            .doOnSuccess { if (!it.containsError) basketController.setCalculatedResponse(it) }
        is AddBasketRequest -> api.createOrder(action.basket)
            .doOnSuccess { if (!it.containsError) basketController.setOrderId(it.orderId) }
        is ReplaceBasketRequest -> api.replaceBasket(action.basket)
        is BasketCheckoutRequest -> api.checkoutBasket(action.basket)
    }
}
