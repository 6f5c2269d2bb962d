/*
 * Gives the profile pager one fragment per ProfileTab constant, in declaration order. Both the
 * page count and the constant chosen for a position come from ProfileTab.values(). Only the
 * coupons page receives the optional TabLayout. The companion exposes the page count and the
 * position values of five of the tabs.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.quavebex.dominos.ui.main.profile.addresses.ProfileAddressesFragment
import com.quavebex.dominos.ui.main.profile.cards.EveryPayCardsFragment
import com.quavebex.dominos.ui.main.profile.coupons.CouponsFragment
import com.quavebex.dominos.ui.main.profile.details.ProfileDetailsFragment
import com.quavebex.dominos.ui.main.profile.information.ProfileInformationFragment
import com.quavebex.dominos.ui.main.profile.loyalty.LoyaltyFragment
import tabs.ProfileTab

/**
 * One page per ProfileTab; the coupons page gets the tab layout for its count badge.
 */
class ProfileTabsAdapter(activity: FragmentActivity, private val tabLayout: TabLayout?) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = ProfileTab.values().size

    /**
     * The when has no else branch, so a new ProfileTab constant must get a branch here before this
     * compiles. A position outside 0 until getItemCount() throws ArrayIndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment = when (ProfileTab.values()[position]) {
        ProfileTab.SECOND -> CouponsFragment(tabLayout)
        ProfileTab.FIRST -> ProfileDetailsFragment()
        ProfileTab.THIRD -> EveryPayCardsFragment()
        ProfileTab.FOURTH -> ProfileAddressesFragment()
        ProfileTab.FIFTH -> LoyaltyFragment()
        ProfileTab.SIXTH -> ProfileInformationFragment()
    }

    companion object {
        fun pageLimit() = ProfileTab.values().size
        fun tabOne() = ProfileTab.FIRST.position
        fun tabTwo() = ProfileTab.THIRD.position
        fun tabThree() = ProfileTab.FOURTH.position
        fun tabFour() = ProfileTab.FIFTH.position
        fun tabFive() = ProfileTab.SIXTH.position
    }
}
