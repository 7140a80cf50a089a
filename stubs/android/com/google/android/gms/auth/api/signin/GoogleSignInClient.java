/*
 * Tasks finish at once here, and revokeAccess just signs out.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Stand-in for Google's sign-in (play-services-auth, see GoogleSignIn): signing out drops the granted scopes. */
public final class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().remove("scopes").apply();
        return Tasks.forResult(null);
    }

    public Task<Void> revokeAccess() {
        return signOut();
    }
}
