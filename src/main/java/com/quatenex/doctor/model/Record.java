package com.quatenex.doctor.model;

import com.google.gson.annotations.Expose;

/**
 * One stored chat message of a consultation; content is the chat service's message as JSON.
 */
public class Record {
    @Expose
    String content;

    public String getContent() {
        return content;
    }
}
