package com.twilio.conversations;

import handles.ConversationHandle;

/**
 * Stand-in for Twilio Conversations' message (com.twilio:conversations-android is not served),
 * with only the member the app's merged callbacks call.
 */
public final class MessageImpl {
    private MessageImpl() {
    }

    /** Cancelling a message's request stops it through the conversation's handle. */
    public static void a(ConversationHandle handle) {
        handle.cancel();
    }
}
