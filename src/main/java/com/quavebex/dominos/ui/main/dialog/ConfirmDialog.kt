package com.quavebex.dominos.ui.main.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.quavebex.dominos.R
import app.databinding.BaseButtonPairBinding

class ConfirmDialog(private var showNegBtn: Boolean = false,
                    listener: ConfirmDialogListener? = null) : DialogFragment() {

    /** Set again by the caller on a dialog the system rebuilt, before its view is made. */
    var initialListener = listener

    private lateinit var binding: BaseButtonPairBinding
    private var listener: ConfirmDialogListener? = null
    private var useSpannable: Boolean = false
    private var spannableMessage: SpannableStringBuilder = SpannableStringBuilder()

    /**
     * A spannable message takes precedence over the "message" argument. No listener is passed, so
     * the buttons only dismiss.
     */
    constructor(spannableText: SpannableStringBuilder, showNegBtn: Boolean) : this(showNegBtn) {
        useSpannable = true
        spannableMessage = spannableText
    }

    /**
     * A dialog the system rebuilds (rotation, language change) gets its options back from the saved
     * state; the listener is not kept, so its buttons only dismiss unless the caller sets
     * initialListener again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            showNegBtn = it.getBoolean("showNegBtn")
            useSpannable = it.getBoolean("useSpannable")
            spannableMessage = SpannableStringBuilder(it.getCharSequence("spannableMessage"))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("showNegBtn", showNegBtn)
        outState.putBoolean("useSpannable", useSpannable)
        outState.putCharSequence("spannableMessage", spannableMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false //Making dialog can't be dismissed by touching outside of it.
        binding = BaseButtonPairBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is taken from the constructor, or from the caller on a rebuilt dialog.
        listener = initialListener

        val message = arguments?.getString("message")
        val textView = binding.messageText

        if (useSpannable) {
            textView.setText(spannableMessage, TextView.BufferType.SPANNABLE)
        } else {
            textView.text = message
        }

        // GONE removes the negative button from the layout, leaving just the positive one.
        binding.negativeButton.visibility = if (showNegBtn) View.VISIBLE else View.GONE

        binding.positiveButton.setOnClickListener {
            onPositiveClicked(it)
        }
        binding.negativeButton.setOnClickListener {
            onNegativeClicked(it)
        }
    }

    /**
     * The listener runs before dismiss. With no listener the click only closes the dialog.
     */
    private fun onPositiveClicked(view: View) {
        listener?.onPositiveClick()
        dismiss()
    }

    private fun onNegativeClicked(view: View) {
        listener?.onNegativeClick()
        dismiss()
    }

    interface ConfirmDialogListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        /**
         * Only sets the arguments; read as plain text unless the spannable constructor was used.
         */
        fun setup(message: String, dominosDialog: ConfirmDialog) {
            val bundle = Bundle().apply {
                putString("message", message)
            }
            dominosDialog.arguments = bundle
        }
    }


    override fun getTheme(): Int {
        return R.style.MyRoundedDialogTheme
    }

}
