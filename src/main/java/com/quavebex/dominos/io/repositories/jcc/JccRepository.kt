/*
 * Keeps an ApiInterface but defines no requests or calls.
 */
package com.quavebex.dominos.io.repositories.jcc

import com.quavebex.dominos.io.network.ApiInterface

class JccRepository(private val api: ApiInterface)
