// Stand-in for Braintree's BrowserSwitchResult: the answer of a page opened in the browser.
package com.braintreepayments.api;

public class BrowserSwitchResult {
    private final int requestCode;

    BrowserSwitchResult(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
