package handles;

/**
 * Part of the Twilio Conversations stand-in (com.twilio:conversations-android is not served): a
 * conversation's running request, which can be stopped.
 */
public interface ConversationHandle {
    void cancel();
}
