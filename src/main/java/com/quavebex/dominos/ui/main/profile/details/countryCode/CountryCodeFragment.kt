/*
 * Shows a searchable bottom-sheet list of dialling codes loaded from CountryCodeResolver and
 * reports the tapped entry to a listener before dismissing. onViewReady runs the setup in order:
 * clear any old adapter, blank the search field, wire the debounced search stream and the touch
 * and close handlers, then load and show the full list. Each search result rebuilds a fresh
 * CountryCodeAdapter through showCountries. Each adapter's selection subject notifies the
 * listener, dismisses the sheet and hides the keyboard. The unfiltered list stays in countries, so
 * an empty query or a tap on the clear icon restores it.
 */
package com.quavebex.dominos.ui.main.profile.details.countryCode

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseBottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.countryCode.CountryCode
import com.quavebex.dominos.ui.base.MvpView
import com.quavebex.dominos.ui.main.adapters.countryCode.CountryCodeAdapter
import app.databinding.CountryCodeBinding
import decoration.ItemSpacingDecoration
import com.jakewharton.rxbinding3.widget.textChanges
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import utils.CountryCodeResolver
import utils.setDebouncedOnClickListener
import java.util.concurrent.TimeUnit

/**
 * Country code picker shown as a bottom sheet.
 * Displays a searchable list of dialling codes.
 */
class CountryCodeFragment :
    BaseBottomSheetDialogFragment<CountryCodeBinding, MvpView, CountryCodeViewModel>(),
    MvpView {

    /**
     * Callers receive the chosen code through this interface; if none is set, tapping an entry
     * only dismisses the sheet.
     */
    interface CountryCodeListener {
        fun onCountrySelected(countryCode: CountryCode)
    }

    /* ------------------------------------------------------------------ */
    /* Dependencies */
    /* ------------------------------------------------------------------ */

    override val presenter: CountryCodeViewModel by viewModel()

    /**
     * Readable from outside but written only through setCountryCodeListener.
     */
    var listener: CountryCodeListener? = null
        private set

    /**
     * Holds the full list from setupList; every search filters this, not the subset currently
     * shown.
     */
    private var countries: List<CountryCode> = ArrayList()
    private var adapter: CountryCodeAdapter? = null

    fun setCountryCodeListener(listener: CountryCodeListener) {
        this.listener = listener
    }

    /* ------------------------------------------------------------------ */
    /* Binding */
    /* ------------------------------------------------------------------ */

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CountryCodeBinding =
        CountryCodeBinding.inflate(inflater, container, false)

    /* ------------------------------------------------------------------ */
    /* Lifecycle */
    /* ------------------------------------------------------------------ */

    override fun onViewReady() {
        super.onViewReady()
        initViewModel()
        // Does nothing on first show, since adapter stays null until showCountries runs.
        adapter?.clear()
        // textChanges emits the current text when subscribed, so blanking it first makes the first
        // debounced emission take the empty-query branch.
        clearSearch()
        setupSearchEditText()
        setupList()
    }

    /* ------------------------------------------------------------------ */
    /* Setup */
    /* ------------------------------------------------------------------ */

    private fun initViewModel() {
        // Reading presenter forces the lazy Koin viewModel delegate to resolve now rather than on
        // first use.
        presenter
    }

    private fun setupList() {
        countries = CountryCodeResolver.getCountryCodes(requireContext())
        showCountries(countries)
    }

    private fun clearSearch() {
        binding?.countrySearchBar?.setText("")
    }

    /* ------------------------------------------------------------------ */
    /* UI State */
    /* ------------------------------------------------------------------ */

    private fun showResults() {
        binding?.noResultsView?.visibility = View.GONE
        binding?.countryCodesRecyclerView?.visibility = View.VISIBLE
    }

    private fun showEmptyState() {
        binding?.noResultsView?.visibility = View.VISIBLE
        binding?.countryCodesRecyclerView?.visibility = View.GONE
    }

    /* ------------------------------------------------------------------ */
    /* Countries list */
    /* ------------------------------------------------------------------ */

    private fun showCountries(list: List<CountryCode>) {

        // Every call builds a new adapter with its own subscription to selectionSubject, so each
        // search result list reports taps independently.
        adapter = CountryCodeAdapter().apply {
            setItems(list.toMutableList())

            selectionSubject
                .doOnNext { code ->
                    listener?.onCountrySelected(code)
                    dismiss()
                    binding?.countrySearchBar?.let { hideKeyboardFrom(it) }
                }
                .subscribe()
        }

        binding?.countryCodesRecyclerView?.apply {
            adapter = this@CountryCodeFragment.adapter

            // showCountries runs on every search and the RecyclerView keeps its decorations, so
            // this guard stops dividers from stacking up.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    ItemSpacingDecoration(
                        context = context,
                        // divider colour resource
                        dividerColorRes = ContextCompat.getColor(context, R.color.country_code_divider),
                        heightLineDp = 1f
                    )
                )
            }
        }
    }

    /* ------------------------------------------------------------------ */
    /* Search */
    /* ------------------------------------------------------------------ */

    private fun setupSearchEditText() {

        // With no binding, none of the search, clear or close handlers are wired.
        val b = binding ?: return

        // Typing "ind" quickly produces a single emission 500 ms after the last keystroke, and
        // distinctUntilChanged drops a repeat of the same text.
        val disposable = b.countrySearchBar.textChanges()
            .map(CharSequence::toString)
            .debounce(500, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->

                if (query.isNotEmpty()) {

                    // Name and country are compared with the upper-cased query but code with the
                    // raw one. For example, "ind" becomes "IND" for name containment and country
                    // equality, while code must equal "ind" exactly.
                    val normalized = query.uppercase()

                    val filtered = countries.filter { code ->
                        (code.name?.contains(normalized) == true) ||
                            code.code == query ||
                            code.country == normalized
                    }

                    // When nothing matches, the previous adapter stays attached but hidden behind
                    // the no-results view.
                    if (filtered.isNotEmpty()) {
                        showResults()
                        showCountries(filtered)
                    } else {
                        showEmptyState()
                    }

                } else {
                    // An empty query restores the full list and hides the keyboard.
                    showResults()
                    showCountries(countries)
                    hideKeyboardFrom(b.countrySearchBar)
                }
            }

        disposables.add(disposable)

        // Clear button
        b.countrySearchBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
                // drawable used as the clear icon.
                val drawableRight = 2

                if (b.countrySearchBar.compoundDrawables[drawableRight] != null) {
                    val clearButtonEnd =
                        b.countrySearchBar.right -
                            b.countrySearchBar.compoundDrawables[drawableRight].bounds.width()

                    // A touch at or past the icon's left edge restores the full list; the field's
                    // text is not changed here.
                    if (event.rawX >= clearButtonEnd) {
                        showCountries(countries)
                    }
                }
            }
            // Returning false lets the EditText still handle the touch itself, such as focus and
            // cursor placement.
            false
        }

        // Close button
        b.headerCancelButton.setDebouncedOnClickListener {
            // Closes the sheet without notifying the listener.
            dismiss()
        }
    }

    /* ------------------------------------------------------------------ */
    /* BottomSheet */
    /* ------------------------------------------------------------------ */

    override fun shouldExpandOnDrag(): Boolean = true
}
