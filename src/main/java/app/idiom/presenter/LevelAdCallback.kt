package app.idiom.presenter

import event.StartDoubleEvent
import org.greenrobot.eventbus.EventBus

/** What runs after the video of a seven-stage reward: the home page claims the stage. */
object LevelAdCallback {
    val LEVEL_TYPE: () -> Unit = { EventBus.getDefault().post(StartDoubleEvent()) }
}
