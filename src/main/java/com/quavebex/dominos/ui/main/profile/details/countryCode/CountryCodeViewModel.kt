/*
 * Presenter for the country-code sheet; it holds a Context and declares no members of its own.
 */
package com.quavebex.dominos.ui.main.profile.details.countryCode

import android.content.Context
import com.quavebex.dominos.ui.base.BasePresenter2
import com.quavebex.dominos.ui.base.MvpView

class CountryCodeViewModel(
    private val context: Context
) : BasePresenter2<MvpView>()
