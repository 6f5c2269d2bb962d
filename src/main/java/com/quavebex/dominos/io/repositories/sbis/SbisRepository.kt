package com.quavebex.dominos.io.repositories.sbis

import com.quavebex.dominos.io.network.ApiInterface

/**
 * Keeps an ApiInterface but defines no requests or calls.
 */
class SbisRepository(private val api: ApiInterface)
