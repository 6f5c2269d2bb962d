/*
 * Fixed answers for app behaviour switches. Every constant, property and function here returns a
 * literal, so callers get the same value on every call, and changing a switch means editing its
 * literal. The const vals are compile-time constants, while the plain vals and the functions are
 * read from the object at run time.
 */
package utils

/**
 * Build-time switches of this app variant; each answers in one place.
 */
object FeatureFlags {
    /**
     * Kotlin inlines const vals into the code that reads them, so changing one takes effect only
     * in callers that are compiled again.
     */
    const val HUAWEI = false
    const val SANDBOX = false
    const val SECURE_ORDER_CC_ORDER_ENDPOINT = false
    const val ENDPOINT_ADD_CC_INFO_AFTER_ORDER = false
    const val ENDPOINT_GET_UPDATED_SAVED_PLACES = false
    const val ENDPOINT_SECURE_ORDER_CC_ORDER_ENDPOINT = false
    const val ENDPOINT_SECURE_ORDER_CC_PAYMENT_TYPES = false
    const val ENDPOINT_SECURE_ORDER_PAYMENT_OPTIONS = false
    const val ENDPOINT_SECURE_ORDER_SEAT_AMOUNT = false
    const val ENDPOINT_UPDATE_SAVE_PLACE = false

    // Drawer: guest mode shows the info and law items, loyalty the game item, new menu the twitter button.
    val isGuestMode = true
    /**
     * Unlike the const vals above, these are ordinary properties read through the object when
     * called.
     */
    val isTrialMode = false
    val isOfflineMode = false
    val isLegacyCheckout = false
    val isPromoVisible = false
    val isNewMenu = true
    val isLoyaltyEnabled = true
    val isPlayStoreAvailable = true

    fun isEnabled() = false
    fun isSignUpEnabled() = true
    fun isLegacySignUpEnabled() = false
    fun isHtmlLinksEnabled() = false
    fun checksVatLength() = true
    fun isQuantitySelectionDisabled() = false
    fun isDropdownDealsEnabled() = false
    fun isDropdownDealsForced() = false
    fun isCustomizableComboEnabled() = false
    fun isPrimaryChannelEnabled() = true
    fun isCallChannelEnabled() = true
    fun isMessageChannelEnabled() = true
    fun isSecondaryChannelEnabled() = true
    fun isLegacyLayout() = false
    fun isConsentEnabled() = true
    fun isPrivacyEnabled() = false
    fun isSocialLoginVisible() = false
    fun isFacebookEnabled() = false
    fun isGoogleEnabled() = false
    fun isWindowsEnabled() = false
    fun isPostcodeOptional() = false
    fun isPostcodeSkipped() = false
    fun isPostcodeIgnored() = false
    fun isPostcodeNotNeeded() = false
    fun isRulesHidden() = false
    fun isSauceDeselectionEnabled() = true
    fun isLogoEnabled() = false
    fun isDefaultSizeEnabled() = true
    fun isDefaultPanEnabled() = false
    fun isDefaultCrustEnabled() = false
    fun isDefaultCombinationEnabled() = false
    fun isInlineDescriptionEnabled() = true
    fun isSizePreselectionEnabled() = true
    fun isPanPreselectionEnabled() = false
    fun isComboPreselectionEnabled() = false

    /**
     * Nested groups with their own literal answers. FeatureFlags.isEnabled and Toggle.isEnabled
     * are separate switches, even though both return false.
     */
    object Toggle {
        fun isEnabled() = false
        fun isAltEnabled() = false
    }

    object ToggleFlag {
        fun isProduction() = true
        fun isRealTrackerToggleActive() = false
    }
}
