/*
 * Holds only the granted scopes, none of the library account's identity fields.
 */
package com.google.android.gms.auth.api.signin;

import java.util.Set;

/** Stand-in for Google's sign-in (play-services-auth, see GoogleSignIn): the account's granted scopes. */
public final class GoogleSignInAccount {
    final Set<String> grantedScopes;

    GoogleSignInAccount(Set<String> grantedScopes) {
        this.grantedScopes = grantedScopes;
    }
}
