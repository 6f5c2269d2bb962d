/*
 * Keeps an ApiInterface but defines no requests or calls.
 */
package com.quavebex.dominos.io.repositories.libra

import com.quavebex.dominos.io.network.ApiInterface

class LibraRepository(private val api: ApiInterface)
