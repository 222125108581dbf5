package com.jallenia.walke.service

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Puts the step service in the foreground with the type Android 14 asks for. */
object ForegroundCompat {
    fun start(service: Service, notification: Notification) {
        service.startForeground(110, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    }
}
