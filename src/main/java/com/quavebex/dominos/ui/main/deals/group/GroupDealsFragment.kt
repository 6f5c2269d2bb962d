/*
 * Shows a bottom sheet listing the combos of one combo group and hands the chosen combo back to
 * the caller as a fragment result before dismissing. The group comes from the constructor and is
 * also saved to and restored from instance state, which is how it survives recreation. On view
 * ready the sheet observes auto sign-in and filters the shared menu's combos by the group id. It
 * then fills the adapter and binds the add button to the first combo, rebinding it on each
 * selection the adapter emits.
 */
package com.quavebex.dominos.ui.main.deals.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.base.BaseBottomSheetDialogFragment
import app.databinding.GroupDealsBinding
import app.domain.OrderState
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Combo
import com.quavebex.dominos.io.models.menu.ComboGroup
import com.quavebex.dominos.ui.main.adapters.deals.group.DealGroupAdapter
import utils.setDebouncedOnClickListener as setOnSafeClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupDealsFragment(
        private var comboGroup: ComboGroup? = null
    ) : BaseBottomSheetDialogFragment<GroupDealsBinding, GroupDealsView, GroupDealsViewModel>(), GroupDealsView {

        private val groupRepo: OrderState by inject()
        private val comboAdapter by lazy {
            DealGroupAdapter(groupRepo)
        }

        override val presenter by viewModel<GroupDealsViewModel>()

        private fun observeViewModel() {
            presenter.authLiveData().data.observe(this, presenter.autoSignInResult)
        }

        private fun setupCombos() {
            // With no group the id is empty, so only combos whose group id is empty would match.
            val combos = findCombosByGroup(comboGroup?.id ?: "")
            if (combos != null && combos.size == 0) {
                return
            }
            binding?.recyclerView?.let {
                it.adapter = comboAdapter
            }
            combos?.let { comboAdapter.setItems(it) }
            // Each selection rebinds the button, replacing its click listener so that it returns
            // the latest combo.
            comboAdapter.selectionSubject.doOnNext { bindDealsButton(it) }.subscribe()

            // InitiallyAutoSelect first combo
            combos?.get(0)?.let(::bindDealsButton)
        }

        private fun bindDealsButton(combo: Combo) {
            binding?.addToOrderButton?.let {
                it.isEnabled = true
                it.text = it.context.getString(R.string.add_to_order)
                // The result bundle holds the combo under selected_group_deal, and the caller must
                // listen on the same request key.
                it.setOnSafeClickListener {
                    // Pass the selected combo back as a fragment result
                    setFragmentResult("41", bundleOf("selected_group_deal" to combo))
                    dismiss()
                }
            }
        }

        /**
         * Returns null rather than an empty list when nothing matches. It marks the first match
         * preSelected on the menu's own combo objects before returning.
         */
        private fun findCombosByGroup(group: String): List<Combo?>? {

            // Filter combos by grouId
            val data = groupRepo.menu.combos?.compos?.filter {
                it?.grouId == group
            }?.toList()

            // Auto select first option
            if (data != null && data.isNotEmpty()) {
                data[0]?.preSelected = true
                return data
            }

            return null
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Only a recreated fragment has saved state; the restored group replaces the
            // constructor's default null.
            savedInstanceState?.let { comboGroup = it.getSerializable("combo_group") as ComboGroup? }
        }

        override fun onSaveInstanceState(outState: Bundle) {
            super.onSaveInstanceState(outState)
            outState.putSerializable("combo_group", comboGroup)
        }

        override fun onViewReady() {
            super.onViewReady()
            observeViewModel()

            setupCombos()

            // Title & desc
            binding?.titleTextView?.text = comboGroup?.name
            binding?.descriptionTextView?.text = comboGroup?.description

            // Close button
            binding?.closeButton?.setOnSafeClickListener {
                dismiss()
            }
        }

        override fun shouldUseFullHeight(): Boolean {
            return false
        }

        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): GroupDealsBinding {
            return GroupDealsBinding.inflate(inflater, container, false)
        }
    }
