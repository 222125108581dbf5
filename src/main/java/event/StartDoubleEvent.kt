package event

/** Posted once the video for the current seven-stage reward was watched: the home page claims it. */
class StartDoubleEvent
