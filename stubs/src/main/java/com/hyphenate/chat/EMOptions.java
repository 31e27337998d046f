/** Stand-in for the Hyphenate chat SDK: client options (the in-process client needs none). */
package com.hyphenate.chat;

public class EMOptions {
}
