package util

import android.view.View
import app.dialog.setOnClickListenerWithDelay

/** A tap on this view runs [action] at most once per [delay] ms (the app's throttled click). */
fun View.clickWithTrigger(delay: Long, action: (View) -> Any?) = setOnClickListenerWithDelay(delay, action)
