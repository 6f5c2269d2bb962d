/*
 * Sends the DeviceRequest held in each RegisterDeviceAction to api.registerDevice; the answer is
 * posted unchanged to the inherited state.
 */
package com.quavebex.dominos.io.repositories.push

import com.quavebex.dominos.io.models.notification.DeviceRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class RegisterDeviceAction(val deviceRequest: DeviceRequest)

class PushRepository(private val api: ApiInterface) : BaseRepository<RegisterDeviceAction>() {

    override fun call(action: RegisterDeviceAction): Single<out Any> = api.registerDevice(action.deviceRequest)
}
