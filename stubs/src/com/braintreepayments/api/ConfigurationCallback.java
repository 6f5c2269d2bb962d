// Stand-in for the Braintree callback of that name.
package com.braintreepayments.api;

public interface ConfigurationCallback {
    void onResult(Configuration configuration, Exception error);
}
