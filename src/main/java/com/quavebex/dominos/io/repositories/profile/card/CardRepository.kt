/*
 * Maps card requests to card endpoints: listing, adding and deleting one card, deleting all cards,
 * and fetching a PayPal token for a basket. Every answer goes unchanged to the inherited state.
 */
package com.quavebex.dominos.io.repositories.profile.card

import com.quavebex.dominos.io.models.basket.Basket
import com.quavebex.dominos.io.models.profile.AddEveryPayCardRequest
import com.quavebex.dominos.io.models.profile.DeleteEveryPayCardRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class CardRequest
class FetchEveryPayCardsRequest : CardRequest()
class AddCardRequest(val addEveryPayCardRequest: AddEveryPayCardRequest) : CardRequest()
class DeleteEveryPayCardAction(val deleteEveryPayCardRequest: DeleteEveryPayCardRequest) : CardRequest()
/**
 * Carries no data, so api.deleteCards() is sent with no card named, unlike
 * DeleteEveryPayCardAction, which passes its own request.
 */
class DeleteCardsRequest : CardRequest()
/**
 * The token call sends the whole basket.
 */
class FetchPayPalTokenRequest(val basket: Basket) : CardRequest()

class CardRepository(private val api: ApiInterface) : BaseRepository<CardRequest>() {

    override fun call(action: CardRequest): Single<out Any> = when (action) {
        is FetchEveryPayCardsRequest -> api.cards()
        is AddCardRequest -> api.addCard(action.addEveryPayCardRequest)
        is DeleteEveryPayCardAction -> api.deleteCard(action.deleteEveryPayCardRequest)
        is DeleteCardsRequest -> api.deleteCards()
        is FetchPayPalTokenRequest -> api.payPalToken(action.basket)
    }
}
