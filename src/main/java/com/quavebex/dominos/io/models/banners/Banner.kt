/*
 * Banner records from the banners call. bannerLink turns the free-text action into an ItemType by
 * matching the enum name without regard to case. isSet tells whether both the type and the target
 * id are known.
 */
package com.quavebex.dominos.io.models.banners

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quavebex.dominos.io.models._base.BaseResponse

/** A home banner; its action names what it links to in the menu, and itemId which one. */
class Banner(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("modification_stamp") val modificationStamp: Long? = null,
    @Expose @SerializedName("action") val action: String? = null,
    @Expose @SerializedName("item_id") val itemId: String? = null
) {
    /**
     * An action of "product" matches PRODUCT. An action matching no constant, or a null action,
     * gives a null type, so isSet is false.
     */
    val bannerLink: BannerLink
        get() = BannerLink(BannerLink.ItemType.values().firstOrNull { it.name.equals(action, true) }, itemId)
}

class BannerLink(val itemType: ItemType? = null, val itemId: String? = null) {

    val isSet get() = itemType != null && itemId != null

    enum class ItemType { CATEGORY, PRODUCT, COMBO }
}

class BannersResponse(@Expose @SerializedName("banners") val banners: List<Banner>? = null) : BaseResponse()
