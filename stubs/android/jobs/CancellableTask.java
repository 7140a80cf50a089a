package jobs;

/**
 * Part of the Twilio Conversations stand-in (com.twilio:conversations-android is not served): a
 * running task of the conversations client, such as sending a message, that can be stopped.
 */
public interface CancellableTask {
    void cancel();
}
