/*
 * An ActivityResultContract that launches EditPhotoProfileActivity with the input Uri as the
 * intent's data and turns its reply into a Uri or null.
 */
package com.zalnerix.profile.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Opens the photo editor on a photo; the result is the uploaded photo's url, or null when the
 * editor was closed, cancelled or failed.
 */
class EditPhotoContract : ActivityResultContract<Uri, Uri?>() {
    override fun createIntent(context: Context, input: Uri): Intent =
        Intent(context, EditPhotoProfileActivity::class.java).setData(input)

    /**
     * Returns null unless the result is RESULT_OK and the data is not the literal CLOSE_VIEW. A
     * missing intent or missing data also gives null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        intent?.data?.takeIf { resultCode == Activity.RESULT_OK && it.toString() != "CLOSE_VIEW" }
}
