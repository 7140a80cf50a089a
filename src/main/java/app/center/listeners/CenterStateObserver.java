/*
 * Observes two kinds of state for the center screen, chosen by the kind passed at construction.
 * Kind 0 takes an external app value: it tries to launch the installed app with a URI carrying the
 * app's token and API key. If that fails, it opens the app's store page through a market URI, or
 * through a web store URL if no app handles market URIs. A null app shows a generic error toast.
 * Any other kind takes a loaded flag: true hides the loading frame, fades in the content, calls
 * scrollToContact, and calls restartAfterDelay when a stored preference is set.
 */
package app.center.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import centerbinding.FragmentMainCenterBinding;

import com.proyecto.sportcentinela.R;
import com.zalnerix.center.ui.MainCenterFragment;
import com.zalnerix.common.entities.api.ExternalApp;

import kotlin.jvm.internal.Intrinsics;

import prefs.BooleanPreference;

import kotlin.Unit;

public final class CenterStateObserver implements Observer {
    public final MainCenterFragment fragment;
    /**
     * Selects the branch in onChanged: 0 expects an ExternalApp value, and any other value expects
     * a Boolean. A mismatched value fails the cast.
     */
    public final int kind;

    public CenterStateObserver(MainCenterFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // result stays null until a launch succeeds. It is both the signal for the store fallback
        // and the condition for the error toast.
        Unit result = null;
        switch (kind) {
            case 0: {
                Fragment this$0 = this.fragment;
                ExternalApp app = (ExternalApp) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                if (app != null) {
                    try {
                        String paramsExternalApp = "exampleapp://parameters?authentication_token=" + app.getToken() + "&api_key=" + app.getApiKey();
                        // getActivity is null when the fragment is detached. That case, like a
                        // missing package manager or launch intent, leaves result null.
                        Context context = this$0.getActivity();
                        if (context != null) {
                            PackageManager packageManager = context.getPackageManager();
                            if (packageManager != null) {
                                // getLaunchIntentForPackage returns null when the package is not
                                // installed or has no launcher activity, which leads to the store
                                // fallback.
                                Intent launchIntent = packageManager.getLaunchIntentForPackage(app.getPackageAndroid());
                                if (launchIntent != null) {
                                    Intent externalAppIntent = launchIntent.addCategory("android.intent.category.LAUNCHER").setData(Uri.parse(paramsExternalApp)).addFlags(32768).addFlags(268435456);
                                    this$0.startActivity(externalAppIntent);
                                    result = Unit.INSTANCE;
                                }
                            }
                        }
                        // Throwing here sends every unsuccessful launch path into the same catch
                        // as an exception raised by startActivity.
                        if (result == null) {
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        // App not installed or not launchable: open its store page
                        Intent intentInstallationApp;
                        try {
                            intentInstallationApp = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + app.getPackageAndroid()));
                            this$0.startActivity(intentInstallationApp);
                        } catch (ActivityNotFoundException notFound) {
                            // When no app handles market: URIs, the same package id is opened
                            // through the web store address instead.
                            intentInstallationApp = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageAndroid()));
                            this$0.startActivity(intentInstallationApp);
                        }
                    }
                    // Set after the try, so a non-null app never triggers the toast, whether it
                    // was launched or sent to the store.
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    // Reached only when the observed app is null.
                    Toast.makeText(this$0.requireContext(), R.string.txt_generic_error_message, 0).show();
                }
                return;
            }
            default: {
                MainCenterFragment this$0 = this.fragment;
                Boolean it = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A null flag fails this check, so the observed Boolean must always be non-null.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // false leaves every view unchanged.
                if (it) {
                    FragmentMainCenterBinding bindings = this$0.binding;
                    if(bindings != null){
                        bindings.frameLoading.setVisibility(View.GONE);
                        bindings = this$0.binding;
                        if(bindings != null){
                            RelativeLayout layoutContent = (RelativeLayout) bindings.layoutContent;
                            Intrinsics.checkNotNullExpressionValue(layoutContent, "binding.layoutContent");
                            layoutContent.startAnimation(AnimationUtils.loadAnimation(layoutContent.getContext(), R.anim.anim_fade_in));
                            layoutContent.setVisibility(View.VISIBLE);
                            this$0.scrollToContact();
                            BooleanPreference restartOnLoad = this$0.getMainCenterViewModel().preferences.restartOnLoad;
                            // Reads the value stored under the preference's key. It defaults to
                            // false when absent, so no restart happens unless true was saved.
                            boolean isShow = restartOnLoad.sharedPreferences.getBoolean(restartOnLoad.key, false);
                            if (isShow) {
                                this$0.restartAfterDelay();
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }else{
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }
}
