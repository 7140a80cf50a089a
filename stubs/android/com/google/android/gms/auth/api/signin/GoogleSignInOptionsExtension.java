/*
 * Declares only getImpliedScopes, fewer members than the library's interface.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/** Stand-in for Google's sign-in (play-services-auth, see GoogleSignIn): the scopes an extension asks for. */
public interface GoogleSignInOptionsExtension {
    List<Scope> getImpliedScopes();
}
