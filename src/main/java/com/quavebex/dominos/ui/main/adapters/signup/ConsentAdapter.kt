/*
 * Shows sign-up consent rows, each with a description, an error line and a switch, and publishes
 * each toggled Consent on clicks. The click handler changes the Consent object itself (ticked and
 * showError), so the list data holds the switch state between binds. The error line is worked out
 * only when a row is bound, so a toggle does not change it until the row is bound again.
 */
package com.quavebex.dominos.ui.main.adapters.signup

import base.BaseComboAdapter
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.ListItemSignUpConsentBinding
import com.quavebex.dominos.io.models.auth.Consent
import utils.FeatureFlags
import utils.setDebouncedOnClickListener as viewClicks
import io.reactivex.subjects.PublishSubject

class ConsentAdapter : BaseComboAdapter() {
    val clicks: PublishSubject<Consent> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ListItemSignUpConsentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsentViewHolder(binding)
    }

    inner class ConsentViewHolder(itemView: ListItemSignUpConsentBinding) : BaseViewHolder(itemView) {
        override fun bindItem(item: Any?, position: Int) {
            bindConsent(item as Consent?, position)
        }

        fun bindConsent(consent: Consent?, position: Int) {
            consent?.let {
                (binding as ListItemSignUpConsentBinding).let { mBinding ->
                    mBinding.consentDescription.text = consent.description

                    // The error shows only when all three flags agree: required true, ticked false
                    // and showError true shows it, and any other mix hides it.
                    mBinding.consentErrorTitle.visibility = if (consent.required && !consent.ticked && consent.showError) View.VISIBLE else View.GONE
                    mBinding.consentErrorTitle.text = consent.error

                    // The comparison with true is false for a null description as well as an empty
                    // one, so the switch is hidden in both cases.
                    mBinding.consentSwitch.visibility = if (consent.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    mBinding.consentSwitch.viewClicks {
                        // Unticking a required consent clears showError first, so its error stays
                        // hidden until something sets showError again.
                        if (consent.required && consent.ticked) {
                            consent.showError = false
                        }
                        consent.ticked = !consent.ticked

                        // The emitted object is the same instance the row holds, already toggled.
                        clicks.onNext(consent)
                    }
                    // This is set after the click listener is attached; assigning isChecked in
                    // code does not fire an OnClickListener, so binding emits nothing.
                    mBinding.consentSwitch.isChecked = consent.ticked

                    // Descriptions that start with a link are shown as clickable HTML
                    if (FeatureFlags.isHtmlLinksEnabled()) {
                        // The HTML text replaces the plain text set above. LinkMovementMethod is
                        // what makes the links in it respond to taps.
                        if (consent.description?.startsWith("https://") == true || consent.description?.startsWith("http://") == true) {
                            mBinding.consentDescription.text = Html.fromHtml(consent.description, Html.FROM_HTML_MODE_COMPACT)
                            mBinding.consentDescription.movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
            }
        }
    }
}
