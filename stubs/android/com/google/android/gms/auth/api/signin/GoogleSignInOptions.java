/*
 * Carries no settings, unlike the library's options.
 */
package com.google.android.gms.auth.api.signin;

/** Stand-in for Google's sign-in (play-services-auth, see GoogleSignIn): the default sign-in. */
public final class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }
}
