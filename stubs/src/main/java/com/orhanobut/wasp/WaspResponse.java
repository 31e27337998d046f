/** Stand-in for Wasp's response record: the HTTP status code of a failed request. */
package com.orhanobut.wasp;

public final class WaspResponse {
    public final int statusCode;

    WaspResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
