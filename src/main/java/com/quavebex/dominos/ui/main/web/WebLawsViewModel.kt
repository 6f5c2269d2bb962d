/*
 * Requests laws by id from the web repository and shows progress, errors and results on a
 * WebLawsView. fetchLaw starts a LawRequest. The lawState observer turns the repository's status
 * into loading indicators and error messages, and lawResponse sends the result to showLaws or
 * showError. onCleared cancels the repository before the base cleanup.
 */
package com.quavebex.dominos.ui.main.web

import android.content.Context
import androidx.lifecycle.Observer
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.web.WebLawsResponse
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import com.quavebex.dominos.io.repositories.web.LawRequest
import com.quavebex.dominos.io.repositories.web.WebRepository
import com.quavebex.dominos.ui.base.BasePresenter2
import errors.ErrorUtils
import resource.Resource
import resource.ResourceStatus

class WebLawsViewModel(
    private val context: Context,
    private val webRepository: WebRepository
) : BasePresenter2<WebLawsView>() {

    private val lawStateLiveData =
        Observer<Resource<*>> { d -> handleLawState(d) }

    val lawState: Observer<Resource<*>>
        get() = lawStateLiveData

    /**
     * LOADING shows loading and progress; FAILED and every other status hide progress and mark the
     * data loaded.
     */
    private fun handleLawState(resource: Resource<*>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                view?.apply {
                    showLoading()
                    showProgress()
                }
            }
            ResourceStatus.FAILED -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                    val request = resource.data
                    val error = resource.error
                    // A failure with no error, or one that handleNetworkError reports as handled,
                    // shows no message.
                    if (error != null) {
                        if (!ErrorUtils.handleNetworkError(error) { hideLoading() }) {
                            when (request) {
                                // A null request only repeats the cleanup. Any non-null request
                                // shows the message, or the retry text when ErrorUtils finds none.
                                null -> {
                                    hideProgress()
                                    onDataLoaded()
                                }
                                else -> {
                                    view?.showError(ErrorUtils.getErrorMessage(error, context)
                                        ?: context.resources.getString(R.string.errors_retry))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                view?.apply {
                    hideProgress()
                    onDataLoaded()
                }
            }
        }
    }

    private val lawResponseLiveData =
        Observer<WebLawsResponse> { d -> handleLawResponse(d) }

    val lawResponse: Observer<WebLawsResponse>
        get() = lawResponseLiveData

    private fun handleLawResponse(response: WebLawsResponse) {
        if(response.containsError) {
            // An error with no visible text shows nothing.
            response.error?.visible?.let { view?.showError(it) }
        } else {
            view?.showLaws(response = response)
        }
    }

    fun fetchLaw(law: String){
        // The id is passed unchanged as the LawRequest id.
        webRepository.execute(context, LawRequest(id = law))
    }

    override fun onCleared() {
        // cancel() yields a function that is invoked before the base class clears.
        webRepoState.cancel().invoke()
        super.onCleared()
    }

    val webRepoState: RepoLiveData
        get() = webRepository.state
}
