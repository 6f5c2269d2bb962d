/*
 * Keeps an ApiInterface but defines no requests or calls.
 */
package com.quavebex.dominos.io.repositories.adyen.cards

import com.quavebex.dominos.io.network.ApiInterface

class AdyenCardsRepository(private val api: ApiInterface)
