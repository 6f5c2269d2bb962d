/*
 * Presents the group deals sheet's sign-in handling. autoSignInResult, attached by the view to the
 * auth state, runs the deferred action after a clean sign-in or asks the view for manual login.
 */
package com.quavebex.dominos.ui.main.deals.group

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.models.auth.AutoSignInResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.base.BasePresenter2

class GroupDealsViewModel(
        private val context: Context,
        private val authRepo: AuthRepository

    ) : BasePresenter2<GroupDealsView>() {

        val autoSignInResult = Observer<AuthResponse> {
            if (it is AutoSignInResponse) {
                if (it.needsManualLogin) {
                    (view as GroupDealsView?)?.onLoginRequired()
                } else if (!it.containsError) {
                    it.function.invoke()
                }
            }
        }

        fun authLiveData() = authRepo.state

        override fun onCleared() {
            // cancel() yields a function that is invoked before the base class clears.
            authLiveData().cancel()()
            super.onCleared()
        }

    }
