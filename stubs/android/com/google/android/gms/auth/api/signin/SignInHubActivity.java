/*
 * Shows no screen: it grants the scopes and returns RESULT_OK at once, never a cancel.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Google's consent screen (play-services-auth, see GoogleSignIn): the user agrees, so
 * the asked scopes are granted to the device's account and the app gets RESULT_OK.
 */
public final class SignInHubActivity extends ComponentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Set<String> scopes = new HashSet<>(GoogleSignIn.store(this).getStringSet("scopes", new HashSet<>()));
        scopes.addAll(getIntent().getStringArrayListExtra("scopes"));
        GoogleSignIn.store(this).edit().putStringSet("scopes", scopes).apply();
        setResult(RESULT_OK);
        finish();
    }
}
