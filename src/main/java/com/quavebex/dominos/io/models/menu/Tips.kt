/*
 * Tip and donation choices sent by the server, each with a selected flag the app can change.
 */
package com.quavebex.dominos.io.models.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Tips(@Expose @SerializedName("options") val options: List<TipsOption?>? = null) {

    /**
     * Resets every option's flag, skipping null entries and doing nothing when options is null.
     */
    fun clearSelected() {
        options?.forEach { it?.isSelected = false }
    }
}

class TipsOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("is_enabled") val isEnabled: Boolean = true,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false
)

class DonationOption(
    @Expose @SerializedName("value") val value: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean = false
)
