/** Stand-in for the Easemob 2.x chat SDK's message body. */
package com.easemob.chat;

public abstract class MessageBody {
}
