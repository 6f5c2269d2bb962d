/*
 * Offers a non-cancelable choice between delivery and carry-out and reports it through three
 * RxJava subjects instead of a listener. Each button dismisses the dialog first and then emits
 * true on its own subject. A caller must subscribe before the user taps, since a PublishSubject
 * does not replay earlier values.
 */
package com.quavebex.dominos.ui.main.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavebex.dominos.R
import app.databinding.DeliveryMethodDialogBinding
import io.reactivex.subjects.PublishSubject
import utils.setDebouncedOnClickListener

class DeliveryMethodDialog : DialogFragment() {

    private lateinit var binding: DeliveryMethodDialogBinding
    /**
     * A new dialog instance gets new subjects, so subscriptions made on an earlier instance
     * receive nothing from it.
     */
    val deliverySubject: PublishSubject<Boolean> = PublishSubject.create()
    val carryOutSubject: PublishSubject<Boolean> = PublishSubject.create()
    val cancelSubject: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Emits on the same subject as the header cancel button, so subscribers see one cancel signal
     * whichever way the dialog is cancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelSubject.onNext(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        isCancelable = false //Making dialog can't be dismissed by touching outside of it.
        binding = DeliveryMethodDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.delivery.setDebouncedOnClickListener {
            dismiss()
            deliverySubject.onNext(true)
        }

        binding.carryOut.setDebouncedOnClickListener {
            dismiss()
            carryOutSubject.onNext(true)
        }

        binding.headerCancelButton.setDebouncedOnClickListener {
            dismiss()
            cancelSubject.onNext(true)
        }
    }

    override fun getTheme(): Int {
        return R.style.MyRoundedDialogTheme
    }

    companion object {
        var TAG = "DeliveryMethodDialog"

        fun getTag() = TAG
    }
}
