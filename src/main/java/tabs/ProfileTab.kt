package tabs

/**
 * The profile pager's tabs in order: details, coupons, cards, addresses, loyalty, information.
 */
enum class ProfileTab(val position: Int) {
    FIRST(0), SECOND(1), THIRD(2), FOURTH(3), FIFTH(4), SIXTH(5)
}
