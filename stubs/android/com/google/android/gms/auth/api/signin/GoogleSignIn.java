/*
 * Unlike the library, getClient ignores its options and requestPermissions ignores the account
 * passed; granted scopes live only in this app's preferences.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Stand-in for Google's sign-in (play-services-auth; a sign-in service, not had here): the device's
 * Google account is one set of granted scopes, kept in the app's preferences. Asking for scopes
 * opens the consent screen ({@link SignInHubActivity}) for the asking fragment's result.
 */
public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getAccountForExtension(Context context, GoogleSignInOptionsExtension extension) {
        return new GoogleSignInAccount(store(context).getStringSet("scopes", new HashSet<>()));
    }

    public static boolean hasPermissions(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        for (Scope scope : extension.getImpliedScopes()) {
            if (account == null || !account.grantedScopes.contains(scope.getScopeUri())) return false;
        }
        return true;
    }

    public static void requestPermissions(Fragment fragment, int requestCode, GoogleSignInAccount account,
            GoogleSignInOptionsExtension extension) {
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : extension.getImpliedScopes()) scopes.add(scope.getScopeUri());
        fragment.startActivityForResult(new Intent(fragment.requireContext(), SignInHubActivity.class)
                .putStringArrayListExtra("scopes", scopes), requestCode);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }
}
