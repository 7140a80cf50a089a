/*
 * Shared Glide options for round images that show the placeholder drawable while loading and on
 * failure.
 */
package imageoptions

import com.bumptech.glide.request.RequestOptions
import com.proyecto.sportcentinela.R

object ImageRequestOptions {
    /** A round image, with the placeholder while it loads or when it fails. */
    @JvmStatic
    fun defaultOptions(): RequestOptions =
        RequestOptions.circleCropTransform().placeholder(R.drawable.placeholder_image).error(R.drawable.placeholder_image)
}
