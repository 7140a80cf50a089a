/*
 * Passes the template screens' arguments through a navigation Bundle. toBundle writes each value
 * under a fixed key, and fromBundle reads it back under the same key.
 */
package com.zalnerix.training.obsalin.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.obsalin.Template

/** The template whose sessions show. */
data class ObsaLinSessionListFragmentArgs(@JvmField val item: Template) : NavArgs {
    fun toBundle() = Bundle().apply { putParcelable("item", item) }

    companion object {
        /**
         * fromBundle sets the bundle's class loader first so the Template parcelable can be
         * rebuilt. A missing "item" makes requireNotNull throw an IllegalArgumentException.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = ObsaLinSessionListFragmentArgs(requireNotNull(bundle.apply { classLoader = Template::class.java.classLoader }.getParcelable("item")))
    }
}

/** The template and the number of its session whose exercises show. */
data class ObsaLinExerciseListFragmentArgs(@JvmField val item: Template, val numberSession: Int) : NavArgs {
    fun toBundle() = Bundle().apply {
        putParcelable("item", item)
        putInt("numberSession", numberSession)
    }

    companion object {
        /**
         * A missing "numberSession" reads as 0, because getInt falls back to that default.
         */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = ObsaLinExerciseListFragmentArgs(
            requireNotNull(bundle.apply { classLoader = Template::class.java.classLoader }.getParcelable("item")),
            bundle.getInt("numberSession")
        )
    }
}
