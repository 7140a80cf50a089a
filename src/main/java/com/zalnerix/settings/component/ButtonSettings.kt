package com.zalnerix.settings.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** One row of the settings list: its label, tappable across the screen's width. */
class ButtonSettings @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
