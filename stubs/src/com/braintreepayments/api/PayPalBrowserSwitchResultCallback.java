// Stand-in for the Braintree callback of that name.
package com.braintreepayments.api;

public interface PayPalBrowserSwitchResultCallback {
    void onResult(PayPalAccountNonce payPalAccountNonce, Exception error);
}
