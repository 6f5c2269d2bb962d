/*
 * Maps each AutoSignInResult action to one authentication endpoint. Four branches use doOnSuccess
 * to copy data from the action onto the answer before RepoLiveData posts it: the social type and
 * token for sign-in and sign-up, a validate callback, and an auto-sign-in callback. An observer of
 * the response stream therefore gets that data with the answer, without keeping the action. Every
 * other branch posts the answer unchanged.
 */
package com.quavebex.dominos.io.repositories.main

import com.quavebex.dominos.io.models.auth.ForgotPasswordRequest
import com.quavebex.dominos.io.models.auth.RenewPasswordRequest
import com.quavebex.dominos.io.models.auth.SignInRequest
import com.quavebex.dominos.io.models.auth.SignUpRequest
import com.quavebex.dominos.io.models.auth.SocialSignInRequest
import com.quavebex.dominos.io.models.auth.SocialSignUpRequest
import com.quavebex.dominos.io.models.auth.ValidateAuthRequest
import com.quavebex.dominos.io.models.auth.VerifyRequest
import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

sealed class AutoSignInResult
class SignInAction(val signInRequest: SignInRequest) : AutoSignInResult()
/**
 * type is sent as a path or query argument and, on success, also written to the answer along with
 * the request's token.
 */
class SocialSignInAction(val type: String, val socialSignInRequest: SocialSignInRequest) : AutoSignInResult()
/**
 * Loads consents for the given case string through api.consents.
 */
class CaseAction(val case: String) : AutoSignInResult()
/**
 * Sends signUpRequest through api.signUp.
 */
class NetworkError(val signUpRequest: SignUpRequest) : AutoSignInResult()
/**
 * On success the answer's token becomes accessToken, or an empty string when accessToken is null.
 */
class SocialSignUpCall(val type: String, val socialSignUpRequest: SocialSignUpRequest) : AutoSignInResult()
class VerifyRequestCall(val verifyRequest: VerifyRequest) : AutoSignInResult()
class ForgotPasswordAction(val forgotPasswordRequest: ForgotPasswordRequest) : AutoSignInResult()
class RenewPasswordAction(val renewPasswordRequest: RenewPasswordRequest) : AutoSignInResult()
/**
 * validateFunction is stored on the answer, not called here; whoever reads the answer decides when
 * to run it.
 */
class ValidateAuthAction(val validateAuthRequest: ValidateAuthRequest, val validateFunction: () -> Unit) : AutoSignInResult()
/**
 * function is attached to the auto-sign-in answer and not run here; AutoSignInRequest2 makes the
 * same call with nothing attached.
 */
class AutoSignInRequest(val function: () -> Unit) : AutoSignInResult()
class AutoSignInRequest2 : AutoSignInResult()

class AuthRepository(private val api: ApiInterface) : BaseRepository<AutoSignInResult>() {

    /**
     * The when covers every subtype of the sealed class, so adding an action breaks compilation
     * until it gets a branch here.
     */
    override fun call(action: AutoSignInResult): Single<out Any> = when (action) {
        is SignInAction -> api.signIn(action.signInRequest)
        is SocialSignInAction -> api.socialSignIn(action.type, action.socialSignInRequest)
            .doOnSuccess { it.type = action.type; it.token = action.socialSignInRequest.token }
        is CaseAction -> api.consents(action.case)
        is NetworkError -> api.signUp(action.signUpRequest)
        is SocialSignUpCall -> api.socialSignUp(action.type, action.socialSignUpRequest)
            .doOnSuccess { it.type = action.type; it.token = action.socialSignUpRequest.accessToken ?: "" }
        is VerifyRequestCall -> api.resendVerification(action.verifyRequest)
        is ForgotPasswordAction -> api.forgotPassword(action.forgotPasswordRequest)
        is RenewPasswordAction -> api.renewPassword(action.renewPasswordRequest)
        is ValidateAuthAction -> api.validateAuth(action.validateAuthRequest)
            .doOnSuccess { it.validateFunction = action.validateFunction }
        is AutoSignInRequest -> api.autoSignIn().doOnSuccess { it.function = action.function }
        is AutoSignInRequest2 -> api.autoSignIn()
    }
}
