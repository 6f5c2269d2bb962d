package com.quavebex.dominos.ui.main.productGroup

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.base.BasePresenter2

class AutoSignInViewModel(
    private val appContext: Context,
    private val authRepository: AuthRepository
) : BasePresenter2<ProductGroupView>() {

    fun getRepoLiveData() = authRepository.state

    val signInResult = Observer<AuthResponse> { response ->

        when (response) {
            is AutoSignInResponse -> {
                when {
                    // Checked before containsError, so a response needing manual login is reported
                    // as login required even if it also has an error.
                    response.needsManualLogin -> {
                        view?.onLoginRequired()
                    }
                    response.containsError -> {
                        // errors are not handled here
                    }
                    else -> {
                        // Only a successful auto sign-in runs the callback the response carries.
                        response.function.invoke()
                    }
                }
            }

            else -> {
            }

        }
    }

    override fun onCleared() {
        // Releases the repository's live data before the base teardown.
        getRepoLiveData().cancel()()
        super.onCleared()
    }
}
