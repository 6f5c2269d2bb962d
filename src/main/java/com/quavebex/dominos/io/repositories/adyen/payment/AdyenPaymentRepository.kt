package com.quavebex.dominos.io.repositories.adyen.payment

import com.quavebex.dominos.io.network.ApiInterface

interface AdyenPaymentRepository

class AdyenPaymentRepositoryImpl(private val api: ApiInterface) : AdyenPaymentRepository
