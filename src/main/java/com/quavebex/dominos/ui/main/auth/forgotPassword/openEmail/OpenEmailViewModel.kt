package com.quavebex.dominos.ui.main.auth.forgotPassword.openEmail

import android.content.Context
import androidx.lifecycle.Observer
import resource.Resource
import resource.ResourceStatus
import com.quavebex.dominos.io.models.auth.AuthResponse
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.base.BasePresenter2

class OpenEmailViewModel(
    private val context: Context,
    private val authRepo: AuthRepository
) : BasePresenter2<OpenEmailView>() {

    /**
     * Maps each Resource status to view calls. FAILED and every non-loading status get the same
     * hideProgress and onDataLoaded pair. Nothing runs while no view is attached.
     */
    private val resultLiveData: Observer<Resource<*>> =
        Observer { result ->
            when (result.status) {
                ResourceStatus.LOADING -> view?.run {
                    showLoading()
                    showProgress()
                }

                ResourceStatus.FAILED -> view?.run {
                    hideProgress()
                    onDataLoaded()
                    result.error
                }

                else -> view?.run {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }


    /**
     * Every AuthResponse delivered here is ignored.
     */
    private val authObserver: Observer<AuthResponse> = Observer { }

}
