package app.common

/**
 * The app's handler of ad-SDK events, handed to the SDK at init. Neither the app's code nor the
 * SDK stand-in calls a member of it.
 */
interface AdEventHandler
