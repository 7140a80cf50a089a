package com.twilio.conversations;

/**
 * Stand-in for Twilio Conversations' CancellationToken (com.twilio:conversations-android is not
 * served): what a started request of the conversations client returns, to stop it.
 */
public interface CancellationToken {
    void cancel();
}
