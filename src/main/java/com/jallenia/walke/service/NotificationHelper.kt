/*
 * Creates the low-importance "step" channel when constructed, then hands out builders for ongoing
 * notifications posted on that channel.
 */
package com.jallenia.walke.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.cscm.union.R

/** The step service's notification channel and the notifications posted on it. */
class NotificationHelper(private val context: Context) {
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Runs once per helper, so the channel exists before any builder below is posted; channels
     * exist only from Android O, hence the version check.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "计步", NotificationManager.IMPORTANCE_LOW))
        }
    }

    /**
     * Returned unbuilt so the caller can add to it and call build(); ongoing means the user cannot
     * swipe the notification away.
     */
    fun getAndroidChannelNotification(title: String, text: String, intent: PendingIntent): NotificationCompat.Builder =
        NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_dialog_gold)
            .setContentTitle(title)
            .setContentText(text)
            .setContentIntent(intent)
            .setOngoing(true)

    private companion object {
        const val CHANNEL_ID = "step"
    }
}
