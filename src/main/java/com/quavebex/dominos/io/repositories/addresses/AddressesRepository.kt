/*
 * Each MyAddressesRequest, which carries no data, sends api.myAddresses(); the answer reaches the
 * inherited state unchanged.
 */
package com.quavebex.dominos.io.repositories.addresses

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class MyAddressesRequest

class AddressesRepository(private val api: ApiInterface) : BaseRepository<MyAddressesRequest>() {

    override fun call(action: MyAddressesRequest): Single<out Any> = api.myAddresses()
}
