/*
 * Keeps an ApiInterface but defines no requests or calls.
 */
package com.quavebex.dominos.io.repositories.mypos

import com.quavebex.dominos.io.network.ApiInterface

class MyPosRepository(private val api: ApiInterface)
