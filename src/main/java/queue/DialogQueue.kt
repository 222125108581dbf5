package queue

/**
 * The home start-up dialogs in order. next() shows the next task after the current one that wants
 * to be shown; when none is left, onFinish runs.
 */
class DialogQueue(private val tasks: List<DialogTask>, private val onFinish: () -> Unit) {
    var current: DialogTask? = null

    fun next() {
        val start = current?.let { tasks.indexOf(it) + 1 } ?: tasks.size
        current = tasks.drop(start).firstOrNull { it.shouldShow() }
        current?.show(this) ?: onFinish()
    }
}
