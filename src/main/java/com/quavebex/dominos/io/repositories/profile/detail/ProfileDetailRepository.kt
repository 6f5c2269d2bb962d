/*
 * Maps profile requests to endpoints: loading the profile, updating it with a
 * ProfileDetailUpdateRequest, and deleting it. Answers are posted unchanged.
 */
package com.quavebex.dominos.io.repositories.profile.detail

import app.prefs.AppPreferences
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class ProfileDetailPayload
/**
 * Carries no data and loads the current profile.
 */
class ProfileDetailRequest : ProfileDetailPayload()
/**
 * Wraps the update body so that it fits the ProfileDetailPayload type.
 */
class ProfileDetailUpdateAction(val request: ProfileDetailUpdateRequest) : ProfileDetailPayload()
/** Deletes the account. */
class ProfileDetailRequest2 : ProfileDetailPayload()

class ProfileDetailRepository(private val api: ApiInterface, private val shares: AppPreferences) : BaseRepository<ProfileDetailPayload>() {

    override fun call(action: ProfileDetailPayload): Single<out Any> = when (action) {
        is ProfileDetailRequest -> api.profile()
        is ProfileDetailUpdateAction -> api.updateProfile(action.request)
        is ProfileDetailRequest2 -> api.deleteProfile()
    }
}
