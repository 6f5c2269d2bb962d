// Stand-in for Braintree's PayPal client: the PayPal page answers unpaid (a cancel) unless paid is set.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class PayPalClient {
    /** Set by tests only: the PayPal page approves the payment. */
    public static boolean paid;
    private final BraintreeClient braintreeClient;

    public PayPalClient(BraintreeClient braintreeClient) {
        this.braintreeClient = braintreeClient;
    }

    /** Opens the PayPal page; its answer comes back through deliverBrowserSwitchResult. */
    public void tokenizePayPalAccount(FragmentActivity activity, PayPalCheckoutRequest request, PayPalFlowStartedCallback callback) {
        braintreeClient.pendingSwitch = new BrowserSwitchResult(13591);
        callback.onResult(null);
    }

    public void onBrowserSwitchResult(BrowserSwitchResult result, PayPalBrowserSwitchResultCallback callback) {
        if (paid) callback.onResult(new PayPalAccountNonce("paypal-nonce:" + braintreeClient.authorization), null);
        else callback.onResult(null, new Exception("User canceled PayPal."));
    }
}
