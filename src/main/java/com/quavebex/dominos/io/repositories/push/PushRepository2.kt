package com.quavebex.dominos.io.repositories.push

import com.quavebex.dominos.io.network.ApiInterface

/**
 * Keeps an ApiInterface but defines no requests or calls.
 */
class PushRepository2(private val api: ApiInterface)
