// Stand-in for Braintree's PayPal checkout request (the page here reads none of it).
package com.braintreepayments.api;

public class PayPalCheckoutRequest {
    public PayPalCheckoutRequest(String amount) {
    }

    public void setCurrencyCode(String currencyCode) {
    }

    public void setUserAction(String userAction) {
    }

    public void setMerchantAccountId(String merchantAccountId) {
    }

    public void setIntent(String intent) {
    }

    public void setShouldRequestBillingAgreement(boolean shouldRequestBillingAgreement) {
    }

    public void setShouldOfferPayLater(boolean shouldOfferPayLater) {
    }
}
