package com.parse;

/** Stand-in for Parse's SaveCallback (the Parse push service is not served). */
public interface SaveCallback {
    void done(ParseException e);
}
