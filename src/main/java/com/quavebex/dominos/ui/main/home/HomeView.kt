/*
 * Presenter callbacks for the home screen; only hideBanners must be implemented.
 */
package com.quavebex.dominos.ui.main.home

import com.quavebex.dominos.io.models.banners.Banner
import com.quavebex.dominos.ui.base.MvpView

interface HomeView : MvpView {

    fun showBanners(banners: List<Banner>) {}

    fun hideBanners()
}
