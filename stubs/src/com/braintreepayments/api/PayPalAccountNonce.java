// Stand-in for Braintree's PayPalAccountNonce: the nonce of an approved PayPal payment.
package com.braintreepayments.api;

import android.os.Parcel;
import android.os.Parcelable;

public class PayPalAccountNonce implements Parcelable {
    private final String nonce;

    PayPalAccountNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the nonce string is parceled here, whereas Braintree's class also parcels payer
        // details such as the e-mail.
        dest.writeString(nonce);
    }

    public static final Creator<PayPalAccountNonce> CREATOR = new Creator<PayPalAccountNonce>() {
        @Override
        public PayPalAccountNonce createFromParcel(Parcel in) {
            return new PayPalAccountNonce(in.readString());
        }

        @Override
        public PayPalAccountNonce[] newArray(int size) {
            return new PayPalAccountNonce[size];
        }
    };
}
