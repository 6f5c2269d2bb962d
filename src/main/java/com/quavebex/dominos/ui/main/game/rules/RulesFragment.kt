/*
 * Shows the game rules in a bottom sheet, either as a list of rule images or as one text block,
 * chosen by FeatureFlags.isEnabled(). The list and the text are filled when the view is created,
 * and the close button dismisses the sheet.
 */
package com.quavebex.dominos.ui.main.game.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseBottomSheetDialogFragment
import app.databinding.FragmentRulesBinding
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as setClickListener
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.MvpView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A simple [Fragment] subclass.
 */
class RulesFragment : BaseBottomSheetDialogFragment<FragmentRulesBinding, MvpView, RulesViewModel>(),
    MvpView {

    private val viewModel: RulesViewModel by viewModel()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRulesBinding {
        return FragmentRulesBinding.inflate(inflater, container, false)
    }

    override val presenter: RulesViewModel
        get() = viewModel

    /**
     * Built on first use and kept for the fragment's lifetime.
     */
    private val adapter: RulesAdapter by lazy { RulesAdapter() }

    override fun onViewReady() {
        super.onViewReady()
        setupPlaceholder()
        setupCloseButton()
    }

    private fun setupCloseButton() {
        // With no binding, no listener is set.
        binding?.closeButton?.let {
            it.setClickListener {
                dismiss()
            }
        }
    }

    override fun shouldExpandOnDrag(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRules()
    }

    private fun setupPlaceholder() {
    }

    private val ruleIcons: MutableList<Int> = mutableListOf()
    private fun setupRules() {
        ruleIcons.add(R.drawable.info_1)
        ruleIcons.add(R.drawable.info_2)
        binding?.rulesRecyclerView?.let {
            // Exactly one of the recycler and the text view is visible: the list when the flag is
            // off, the text when it is on.
            it.visibility = if (!FeatureFlags.isEnabled()) View.VISIBLE else View.GONE
            it.adapter = adapter
            // setItems receives a new copy of ruleIcons typed as Any? items, so later changes to
            // the field do not reach the adapter.
            adapter.setItems(ruleIcons.toMutableList<Any?>())
        }
        binding?.rulesTextView?.let {
            it.visibility = if (FeatureFlags.isEnabled()) View.VISIBLE else View.GONE
            it.text = it.resources.getString(R.string.game_rules_content)
        }
    }
}
