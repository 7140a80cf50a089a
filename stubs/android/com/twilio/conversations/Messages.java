package com.twilio.conversations;

import jobs.CancellableTask;

/**
 * Stand-in for Twilio Conversations' messages of a conversation (com.twilio:conversations-android
 * is not served), with only the member the app's merged callbacks call.
 */
public final class Messages {
    private Messages() {
    }

    /** A message being sent. */
    public static final class UnsentMessageImpl {
        private UnsentMessageImpl() {
        }

        /** Cancelling the send stops its task. */
        public static void a(CancellableTask task) {
            task.cancel();
        }
    }
}
