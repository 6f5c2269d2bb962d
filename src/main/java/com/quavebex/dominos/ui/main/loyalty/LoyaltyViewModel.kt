/*
 * Connects several repositories to a LoyaltyView. Each public Observer turns a repository response
 * or a Resource status into calls on the view, and the load, update and submit methods start the
 * requests whose results come back through those observers. When auth fails or the pages response
 * asks for it, autoSignIn is called with a retry function carried inside AutoSignInRequest, and
 * autoSignInResult later runs that function. Every view call goes through view?, so a result that
 * arrives while no view is attached does nothing. onCleared cancels all five repository states
 * before the base class clears.
 */
package com.quavebex.dominos.ui.main.loyalty

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.ConsentResponse
import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailResponse
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateRequest
import com.quavebex.dominos.io.models.profile.ProfileDetailUpdateResponse
import com.quavebex.dominos.io.models.profile.ProfileResponse
import com.quavebex.dominos.io.repositories.loyalty.LoyaltyRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.io.repositories.main.AutoSignInRequest
import com.quavebex.dominos.io.repositories.profile.consent.ConsentRepository
import com.quavebex.dominos.io.repositories.profile.consent.ConsentUpdateRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailPayload
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRepository
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailRequest
import com.quavebex.dominos.io.repositories.profile.detail.ProfileDetailUpdateAction
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRepository
import com.quavebex.dominos.io.repositories.profile.info.ProfileInfoRequest
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

/**
 * View model for the loyalty screen.
 */
