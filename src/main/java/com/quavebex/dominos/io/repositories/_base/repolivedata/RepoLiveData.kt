/*
 * Each request's Single runs on the IO scheduler. LOADING is posted first, then SUCCESS or FAILED,
 * and a success also posts the answer to the response stream. Every subscription goes into one
 * CompositeDisposable.
 */
package com.quavebex.dominos.io.repositories._base.repolivedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import resource.Resource
import resource.ResourceStatus

/** A repository's two streams: the server's answers ([data]) and the status of each request ([error]). */
@Suppress("UNCHECKED_CAST")
open class RepoLiveData {

    private val responses = MutableLiveData<Any>()
    private val states = MutableLiveData<Resource<Any>>()
    private val disposables = CompositeDisposable()

    /**
     * The unchecked cast means observers must cast each answer to their request's type.
     */
    val data: LiveData<Nothing> get() = responses as LiveData<Nothing>
    val error: LiveData<Resource<Nothing>> get() = states as LiveData<Resource<Nothing>>

    fun run(request: Any, call: Single<out Any>) {
        // LOADING is posted before subscribing, so it is queued ahead of the outcome.
        states.postValue(Resource(ResourceStatus.LOADING, request))
        disposables.add(call.subscribeOn(Schedulers.io()).subscribe({
            responses.postValue(it)
            states.postValue(Resource(ResourceStatus.SUCCESS, request))
        }, { states.postValue(Resource(ResourceStatus.FAILED, request, it)) }))
    }

    /**
     * Returns a lambda; clear disposes running calls but leaves the container usable for later run
     * calls.
     */
    fun cancel(): () -> Unit = { disposables.clear() }
}
