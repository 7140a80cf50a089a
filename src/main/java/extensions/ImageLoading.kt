/*
 * Leaves fetching, caching and lifecycle handling to Glide, which shows the placeholder while
 * loading.
 */
package extensions

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.proyecto.sportcentinela.R

/** Loads the image at [url] into this view; no url shows the placeholder. */
fun ImageView.loadUrl(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.placeholder_image).into(this)
}