class LoyaltyViewModel(
    private val context: Context,
    private val authRepo: AuthRepository,
    private val loyaltyRepo: LoyaltyRepository,
    private val consentRepo: ConsentRepository,
    private val profileDetailRepo: ProfileDetailRepository,
    private val profileRepo: ProfileInfoRepository) : BasePresenter2<LoyaltyView>() {

  /**
   * Each getter reads the repository's state again on every access; nothing is cached here.
   */
  val authState get() = authRepo.state
  val consentState get() = consentRepo.state
  val loyaltyState get() = loyaltyRepo.state
  val profileDetailState get() = profileDetailRepo.state
  val profileInfoState get() = profileRepo.state

  /**
   * Responses other than AutoSignInResponse are ignored. Manual login wins over the error flag,
   * and a response with an error but no manual-login demand runs nothing and shows nothing.
   */
  val autoSignInResult = Observer<AuthResponse> { result ->
    if (result is AutoSignInResponse) {
      if (result.needsManualLogin)
        view?.onLoginRequired()
      else if (!result.containsError)
        // This is the retry closure given to autoSignIn, for example loadProfileDetail.
        result.function.invoke()
    }
  }

  val profileInfoResult = Observer<Resource<ProfileInfoRequest>> { result ->
    when (result.status) {

      ResourceStatus.LOADING -> view?.apply {
        showLoading()
        showProgress()
      }

      // Progress is hidden before the error is examined. The code treats a true return from
      // handleNetworkError as handled, and its lambda hides loading; only otherwise is a message
      // shown.
      ResourceStatus.FAILED -> view?.apply {
        hideProgress()
        onDataLoaded()

        result.error?.let { error ->
          if (!ErrorUtils.handleNetworkError(error) { hideLoading() }) {
            val payload = result.data
            if (payload !is ProfileInfoRequest) {
              hideProgress()
              onDataLoaded()
            } else {
              // The retry string is used when getErrorMessage returns null.
              view?.showError(
                  ErrorUtils.getErrorMessage(
                      context = context,
                      throwable = error
                  ) ?: context.resources.getString(R.string.errors_retry)
              )
            }
          }
        }
      }

      else -> view?.run {
        // Any status other than LOADING and FAILED, such as success, only ends the progress
        // display.
        hideProgress()
        onDataLoaded()
      }
    }
  }

  /**
   * Fetch and update responses arrive on one observer and are told apart by type. Errors reach the
   * view only when they carry a visible message.
   */
  val profileDetailResult = Observer<ProfileResponse> { result ->
    if (result is ProfileDetailResponse) {
      if (result.containsError) {
        result.error?.let { error ->
          error.visible?.let { message ->
            view?.showErrorMessage(
                message
            )
          }
        }
      } else {
        view?.onProfileLoaded(
            result
        )
      }
    } else if (result is ProfileDetailUpdateResponse) {
      if (result.containsError) {
        result.error?.let { error ->
          error.visible?.let { message ->
            view?.showErrorMessage(
                message
            )
          }
        }
      } else if (result.showWarning) {
        result.warning?.let { warning ->
          warning.visible?.let { message ->
            view?.showErrorMessage(
                message
            )
          }
        }
      } else {
        view?.sendEnrolResult()
      }
    }
  }

  /**
   * Fetches and updates both go through profileDetailRepo, so the failed Resource's data type
   * decides which request is retried after signing in again.
   */
  val profileDetailUpdateResult = Observer<Resource<ProfileDetailPayload>> { result ->

    when (result.status) {

      ResourceStatus.LOADING -> view?.apply {
        showLoading()
        showProgress()
      }

      ResourceStatus.FAILED -> view?.apply {
        hideProgress()
        onDataLoaded()

        val data = result.data
        if (data is ProfileDetailRequest) {
          // Because && short-circuits, the network check is skipped when handleAuthError reports
          // the error as handled. A message appears only when neither handler takes the error.
          result.error?.let { error ->
            if (!ErrorUtils.handleAuthError(error, {
                  // A plain detail fetch signs in again and then reloads the profile details.
                  autoSignIn { loadProfileDetail() }
                }) && !ErrorUtils.handleNetworkError(error) {
                  hideLoading()
                }) {

              view?.showError(
                  ErrorUtils.getErrorMessage(
                      context = context,
                      throwable = error
                  ) ?: context.resources.getString(R.string.errors_retry)
              )

            }
          }
        } else if (data is ProfileDetailUpdateAction) {
          result.error?.let { error ->
            if (!ErrorUtils.handleAuthError(error, {
                  autoSignIn {
                    // The same update request taken from the failed action is sent again, so the
                    // user's edits are not lost.
                    updateProfileDetail(
                        (result.data as ProfileDetailUpdateAction).request
                    )
                  }
                }) && !ErrorUtils.handleNetworkError(error) {
                  hideLoading()
                }) {

              view?.showError(
                  ErrorUtils.getErrorMessage(
                      context = context,
                      throwable = error
                  ) ?: context.resources.getString(R.string.errors_retry)
              )

            }
          }
        } else {
          // Failed data of any other type ends the progress display without a message.
          hideProgress()
          onDataLoaded()
        }
      }

    else -> view?.apply {
    hideProgress()
    onDataLoaded()
  }
    }

  }

  /**
   * An auto-login demand is checked before a manual one. After signing in, profile info is loaded
   * again.
   */
  val pagesResult = Observer<ProfileResponse> { result ->
    if (result is PagesResponse) {
      if (result.needsAutoLogin) {
        autoSignIn { loadProfileInfo() }
      } else if (result.needsManualLogin) {
        view?.onLoginRequired()
      } else {
        if (result.containsError) {
          result.error?.let { error ->
            error.visible?.let { message ->
              view?.onUpdateFailed(
                  message
              )
            }
          }
        } else {
          view?.onPagesLoaded(
              result
          )
        }
      }
    }
  }

  /**
   * Because of the == false comparison, a null hasOptions() or a response that has options goes to
   * onConsentLoaded even when it contains an error.
   */
  val consentResult = Observer<ConsentResponse> { result ->
    if (result.containsError && result.hasOptions() == false) {
      result.error?.let { error ->
        error.visible?.let { message ->
          view?.onConsentFailed(message)
        }
      }
    } else {
      view?.onConsentLoaded(result)
    }
  }

  /**
   * Follows the same failure path as profileInfoResult, keyed on ConsentUpdateRequest.
   */
  val consentUpdateResult = Observer<Resource<ConsentUpdateRequest>> { result ->

    when (result.status) {

      ResourceStatus.LOADING -> view?.apply {
        showLoading()
        showProgress()
      }

      ResourceStatus.FAILED -> view?.apply {
        hideProgress()
        onDataLoaded()
        result.error?.let { error ->
          if (!ErrorUtils.handleNetworkError(error) { hideLoading() }) {
            val payload = result.data
            if (payload !is ConsentUpdateRequest) {
              hideProgress()
              onDataLoaded()
            } else {
              view?.showError(
                  ErrorUtils.getErrorMessage(
                      context = context,
                      throwable = error
                  ) ?: context.resources.getString(R.string.errors_retry)
              )

            }
          }
        }
      }

      else -> view?.apply {
        hideProgress()
        onDataLoaded()
      }
    }

  }

  /**
   * Loads the profile info.
   */
  fun loadProfileInfo() {
    profileRepo.execute(
        context,
        ProfileInfoRequest()
    )
  }

  /**
   * A failure of this fetch that needs authentication is retried by profileDetailUpdateResult
   * after autoSignIn.
   */
  fun loadProfileDetail() {
    profileDetailRepo.execute(
        context,
        ProfileDetailRequest()
    )
  }

  /**
   * The request is wrapped in ProfileDetailUpdateAction so that a failed Resource carries it back
   * for the retry.
   */
  fun updateProfileDetail(request: ProfileDetailUpdateRequest) {
    profileDetailRepo.execute(
        context,
        ProfileDetailUpdateAction(
            request
        )
    )
  }

  override fun onCleared() {
    // cancel() returns a function, and the second pair of parentheses invokes it.
    authState.cancel()()
    loyaltyState.cancel()()
    consentState.cancel()()
    profileDetailState.cancel()()
    profileInfoState.cancel()()
    // The base class is cleared only after all repository states are cancelled.
    super.onCleared()
  }

  /**
   * The function is stored in the request and runs only when autoSignInResult sees neither a
   * manual-login demand nor an error.
   */
  fun autoSignIn(function: () -> Unit) {
    authRepo.execute(
        context,
        AutoSignInRequest(function)
    )
  }

  /**
   * The case string is passed to ConsentUpdateRequest unchanged, and its outcome reaches
   * consentUpdateResult.
   */
  fun submitConsent(case: String) {
    consentRepo.execute(
        context,
        ConsentUpdateRequest(case)
    )
  }

}
