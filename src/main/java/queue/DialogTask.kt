package queue

/** One dialog of the home start-up queue: shown only when shouldShow() says so. */
abstract class DialogTask {
    open fun shouldShow(): Boolean = true

    abstract fun show(queue: DialogQueue)
}
