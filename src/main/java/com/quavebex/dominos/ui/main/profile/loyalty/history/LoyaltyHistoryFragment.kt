/*
 * Shows the loyalty history list. initViews wires the view model's LiveData to its observers,
 * attaches the HistoryAdapter and then asks the view model to fetch. Results come back through
 * onHistoryLoaded, which hands the history list to the adapter.
 */
package com.quavebex.dominos.ui.main.profile.loyalty.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.databinding.LoyaltyHistoryBinding
import com.quavebex.dominos.io.models.loyalty.History
import com.quavebex.dominos.io.models.loyalty.LoyaltyHistoryResponse
import com.quavebex.dominos.ui.base.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import adapters.HistoryAdapter

class LoyaltyHistoryFragment : BaseFragment<LoyaltyHistoryBinding, LoyaltyHistoryView, LoyaltyHistoryViewModel>(),
    LoyaltyHistoryView {

    private val viewModel: LoyaltyHistoryViewModel by viewModel()
    private val adapter: HistoryAdapter by lazy {
        HistoryAdapter()
    }

    private fun setupRecycler() {
        binding?.recyclerView?.adapter = adapter
        // Click events are subscribed with an empty action; the subscription is kept in
        // subscriptions.
        subscriptions.add(adapter.itemClicks().doOnNext { }.subscribe())
    }

    override fun initViews() {
        super.initViews()
        // Observers are attached before fetchLoyaltyHistory so that the fetch's results reach the
        // handlers.
        observeViewModel()
        hideNavigation()
        setupEmptyState()
        setupRecycler()
        createPresenter().fetchLoyaltyHistory()
    }

    private fun showHistory(historyList: List<History>?) {
        // A null or empty list leaves the adapter unchanged, so earlier history stays on screen.
        if (historyList != null && historyList.size > 0) {
            adapter.history = historyList
        }
    }

    private fun setupEmptyState() {

    }

    private fun observeViewModel() {
        with(createPresenter()) {
            // Data emissions go to loyaltyResponse and the error stream goes to loyaltyState; with
            // the fragment as lifecycle owner, delivery stops when it is destroyed.
            loyaltyRequest.data.observe(this@LoyaltyHistoryFragment, this.loyaltyResponse)
            loyaltyRequest.error.observe(this@LoyaltyHistoryFragment, this.loyaltyState)
        }

    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LoyaltyHistoryBinding {
        return LoyaltyHistoryBinding.inflate(inflater, container, false)
    }

    override fun createPresenter(): LoyaltyHistoryViewModel {
        return viewModel
    }

    override fun onHistoryLoaded(loyaltyHistoryResponse: LoyaltyHistoryResponse) {
        // Results that arrive while the fragment is below STARTED or not visible are dropped, not
        // queued.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isVisible) {
            showHistory(loyaltyHistoryResponse.history)
        }
    }

    override fun onError(error: String) {

    }
}
