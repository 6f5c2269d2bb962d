/*
 * Answer of the law call: the title and content of one law page, plus the shared BaseResponse
 * fields.
 */
package com.quavebex.dominos.io.models.web

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

class WebLawsResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("content") val content: String? = null
) : BaseResponse()
