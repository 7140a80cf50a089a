/*
 * Keeps the member's profile in a private preferences file as one Gson JSON string. Readers
 * deserialise that string on each call. refreshUser and uploadPhoto fetch a profile from the
 * members API and pass it to save, which also copies the photo url to SettingsPreferences. Every
 * network call returns a Result, and any exception becomes a Failure.
 */
package user

import android.content.Context
import android.util.Base64
import api.PhotoUpload
import api.ProfileApi
import app.core.result.Result
import com.google.gson.Gson
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.profile.MemberProfile
import com.zalnerix.common.entities.uimodel.profile.ProgressProfileData
import java.io.File
import preferences.SettingsPreferences

/**
 * The signed-in member's profile, kept on the device: name and photo, health data, units and the
 * center's time zone. refreshUser and uploadPhoto update it from the server.
 */
class ProfileRepository(private val context: Context, private val profileApi: ProfileApi) {
    /**
     * One private file; the whole profile is stored as JSON under the key "member".
     */
    private val prefs = context.getSharedPreferences("PreferenciaPerfil", Context.MODE_PRIVATE)

    /**
     * Deserialised on every call. When nothing has been saved yet, it returns an empty
     * MemberProfile() and never null.
     */
    fun getUser(): MemberProfile =
        prefs.getString("member", null)?.let { Gson().fromJson(it, MemberProfile::class.java) } ?: MemberProfile()

    /**
     * Falls back to METRIC when the saved profile has no regional configuration, which is also the
     * case before the first refresh.
     */
    fun getUnitsFormat(): RegionalConfigurationDataSettings = getUser().regionalConfiguration ?: METRIC

    /**
     * Returns the same value as getUnitsFormat.
     */
    fun regionalSettings(): RegionalConfigurationDataSettings = getUnitsFormat()

    /**
     * getCenterData and getHealthData both return the whole saved profile, and callers read the
     * fields they need.
     */
    fun getCenterData(): MemberProfile = getUser()

    fun getHealthData(): MemberProfile = getUser()

    /**
     * The new JSON replaces any profile saved before. The avatar url is set to an empty string
     * when the profile has no photo.
     */
    private fun save(member: MemberProfile) {
        // apply writes to disk in the background, but a getUser call right after already sees the
        // new value.
        prefs.edit().putString("member", Gson().toJson(member)).apply()
        SettingsPreferences(context).setAvatarUrl(member.photo.orEmpty())
    }

    /**
     * The saved profile changes only after the call succeeds. On any exception the old profile
     * stays, and the result is Failure with a null second argument.
     */
    suspend fun refreshUser(): Result<MemberProfile> = try {
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_member_profile)
        val member = profileApi.getProfile(url).await()
        save(member)
        Result.Success(member)
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    /** Sends the photo and keeps the profile the server returns; the result is the photo's url. */
    suspend fun uploadPhoto(file: File): Result<String> = try {
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_upload_profile_photo)
        // The whole file is read into memory. NO_WRAP sends it as one Base64 line, without the
        // line breaks the default flags add.
        val image = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        val member = profileApi.uploadPhoto(url, PhotoUpload(file.name, image)).await()
        save(member)
        // The result is an empty string when the returned profile has no photo.
        Result.Success(member.photo.orEmpty())
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    /** The progress tab's option rows the center enables. */
    suspend fun getProgressOptions(): Result<ProgressProfileData> = try {
        val url = context.getString(R.string.url_base_members) + context.getString(R.string.endpoint_progress_options)
        // The options are returned as they arrive and are not saved.
        Result.Success(profileApi.getProgressOptions(url).await())
    } catch (e: Exception) {
        Result.Failure(e, null)
    }

    companion object {
        /** Units used until the profile gives the center's own. */
        val METRIC = RegionalConfigurationDataSettings(
            0, "metric", 1.0, "cm", "centimeters", 1.0, "m", "meters", 1.0, "m", "meters",
            1.0, "km", "kilometers", 1.0, "g", 1.0, "kg", "kilograms", "dd/MM/yyyy", 0, "en", 1, "GB",
            1.0, "m2", "square meters", "dd/MM", false
        )
    }
}
