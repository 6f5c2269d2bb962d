/*
 * Shows the user's coupons on a profile tab, switching between a list and an empty view and
 * setting the coupon count as a badge on the second tab. Fetches go through the view model only
 * while the fragment is at least STARTED and visible, triggered from creation, resume and refresh.
 * initViews registers the view model's observers on the coupon and auth load states. Results come
 * back through the CouponsView callbacks showCoupons and showCouponsError.
 */
package com.quavebex.dominos.ui.main.profile.coupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import com.quavebex.dominos.io.models.profile.Coupon
import com.quavebex.dominos.io.models.profile.ProfileCouponResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import com.quavebex.dominos.ui.main.adapters.profile.coupons.CouponAdapter
import app.databinding.CouponsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import tabs.ProfileTab

class CouponsFragment(
    private val tabLayout: TabLayout? = null
) : BaseFragment<CouponsBinding, CouponsView, ProfileCouponsViewModel>(), CouponsView {

    /**
     * Koin resolves the view model lazily on first access; createPresenter returns this same
     * instance, so observers and fetches share it.
     */
    private val viewModel6: ProfileCouponsViewModel by viewModel()

    private val adapter: CouponAdapter by lazy {
        CouponAdapter()
    }

    private fun observeViewModel() {
        // Observers are bound to the fragment itself as lifecycle owner, so they stop delivering
        // once it is destroyed.
        with(createPresenter()) {
            couponLoadState().apply {
                data.observe(this@CouponsFragment, profileObserver)
                error.observe(this@CouponsFragment, couponObserver)
            }
            authLoadState().data.observe(this@CouponsFragment, authObserver)
        }
    }

    private fun fetchCouponsIfResumed() {
        // Both checks must pass: a fragment that is started but hidden, for example behind another
        // tab, does not fetch.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            createPresenter().fetchCoupons()
        }
    }

    private fun setupList() {
        binding?.recyclerView?.adapter = adapter
        adapter.selectSubject
            .doOnNext { }
            .subscribe()
    }

    private fun addCoupons(items: List<Coupon>) {
        if (items.isNotEmpty()) {
            adapter.setItems(items)
        }
    }

    /**
     * The old badge is removed before a new one gets the count; for example, 3 coupons set the
     * badge to 3. With no tabLayout, nothing happens.
     */
    private fun updateTabCount(count: Int) {
        tabLayout?.getTabAt(ProfileTab.SECOND.position)?.removeBadge()
        tabLayout?.getTabAt(ProfileTab.SECOND.position)?.orCreateBadge?.number = count
    }

    private fun showList() {
        binding?.couponsLayout?.visibility = View.VISIBLE
        binding?.noDataLayout?.visibility = View.GONE
    }

    private fun showNoDataView() {
        binding?.noDataLayout?.visibility = View.VISIBLE
        binding?.couponsLayout?.visibility = View.GONE
    }

    override fun showCouponsError(error: String) {
        super.showCouponsError(error)
        hideNavigation()
        messageDialog?.showMessageWithCallback(error)
    }

    override fun showCoupons(profileCouponResponse: ProfileCouponResponse) {
        super.showCoupons(profileCouponResponse)
        // Replies that arrive while the fragment is not started or not visible are dropped without
        // touching the UI.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            hideNavigation()
            with(profileCouponResponse.coupons) {
                // A null or empty list shows the empty view and leaves any existing badge
                // unchanged.
                if (isNullOrEmpty()) {
                    showNoDataView()
                } else {
                    showList()
                    addCoupons(this)
                    updateTabCount(size)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fetchCouponsIfResumed()
    }

    override fun initViews() {
        super.initViews()
        observeViewModel()
        setupList()
        resetNavigation()
    }

    override fun onRefresh() {
        fetchCouponsIfResumed()
    }

    override fun onResume() {
        super.onResume()
        // After super.onResume() the state is at least STARTED, so the visibility check in
        // fetchCouponsIfResumed decides whether to fetch.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fetchCouponsIfResumed()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CouponsBinding {
        return CouponsBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): ProfileCouponsViewModel {
        return viewModel6
    }

}
