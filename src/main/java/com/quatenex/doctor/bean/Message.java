/*
 * Describes one chat message: routing fields, long timestamps, and its Payload of ext and bodies.
 */
package com.quatenex.doctor.bean;

public class Message {
    public Payload payload;
    public long timestamp;
    public String type;
    public String from;
    public String to;
    public String uuid;
    public String msg_id;
    public String chat_type;
    public long created;
    public long modified;
}
