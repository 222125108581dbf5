package com.ralterix.android.tools.common

import android.view.View
import app.dialog.setOnClickListenerWithDelay

/** A click listener that ignores repeated taps on this view within delay ms. */
fun View.clickDelay(delay: Long = 500, action: () -> Unit) = setOnClickListenerWithDelay(delay) { action() }
