package com.quavebex.dominos.io.repositories.download

import com.quavebex.dominos.io.network.ApiInterface
import com.quavebex.dominos.io.repositories._base.BaseRepository
import io.reactivex.Single

class DownloadRequest(val url: String)

/** Fetches a file; the answer is the raw retrofit2.Response. */
class DownloadRepository(private val api: ApiInterface) : BaseRepository<DownloadRequest>() {

    override fun call(action: DownloadRequest): Single<out Any> = api.download(action.url)
}
