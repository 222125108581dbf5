package event

/** Posted (sticky) when the app's usage-time session starts; the withdraw countdown listens. */
class UsageEvent
