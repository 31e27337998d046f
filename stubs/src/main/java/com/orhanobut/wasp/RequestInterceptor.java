/** Stand-in for Wasp's request interceptor: adds headers to every request of one Wasp. */
package com.orhanobut.wasp;

import java.util.Map;

public interface RequestInterceptor {
    /** Called on Volley's network thread before each request is sent; may block. */
    void onHeadersAdded(Map<String, String> headers);
}
