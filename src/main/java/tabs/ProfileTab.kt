package tabs

/**
 * The profile pager's pages in order, under the tab icons: coupons (order history), details (profile), cards,
 * addresses (home), loyalty (settings), information (other).
 */
enum class ProfileTab(val position: Int) {
    SECOND(0), FIRST(1), THIRD(2), FOURTH(3), FIFTH(4), SIXTH(5)
}
