/** Stand-in for the Easemob 2.x chat SDK's body of an image, voice or video message: the file's remote url. */
package com.easemob.chat;

public class FileMessageBody extends MessageBody {
    private final String remoteUrl;

    public FileMessageBody(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
