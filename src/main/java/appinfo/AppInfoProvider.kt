package appinfo

/**
 * The channel the app was packaged for and its version name, as the requests and the version
 * lines on screen report them.
 */
class AppInfoProvider(val channel: String, val version: String)
