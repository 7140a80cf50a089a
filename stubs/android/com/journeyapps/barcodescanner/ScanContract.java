package com.journeyapps.barcodescanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.google.zxing.client.android.Intents;

/**
 * Stand-in for the camera scanner behind zxing-android-embedded's ScanContract (the camera is a
 * device): when a code is given, in {@link #code} or the system property "scan.code", the scan
 * hands it back at once as if the camera had read it; without one it starts the library's scanner
 * screen as the real contract does.
 */
public class ScanContract extends ActivityResultContract<ScanOptions, ScanIntentResult> {
    public static String code = System.getProperty("scan.code");

    @Override
    public Intent createIntent(Context context, ScanOptions input) {
        return input.createScanIntent(context);
    }

    @Override
    public ScanIntentResult parseResult(int resultCode, Intent intent) {
        return ScanIntentResult.parseActivityResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<ScanIntentResult> getSynchronousResult(Context context, ScanOptions input) {
        // The real ScanContract does not override this; here a non-null code answers every scan,
        // not just the next, until it is set back to null.
        if (code == null) return null;
        return new SynchronousResult<>(parseResult(Activity.RESULT_OK, new Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, code)));
    }
}
