// Stand-in for the Play services ResolvableApiException (a failure the user could resolve).
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }
}
