package com.jallenia.walke.config

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appinit.ProcessStateCallback

/** Observes the process lifecycle and hands foreground and background to its callback. */
class ProcessLifecycleObserver : DefaultLifecycleObserver {
    var callback: ProcessStateCallback? = null

    override fun onStart(owner: LifecycleOwner) {
        callback?.onForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        callback?.onBackground()
    }
}
