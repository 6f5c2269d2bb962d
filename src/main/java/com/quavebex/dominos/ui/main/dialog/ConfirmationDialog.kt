/*
 * Builds a bottom-sheet confirmation dialog whose texts, left-button visibility and cancelability
 * are passed in its arguments Bundle, which newInstance sets once. onCreateView inflates the
 * binding, and then onViewCreated wires the buttons and copies those arguments into the views.
 * Each of the three buttons pushes true into its own PublishSubject and then dismisses, so callers
 * must subscribe to the subjects before the user taps.
 */
package com.quavebex.dominos.ui.main.dialog

import io.reactivex.subjects.PublishSubject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.databinding.GenericDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import utils.setDebouncedOnClickListener
import com.quavebex.dominos.R

/**
 * Generic bottom dialog with a title, a message and two buttons.
 */

class ConfirmationDialog : BottomSheetDialogFragment() {
    private lateinit var binding: app.databinding.GenericDialogBinding
    /**
     * Fed by the left button, not by a touch outside the sheet; the header cancel and right
     * buttons each have their own subject.
     */
    val overlayClickSubject: PublishSubject<Boolean> = PublishSubject.create()
    val headerCancelSubject: PublishSubject<Boolean> = PublishSubject.create()
    val rightButtonSubject: PublishSubject<Boolean> = PublishSubject.create()

    companion object {

        private val TITLE_KEY = "title"
        private val MESSAGE_KEY = "message"
        private val LEFT_BUTTON_TITLE_KEY = "l_button_title"
        private val RIGHT_BUTTON_TITLE_KEY = "r_button_title"
        private val USE_CANCEL_KEY = "use_cancel"
        private val IS_CANCELABLE_KEY = "is_cancelable"
        private val DEFAULT_TEXT = ""

        val TAG = "GenericBottomDialog"

        val tag: String
            get() = TAG

        // Create the dialog here rather than through the constructor, so the values live in
        // arguments and survive the fragment being recreated.
        fun newInstance(
            title: String,
            message: String,
            l_b_title: String,
            r_b_title: String,
            useCancel: Boolean = true,
            isCancelable: Boolean = true): ConfirmationDialog{
            val dialog = ConfirmationDialog()
            val args = Bundle().apply {
                putString(TITLE_KEY, title)
                putString(MESSAGE_KEY, message)
                putString(LEFT_BUTTON_TITLE_KEY, l_b_title)
                putString(RIGHT_BUTTON_TITLE_KEY, r_b_title)
                putBoolean(USE_CANCEL_KEY, useCancel)
                putBoolean(IS_CANCELABLE_KEY, isCancelable)
            }
            dialog.arguments = args
            return dialog
        }
    }

    private fun bindListeners() {
        binding.headerCancelButton.setDebouncedOnClickListener {
            headerCancelSubject.onNext(true)
            dismiss()
        }

        // Shown only when useCancel was true; with no arguments at all the left button stays
        // hidden.
        binding.leftButton.isVisible = arguments?.getBoolean(USE_CANCEL_KEY) ?: false
        binding.leftButton.setDebouncedOnClickListener {
            overlayClickSubject.onNext(true)
            dismiss()
        }
        binding.rightButton.setDebouncedOnClickListener {
            rightButtonSubject.onNext(true)
            dismiss()
        }
    }

    private fun bindArguments() {
        val args = arguments
        // A missing key yields the empty default; only a null Bundle leaves the text null.
        val title = args?.getString(TITLE_KEY, DEFAULT_TEXT)
        val message = args?.getString(MESSAGE_KEY, DEFAULT_TEXT)
        binding.titleTextView.text = title
        binding.messageTextView.text = message

        val lBtnTitle = args?.getString(LEFT_BUTTON_TITLE_KEY, DEFAULT_TEXT)
        val rBtnTitle = args?.getString(RIGHT_BUTTON_TITLE_KEY, DEFAULT_TEXT)
        binding.leftButton.text = lBtnTitle
        binding.rightButton.text = rBtnTitle

        // Replaces the setCancelable(false) from onCreateView; if the flag or the whole Bundle is
        // missing, the dialog becomes cancelable.
        setCancelable(args?.getBoolean(IS_CANCELABLE_KEY, true) ?: true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Held false until bindArguments applies the caller's choice in onViewCreated.
        setCancelable(false)
        binding = GenericDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        bindArguments()
    }

    /**
     * Sets the bottom-sheet style on every call, so the theme id that the base class then returns
     * is AppBottomSheetDialogTheme.
     */
    override fun getTheme(): Int {
        // dialog style resource
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        return super.getTheme()
    }

}
