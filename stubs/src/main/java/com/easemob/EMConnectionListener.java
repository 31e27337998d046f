/** Stand-in for the Easemob 2.x chat SDK's connection listener; error is an EMError code. */
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
