/*
 * Callbacks the profile information screen implements; onPagesLoaded and onLoadError default to
 * doing nothing, while showError and handleResponse must be implemented.
 */
package com.quavebex.dominos.ui.main.profile.information

import com.quavebex.dominos.io.models.profile.PagesResponse
import com.quavebex.dominos.ui.base.MvpView
import okhttp3.ResponseBody
import retrofit2.Response

interface ProfileInformationView : MvpView {

    override fun showError(error: String)
    fun onPagesLoaded(pages: PagesResponse) {}
    fun onLoadError(error: String) {}
    fun handleResponse(response: Response<ResponseBody>)

}
