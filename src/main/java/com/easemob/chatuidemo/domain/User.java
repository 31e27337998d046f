/*
 * Plain serializable bean with one getter and setter per field. HXApplication keys its contact map
 * by username, and ChatActivity shows nick whenever it is not null.
 */
package com.easemob.chatuidemo.domain;

import java.io.Serializable;

/**
 * A chat contact: chat user name, display nick and avatar url.
 */
public class User implements Serializable {
    private String username;
    private String nick;
    private String avatar;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
