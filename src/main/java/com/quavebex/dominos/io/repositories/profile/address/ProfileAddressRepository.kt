/*
 * Maps saved-address requests to endpoints: loading the list, adding, updating or deleting one
 * ProfileAddress, and finding a store by coordinates. Answers are posted unchanged and no branch
 * writes local state.
 */
package com.quavebex.dominos.io.repositories.profile.address

import app.prefs.AppPreferences
import com.quavebex.dominos.io.models.profile.ProfileAddress
import com.quavebex.dominos.io.models.profile.ProfileStoreCoordRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class ProfileAddressRequest
/** Loads the saved addresses. */
class ProfileAddressAddRequest : ProfileAddressRequest()
/**
 * This one adds an address; ProfileAddressAddRequest above only loads the list.
 */
class AddProfileAddressRequest(val profileAddress: ProfileAddress) : ProfileAddressRequest()
class ProfileAddressUpdateRequest(val profileAddress: ProfileAddress) : ProfileAddressRequest()
class ProfileAddressDeleteRequest(val profileAddress: ProfileAddress) : ProfileAddressRequest()
/**
 * The store lookup shares one state stream with the address answers, so observers tell them apart
 * by the request each status carries.
 */
class StoreByCoordsRequest(val profileStoreCoordRequest: ProfileStoreCoordRequest) : ProfileAddressRequest()

class ProfileAddressRepository(private val api: ApiInterface, private val shares: AppPreferences) : BaseRepository<ProfileAddressRequest>() {

    /**
     * Each branch passes its request's single field to the matching api method.
     */
    override fun call(action: ProfileAddressRequest): Single<out Any> = when (action) {
        is ProfileAddressAddRequest -> api.profileAddresses()
        is AddProfileAddressRequest -> api.addProfileAddress(action.profileAddress)
        is ProfileAddressUpdateRequest -> api.updateProfileAddress(action.profileAddress)
        is ProfileAddressDeleteRequest -> api.deleteProfileAddress(action.profileAddress)
        is StoreByCoordsRequest -> api.storeByCoords(action.profileStoreCoordRequest)
    }
}
