// Stand-in for Google sign-in: the sign-in screen's result is "google-token:<account>", or a cancel.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GoogleSignIn {
    /** E-mail of the account the sign-in screen picks. */
    public static String account = "social@example.com";
    /** When set, the sign-in screen reports a cancel. */
    public static boolean cancel;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    /** Reads the result of the sign-in screen that signInIntent started. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        TaskCompletionSource<GoogleSignInAccount> source = new TaskCompletionSource<>();
        if (cancel) source.setException(new ApiException(12501, "Sign in cancelled"));
        else source.setResult(new GoogleSignInAccount("google-token:" + account));
        return source.getTask();
    }
}
