package app.task

/** A step of the home start-up chain, told to hand over to the next step when it is done. */
interface SignStepCallback {
    fun next()
}
