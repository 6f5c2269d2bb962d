/*
 * Shows a message that may hold one HTML-style anchor, with a close button and a call button.
 * parseAnchor cuts out the anchor: for display it keeps only the link text, and for calling it
 * returns the href part. extractPhone takes the number from that part, CallLauncher dials it, and
 * then the dialog closes.
 */
package com.quavebex.dominos.ui.main.dialog

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavebex.dominos.R
import app.databinding.MessageDialogBinding
import utils.CallLauncher

class MessageDialog : DialogFragment() {

    private lateinit var binding: MessageDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false //Making dialog can't be dismissed by touching outside of it.
        binding = MessageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun extractText(element: String?): String {
        return if (!element.isNullOrEmpty()) {
            // The text is whatever follows the first '>'; a string without '>' throws here.
            element.split(">")[1]
        } else {
            ""
        }
    }

    private fun extractPhone(element: String): String {
        // For tel:555" the part before any '>' loses "tel:" and the quote, giving 555.
        return element.split(">")[0].replace("tel:", "").replace("\"", "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = arguments?.getString("message")

        // An exception from parsing is printed and swallowed, leaving the text and the call
        // button's listener unset while close still works.
        try {
            val textView = binding.messageText
            textView.movementMethod = LinkMovementMethod()
            textView.text = if (message != null) parseAnchor(message, true) else null
            binding.callButton.setOnClickListener {
                onCallClicked(message, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.closeButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    /**
     * For Call <a href="tel:555">Us</a> now, phrase is tel:555">Us, the text between a href=" (8
     * characters, hence index + 8) and </a. Display mode removes phrase, swaps the leftover a
     * href="</a for Us and strips < and >, giving Call Us now; otherwise phrase itself is
     * returned. Without an anchor, phrase stays empty and only < and > are removed.
     */
    fun parseAnchor(source: String, showOnly: Boolean): String {
        val index = source.indexOf("a href=\"")
        var phrase = ""
        if (index != -1) {
            val substring = source.substring(index + 8)
            val index1 = substring.indexOf("</a")
            if (index1 != -1) {
                phrase = substring.substring(0, index1)
            }
        }

        return if (showOnly) {
            source.replace(phrase, "")
                .replace("a href=\"</a", extractText(phrase))
                .replace("<", "")
                .replace(">", "")
        } else {
            phrase
        }
    }

    private fun onCallClicked(message: String?, view: View) {
        val link = if (message != null) parseAnchor(message, false) else null
        val phone = link.let {
            if (it != null) {
                extractPhone(it)
            } else {
                null
            }
        }

        // phone is null when there was no message, and is then dialled as empty.
        CallLauncher.call(requireContext(), phone.orEmpty())
        dismiss()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.MyRoundedDialogTheme
    }

    companion object {
        fun setup(message: String, dominosDialog: MessageDialog) {
            val bundle = Bundle().apply {
                putString("message", message)
            }
            dominosDialog.arguments = bundle
        }
    }
}
