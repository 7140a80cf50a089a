package com.parse.fcm;

import com.parse.ParseInstallation;

/**
 * Stand-in for Parse's ParseFCM (the Parse push service is not served): registering a Firebase
 * token stores it on the installation, where Parse would send it to its push server.
 */
public final class ParseFCM {
    private ParseFCM() {
    }

    public static void register(String token) {
        ParseInstallation.getCurrentInstallation().put("deviceToken", token);
    }
}
