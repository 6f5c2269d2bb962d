/*
 * Runs a PayPal checkout through Braintree and returns the resulting account nonce to the calling
 * screen. onCreate reads the token and price extras, builds both clients and, once the
 * configuration fetch calls back, starts tokenization with an authorize-intent checkout request.
 * Each onResume asks Braintree for a pending browser-switch result. A pending result is published
 * to a live data by its request code and handed to the PayPal client, whose callback finishes the
 * activity.
 */
package com.quavebex.dominos.controllers.payment.payPal

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.braintreepayments.api.BraintreeClient
import com.braintreepayments.api.BrowserSwitchResult
import com.braintreepayments.api.PayPalAccountNonce
import com.braintreepayments.api.PayPalCheckoutRequest
import com.braintreepayments.api.PayPalClient
import com.quavebex.dominos.R
import com.quavebex.dominos.ui.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import session.DefaultSession
import session.SessionView

class PayPalActivity : BaseActivity(), SessionView {
    private var braintreeClient: BraintreeClient? = null
    private var payPalClient: PayPalClient? = null
    /**
     * Last browser-switch result read in loadNonce; null while none is pending.
     */
    private var paymentNonce: BrowserSwitchResult? = null
    private val viewModel: DefaultSession by viewModel()

    /**
     * Each of these receives only the results whose request code maps to it in dispatchNonce.
     */
    private val primaryNonceData = MutableLiveData<BrowserSwitchResult>()
    private val secondaryNonceData = MutableLiveData<BrowserSwitchResult>()
    private val tertiaryNonceData = MutableLiveData<BrowserSwitchResult>()

    private var price = ""
    private var token = ""

    override val layoutResId: Int
        get() = R.layout.activity_paypal

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras become empty strings, so the client and request are always built from
        // non-null values.
        token = intent.getStringExtra("token") ?: ""
        price = intent.getStringExtra("price") ?: ""

        BraintreeClient(this, token).let {
            braintreeClient = it
            payPalClient = PayPalClient(it)

            PayPalCheckoutRequest(price).apply {
                setCurrencyCode(null)
                setUserAction("")
                setMerchantAccountId(null)
                setIntent("authorize")
                setShouldRequestBillingAgreement(false)
                setShouldOfferPayLater(false)

                // Tokenization starts inside the configuration callback, so it runs only after the
                // configuration fetch has returned.
                it.getConfiguration { configuration, error ->
                    payPalClient?.tokenizePayPalAccount(this@PayPalActivity, this) { error ->
                        if (!error?.message.isNullOrEmpty()) {
                            // The dialog appears only for an error with a non-empty message; its
                            // positive action finishes the activity.
                            showErrorDialog(error)
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that later reads of the activity's intent see the newest
        // one.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        loadNonce()
    }

    private fun loadNonce() {
        // Returns null when Braintree holds no pending result, and then nothing further happens.
        paymentNonce = braintreeClient?.deliverBrowserSwitchResult(this)

        paymentNonce?.let {
            dispatchNonce(it)
            tokenizeNonce(it)
        }
    }

    private fun tokenizeNonce(paymentNonce: BrowserSwitchResult?) {
        paymentNonce?.let {
            payPalClient?.onBrowserSwitchResult(it) { tokenizePayPalAccount, error ->
                finishWithNonce(tokenizePayPalAccount, error)
            }
        }
    }

    // Publishes the result to the matching live data according to its request code
    private fun dispatchNonce(toke: BrowserSwitchResult?) {
        // Codes map as 13487 to primary, 13591 to tertiary and 13596 to secondary; any other code,
        // or a null result, publishes nothing.
        when (toke?.requestCode) {
            13487 -> {
                primaryNonceData.value = toke

            }

            13591 -> {
                tertiaryNonceData.value = toke
            }

            13596 -> {
                secondaryNonceData.value = toke
            }
        }
    }

    /**
     * A non-null nonce goes back as the "paypal_nonce" extra with RESULT_OK. An error with a
     * message finishes without setting a result, while an error with an empty message leaves the
     * activity open.
     */
    private fun finishWithNonce(result: PayPalAccountNonce?, error: Exception?) {
        result?.let {
            val resultIntent = Intent()
            resultIntent.putExtra("paypal_nonce", it)
            setResult(RESULT_OK, resultIntent)
            finish()
        }

        if (!error?.message.isNullOrEmpty()) finish()
    }

    private fun showErrorDialog(error: Exception?) {
        // A null error or null message shows nothing.
        error?.message?.let {
            dialogManager.showAlertDialog(
                it,
                R.string.dialog_title,
                { dialog, which ->
                    dialog.dismiss()
                    finish()
                },
                null
            ) { _, _ -> }
        }
    }

    override fun createPresenter(): DefaultSession {
        return viewModel
    }
}
