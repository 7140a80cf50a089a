/*
 * ImageView extensions built on Glide. Both tie the request to the view's lifecycle and cache on
 * disk with DiskCacheStrategy.ALL; they differ only in centerCrop.
 */
package app.training.selector

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Loads the picture at url into this view, cached. */
fun ImageView.loadUrl(url: String?) {
    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(this)
}

/** Loads the picture at url into this view, cropped to fill it. */
fun ImageView.loadTransformedUrl(url: String?) {
    Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(this)
}
