/*
 * Message content: one Ext plus a list of Bodies entries.
 */
package com.quatenex.doctor.bean;

import java.util.List;

public class Payload {
    public Ext ext;
    public List<Bodies> bodies;
}
