// Stand-in for the Braintree client: no gateway here; it holds the PayPal browser switch that is under way.
package com.braintreepayments.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

public class BraintreeClient {
    final String authorization;
    BrowserSwitchResult pendingSwitch;

    public BraintreeClient(Context context, String authorization) {
        this.authorization = authorization;
    }

    public void getConfiguration(ConfigurationCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new Configuration(), null));
    }

    /** The result of the browser switch once the app is back in front, else null. */
    public BrowserSwitchResult deliverBrowserSwitchResult(FragmentActivity activity) {
        BrowserSwitchResult result = pendingSwitch;
        pendingSwitch = null;
        return result;
    }
}
