package com.jallenia.walke.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dialog.AppContextHolder
import app.step.StepDataManager

/** The step service's Messenger: a message 0 is answered with message 1 holding today's "steps". */
class IpcHandler : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 0) return
        val reply = Message.obtain(null, 1)
        reply.data = Bundle().apply { putInt("steps", StepDataManager.getSteps(AppContextHolder.get())) }
        msg.replyTo?.send(reply)
    }
}
