package com.cylarix.frameworks.volley;

public class BaseRequest {
    /**
     * Told when a request is handed to the queue.
     */
    public interface StartListener {
        void onStart();
    }
}
