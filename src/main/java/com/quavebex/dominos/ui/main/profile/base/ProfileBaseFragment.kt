/*
 * Builds the profile screen, where pager w and tab strip v are linked by a TabLayoutMediator and
 * each tab gets an icon and a label by position. The start page comes from the "navigate_tab"
 * argument, and a page-change callback keeps selectedPosition equal to the shown page. setupViews
 * runs before setupViewPager during initViews.
 */
package com.quavebex.dominos.ui.main.profile.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.ProfileBinding
import adapters.ProfileTabsAdapter
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileBaseFragment : BaseFragment<ProfileBinding, MvpView, ProfileBaseViewModel>(), MvpView {

    private lateinit var viewPagerAdapter: ProfileTabsAdapter
    private var selectedPosition = 0
    /**
     * The value -1 stands for no requested tab.
     */
    private var navigateTab = -1

    private val viewModel: ProfileBaseViewModel by viewModel()

    override fun createPresenter() = viewModel

    override fun onInitViews() {
        super.onInitViews()
        setSubtitleRes(R.string.title_profile)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ProfileBinding {
        return ProfileBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        super.initViews()
        setupViews()
        setupViewPager()
    }

    private fun setupViewPager() {
        // A missing key gives 0 from getInt, so -1 only results when arguments is null.
        navigateTab = arguments?.getInt("navigate_tab") ?: -1
        // Example: navigate_tab 3 gives selectedPosition 3, while -1 gives page 0.
        selectedPosition = if (navigateTab == -1){0} else {navigateTab}
        viewPagerAdapter = ProfileTabsAdapter(requireActivity(), binding?.v)
        binding?.let {
            it.w?.let { pager ->
                pager.adapter = viewPagerAdapter
                // The offscreen page limit comes from the adapter, so pages within that distance
                // stay created.
                pager.offscreenPageLimit = ProfileTabsAdapter.pageLimit()
                pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectedPosition = position
                    }
                })
            }
        }
        binding?.apply {
            v?.let {
                w?.let { it1 ->
                    TabLayoutMediator(it, it1) { tab: TabLayout.Tab, position: Int ->
                        setTabIcon(tab, position)
                    }.attach()
                }
            }
        }
        // The jump to the start page is made without animation after the adapter and mediator are
        // in place.
        binding?.w?.setCurrentItem(selectedPosition, false)
    }

    private fun setTabIcon(tab: TabLayout.Tab, position: Int) {
        // Position 0 is checked first, so it gets the order-history icon whatever the tab
        // functions return, and unmatched positions fall back to the same icon.
        val drawableRes = if (position == 0) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_order_history, null)
        } else if (position == ProfileTabsAdapter.tabOne()) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_profile, null)
        } else if (position == ProfileTabsAdapter.tabTwo()) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_card, null)
        } else if (position == ProfileTabsAdapter.tabThree()) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_home, null)
        } else if (position == ProfileTabsAdapter.tabFour()) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_settings, null)
        } else if (position == ProfileTabsAdapter.tabFive()) {
            ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_other, null)
        } else {
           ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_order_history, null)
        }
        tab.setIcon(drawableRes)
        // Labels are matched against the tab functions only. A position none of them returns, such
        // as 0 unless one returns 0, gets checkout_coupons.
        tab.setText(when (position) {
            ProfileTabsAdapter.tabOne() -> R.string.title_profile
            ProfileTabsAdapter.tabTwo() -> R.string.profile_tab_cards
            ProfileTabsAdapter.tabThree() -> R.string.profile_tab_addresses
            ProfileTabsAdapter.tabFour() -> R.string.drawer_loyaltyItem
            ProfileTabsAdapter.tabFive() -> R.string.profile_tab_information
            else -> R.string.checkout_coupons
        })
    }

    private fun setupViews() {

    }
}
