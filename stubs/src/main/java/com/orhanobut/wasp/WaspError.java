/** Stand-in for Wasp's error: the failed response (null when none arrived) and a message. */
package com.orhanobut.wasp;

public class WaspError {
    private final WaspResponse response;
    private final String errorMessage;

    public WaspError(WaspResponse response, String errorMessage) {
        this.response = response;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return response == null ? errorMessage : "HTTP " + response.statusCode + " " + errorMessage;
    }
}
