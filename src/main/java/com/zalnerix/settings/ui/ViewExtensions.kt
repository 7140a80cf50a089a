package com.zalnerix.settings.ui

import android.view.View
import utils.ColorParser

/** Closes the soft keyboard this view may hold. */
fun View.hideKeyboard() = ColorParser.hideKeyboard(context, this)
