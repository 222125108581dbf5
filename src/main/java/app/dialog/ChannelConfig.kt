package app.dialog

/** The app's distribution channel (the `channel` setting, through AppConfig2). */
object ChannelConfig {
    val channel: String get() = AppConfig2.channel
    val defaultRequestChannel: String get() = AppConfig2.channel
}
