/*
 * Combines start, success and error callbacks into one listener type for requests.
 */
package com.cylarix.frameworks.volley;

import com.android.volley.Response;

public interface VolleyListener<T> extends BaseRequest.StartListener, Response.Listener<T>, Response.ErrorListener {
}
