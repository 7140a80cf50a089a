package com.parse;

/**
 * Stand-in for Parse's ParseException (the Parse push service is not served): the error a save of
 * the installation ends with.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        // No error code is kept, unlike the real ParseException.
        super(message);
    }
}
