package event

/** Today's step count changed, or today itself did: step views re-read it. */
class StepsEvent
