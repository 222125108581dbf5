package com.jallenia.walke.receiver

import android.app.Activity
import android.os.Bundle

/** Opened from the step notification: brings the user into the app through its launch screen. */
class ThirdActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it) }
        finish()
    }
}
