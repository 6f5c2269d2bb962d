/*
 * Exposes live state from the basket and auth repositories to a product screen, and cancels both
 * when the view model is cleared.
 */
package com.quavebex.dominos.ui.main.product

import android.content.Context
import app.prefs.AppPreferences
import com.quavebex.dominos.io.repositories.basket.BasketRepository
import com.quavebex.dominos.io.repositories.main.AuthRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class ProductViewModel(
    private val context: Context,
    private val basketRepo: BasketRepository,
    private val authRepo: AuthRepository,
    private val sharedPrefsController: AppPreferences
) : BasePresenter2<MvpView>() {

    val basketLiveData
        get() = basketRepo.state
    val authLiveData
        get() = authRepo.state

    override fun onCleared() {
        // Each cancel() returns a function that is run at once, and both run before the base
        // cleanup.
        basketLiveData.cancel()()
        authLiveData.cancel()()
        super.onCleared()
    }

}
