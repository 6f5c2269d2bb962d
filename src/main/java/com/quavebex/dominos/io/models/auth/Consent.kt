package com.quavebex.dominos.io.models.auth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A consent option: the gdpr key it is sent under and whether it is ticked. */
class Consent(
    @Expose @SerializedName("checkbox") val checkbox: String = "",
    @Expose @SerializedName("description") val description: String? = null,
    @Expose @SerializedName("required") var required: Boolean = false,
    @Expose @SerializedName("ticked") var ticked: Boolean = false,
    @Expose @SerializedName("error") val error: String? = null,
    @Expose @SerializedName("confirmation") val confirmation: String? = null,
    var showError: Boolean = false
) {
    val isPrivacyMore get() = checkbox == PRIVACY_MORE

    val isPrivacyData get() = checkbox == PRIVACY_DATA

    /** Asked before this option is changed, when the list holds it. */
    fun getConfirmationMessage(list: List<Consent>?): String? = confirmation?.takeIf { list?.contains(this) != false }

    /** The options with the entry of this option's checkbox replaced by consent. */
    fun replaceOptions(options: List<Consent?>?, consent: Consent): List<Consent?>? =
        options?.map { if (it?.checkbox == checkbox) consent else it }

    companion object {
        const val PRIVACY_MORE = "privacy_more"
        const val PRIVACY_DATA = "privacy_data"
    }
}

class ConsentResponse(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("options") val options: MutableList<Consent?>? = null
) : AuthResponse() {

    fun hasOptions(): Boolean = !options.isNullOrEmpty()
}
