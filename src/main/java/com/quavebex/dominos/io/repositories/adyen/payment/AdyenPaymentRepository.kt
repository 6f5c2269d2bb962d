/*
 * Keeps an ApiInterface but defines no requests or calls.
 */
package com.quavebex.dominos.io.repositories.adyen.payment

import com.quavebex.dominos.io.network.ApiInterface

class AdyenPaymentRepository(private val api: ApiInterface)
