/*
 * Packs the video into a Bundle under the key "video" and reads it back, so toBundle and
 * fromBundle must use the same key.
 */
package com.zalnerix.dalvotix.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.Video

data class DalvoTixDetailsFragmentArgs(val video: Video) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("video", video) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DalvoTixDetailsFragmentArgs {
            // The class loader is set so that the Parcelable video can be read back. If the video
            // is missing, requireNotNull throws.
            bundle.classLoader = DalvoTixDetailsFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return DalvoTixDetailsFragmentArgs(requireNotNull(bundle.getParcelable<Video>("video")))
        }
    }
}
