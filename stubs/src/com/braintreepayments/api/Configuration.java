// Stand-in for Braintree's gateway Configuration.
package com.braintreepayments.api;

public class Configuration {
    Configuration() {
    }
}
