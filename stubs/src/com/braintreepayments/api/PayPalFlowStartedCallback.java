// Stand-in for the Braintree callback of that name.
package com.braintreepayments.api;

public interface PayPalFlowStartedCallback {
    void onResult(Exception error);
}
