/*
 * Keeps this application object reachable statically, hands chat start-up to the subclass's
 * helper, and caches the chat contacts in memory, backed by a private file of serialized users.
 * getContactList loads that file the first time it is asked and keys each user by username.
 * saveContactList writes a list to the file without touching the cache, so a caller that wants
 * both changed must also call setContactList. logout replaces the cache and removes the file
 * before the chat sign-out request.
 */
package com.easemob.chatuidemo;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.domain.User;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the chat service through the app's HXSDKHelper and keeps the chat contacts, saved in
 * the file "contacts.dat".
 */
public abstract class HXApplication extends com.quatenex.doctor.app.Application {
    private static final String CONTACTS_FILE = "contacts.dat";
    /**
     * Set in onCreate, so getInstance() returns null until the platform has created the
     * application.
     */
    private static HXApplication instance;
    private Map<String, User> contactList;

    public static HXApplication getInstance() {
        return instance;
    }

    public abstract HXSDKHelper getHxsdkHelper();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs after instance is set, so anything it triggers that calls getInstance() already
        // sees this object.
        getHxsdkHelper().onInit(this);
    }

    /**
     * The signed-in chat user, or null.
     */
    public String getUserName() {
        return EMChatManager.getInstance().getCurrentUser();
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, User> getContactList() {
        if (contactList == null) {
            contactList = new HashMap<>();
            // A missing file leaves the map empty. An I/O or class-lookup failure is printed and
            // keeps whatever users were added before it. In both cases the map is no longer null,
            // so later calls do not read the file again.
            try (ObjectInputStream in = new ObjectInputStream(openFileInput(CONTACTS_FILE))) {
                for (User user : (List<User>) in.readObject()) {
                    // When two users share a username, the later one in the list replaces the
                    // earlier one.
                    contactList.put(user.getUsername(), user);
                }
            } catch (FileNotFoundException e) {
                // No contacts saved yet.
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return contactList;
    }

    public synchronized void setContactList(Map<String, User> contactList) {
        this.contactList = contactList;
    }

    public void saveContactList(List<User> users) {
        try (ObjectOutputStream out = new ObjectOutputStream(openFileOutput(CONTACTS_FILE, MODE_PRIVATE))) {
            // Copied into an ArrayList, which is Serializable, so getContactList can read it back
            // as a List.
            out.writeObject(new ArrayList<>(users));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Signs out of the chat service and forgets the contacts.
     */
    public void logout(EMCallBack callback) {
        // An empty map rather than null, so getContactList will not reload the file that is
        // deleted next.
        setContactList(new HashMap<String, User>());
        deleteFile(CONTACTS_FILE);
        EMChatManager.getInstance().logout(callback);
    }
}
