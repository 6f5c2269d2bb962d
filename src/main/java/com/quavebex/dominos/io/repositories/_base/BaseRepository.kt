package com.quavebex.dominos.io.repositories._base

import android.content.Context
import com.quavebex.dominos.io.repositories._base.repolivedata.RepoLiveData
import io.reactivex.Single

/** Sends a request through [call]; answers and status arrive on [state]. */
abstract class BaseRepository<A : Any> {

    val state = RepoLiveData()

    fun execute(context: Context, data: A) = state.run(data, call(data))

    protected abstract fun call(action: A): Single<out Any>
}
