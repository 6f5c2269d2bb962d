/*
 * Shows a list of combo deals built from the shared OrderState menu and sends each tap either to a
 * deal group or to a single deal. When the view is ready, setupObservers fills the adapter from
 * buildComboList and subscribes to the adapter's combo and toggle streams. It then replays any
 * combo left pending in OrderState.selectedCombo. A fragment result under key "41" feeds the same
 * handleComboSelection path.
 */
package com.quavebex.dominos.ui.main.menu.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import base.BaseBindingFragment
import io.reactivex.disposables.CompositeDisposable
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.ui.main.adapters.deals.DealsAdapter
import app.databinding.FragmentComboGroupsBinding
import app.domain.OrderState
import org.koin.android.ext.android.inject

class ComboGroupFragment : BaseBindingFragment<FragmentComboGroupsBinding>() {

    private val viewModel by inject<OrderState>()

    private val dealsAdapter by lazy {
        DealsAdapter(viewModel)
    }

    private val viewSubscriptions = CompositeDisposable()

    /**
     * When groups exist, each group becomes a Combo carrying only group fields (grouId set, id
     * left unset), and then only compos with a null grouId are appended. For example, 2 groups
     * plus compos with grouIds [5, null] gives 3 entries. With no groups, every compo is listed
     * unfiltered.
     */
    private fun buildComboList(): MutableList<Combo?> {
        val comboList = mutableListOf<Combo?>()
        val combos = viewModel.menu.combos
        val groups = combos?.groups

        // Process groups
        if (groups != null && groups.size > 0) {
            groups.forEach { group ->
                val combo = Combo()
                combo.grouId = group?.id
                combo.title = group?.name
                combo.terms = group?.terms
                combo.imageUrl = group?.imageUrl
                combo.description = group?.description
                combo.promo = group?.promo
                comboList.add(combo)
            }

            // Add additional compos if they have null grouId
            combos?.compos?.let { compos ->
                if (compos.isNotEmpty()) {
                    comboList.addAll(compos.filter { it?.grouId == null })
                }
            }
        } else {
            // If no groups, use compos directly
            combos?.compos?.let { comboList.addAll(it) }
        }

        return comboList
    }

    private fun handleComboSelection(combo: Combo?) {
        // A combo with no id but a grouId is a group row as built by buildComboList. Anything
        // else, including a non-null combo with neither field set, is opened as a single deal.
        if (combo?.id == null && combo?.grouId != null) {
            // Handle group selection
            val group = viewModel.menu.combos?.groups?.let { groups ->
                if (groups.isNotEmpty()) groups.filter { it?.id == combo.grouId }[0] else null
            }
            appNavigator()?.openDealsGroup(group)

        } else {
            // Handle individual combo selection
            combo?.let {

                appNavigator()?.openDeal(targetFragment, it)
            }
        }
    }


    private fun setupObservers() {
        // Clearing first drops subscriptions from an earlier view, so each tap is handled once
        // after the view is recreated.
        viewSubscriptions.clear()
        binding?.comboList?.adapter = dealsAdapter
        dealsAdapter.setItems(buildComboList())

        // Handle combo selection
        viewSubscriptions.add(dealsAdapter.comboSubject.doOnNext {
            handleComboSelection(it)
        }.subscribe())

        // Open the landing flow
        viewSubscriptions.add(dealsAdapter.toggleSubject.doOnNext {
            appNavigator()?.openLanding()
        }.subscribe())

            // Handle initial selected combo
        if (viewModel.selectedCombo != null) {
            handleComboSelection(viewModel.selectedCombo)
            // Resetting after handling makes the pending combo open only on the first view setup.
            viewModel.selectedCombo = null
        }

    }

    override fun onViewReady() {
        super.onViewReady()
        setupObservers()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComboGroupsBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("41") { _, bundle ->
            val combo = bundle.getParcelable<Combo>("selected_group_deal") ?: Combo()
            handleComboSelection(combo)
        }

    }


}
