/** Stand-in for Wasp's response record: the HTTP status code and body of a failed request. */
package com.orhanobut.wasp;

public final class WaspResponse {
    public final int statusCode;
    public final String body;

    WaspResponse(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }
}
