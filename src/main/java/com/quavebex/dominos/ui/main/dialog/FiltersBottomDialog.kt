/*
 * Shows a titled bottom sheet of filter items, sorted by their sorting value, and reports
 * single-item choices through RxJava subjects. newInstance puts the title and list in the
 * arguments, which are read once the view exists. Tapping an item flips its isSelected flag,
 * records it as selectedData and re-emits it on itemSelectedSubject. Apply emits that item on
 * applySubject, while the header cancel button and a cancel both flip its flag back and emit it on
 * dismissSubject before dismissing.
 */
package com.quavebex.dominos.ui.main.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavebex.dominos.R
import com.quavebex.dominos.io.models.menu.Data
import com.quavebex.dominos.ui.main.adapters.filter.FilterAdapter
import app.databinding.FiltersBottomDialogBinding
import io.reactivex.subjects.PublishSubject
import utils.setDebouncedOnClickListener

class FiltersBottomDialog : BottomSheetDialogFragment() {

    private lateinit var binding: FiltersBottomDialogBinding
    /**
     * Holds only the most recently tapped item; earlier taps are not tracked, so apply and cancel
     * act on this one item alone.
     */
    private var selectedData: Data? = null

    val applySubject: PublishSubject<Data> = PublishSubject.create()
    val dismissSubject: PublishSubject<Data> = PublishSubject.create()
    val itemSelectedSubject: PublishSubject<Data> = PublishSubject.create()

    private val filterAdapter: FilterAdapter by lazy { FilterAdapter() }

    companion object {
        private var TITLE_KEY = "title"
        private var FILTERS_KEY = "filters"
        var TAG = "FiltersBottomDialog"

        fun getTag() = TAG

        fun newInstance(list: ArrayList<Data>?, title: String): FiltersBottomDialog {
            val dialog = FiltersBottomDialog()

            val bundle = Bundle()
            bundle.putString(TITLE_KEY, title)
            bundle.putParcelableArrayList(FILTERS_KEY, list)
            dialog.arguments = bundle

            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false //Making dialog can't be dismissed by touching outside of it.
        binding = FiltersBottomDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupButtons()
        bindArguments()
    }

    @SuppressLint("CheckResult")
    private fun populateFilters(list: ArrayList<Data>) {
        binding.filterList.adapter = filterAdapter

        filterAdapter
            .apply {
                // sortBy sorts the list in place and puts items with a null sorting value first.
                if (list.size > 1) {
                    list.sortBy { data ->
                        data?.sorting
                    }
                }
                setItems(list)
                selectionSubject
                    .doOnNext {
                        it?.isSelected = !(it?.isSelected == true)
                        selectedData = it
                        itemSelectedSubject.onNext(it)
                    }
                    .subscribe()
            }
    }

    /**
     * Redraws every row, so isSelected changes made on the Data objects outside the adapter become
     * visible.
     */
    fun refreshAdapter() {
        filterAdapter.notifyDataSetChanged()
    }

    private fun setupButtons() {
        binding.headerCancelButton.setDebouncedOnClickListener {
            // Undoes the last tap only: an item tapped from false to true goes back to false and
            // is then sent to dismissSubject. With no tap, nothing is emitted and the sheet just
            // closes.
            selectedData?.isSelected = !(selectedData?.isSelected ?: false)
            selectedData?.let { data ->
                dismissSubject.onNext(data)
            }
            dismiss()
        }

        binding.filterApplyButton.setDebouncedOnClickListener {
            // Emits only the last tapped item, whatever its flag is now; with no tap the sheet
            // closes without emitting.
            selectedData?.let { data ->
                applySubject.onNext(data)
            }
            dismiss()
        }
    }

    private fun bindArguments() {
        // A missing title key gives an empty title and null arguments give a null text; without a
        // filter list no adapter is attached.
        val title = arguments?.getString(TITLE_KEY, "")
        binding.titleText.text = title
        arguments?.getParcelableArrayList<Data>(FILTERS_KEY)?.let { populateFilters(it) }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        selectedData?.isSelected = !(selectedData?.isSelected ?: false)
        selectedData?.let { data ->
            dismissSubject.onNext(data)
        }
        dismiss()
    }

    override fun getTheme(): Int {
        // setStyle records the bottom-sheet theme so that super.getTheme returns it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
        return super.getTheme()
    }

}
