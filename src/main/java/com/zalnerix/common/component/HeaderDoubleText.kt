/*
 * Inflates its binding into itself and exposes it publicly, so callers set the title and image
 * through the binding directly. Only the subtitle has its own setter.
 */
package com.zalnerix.common.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.HeaderDoubleTextBinding

/** Screen header of two lines: a title and a subtitle, with an image. */
class HeaderDoubleText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val headerDoubleTextBinding: HeaderDoubleTextBinding =
        HeaderDoubleTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A null text clears the subtitle.
     */
    fun setSubtitle(text: String?) {
        headerDoubleTextBinding.subtitleText.text = text
    }
}
