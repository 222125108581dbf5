package app.speedtest

/**
 * One speed-test run: network type, latency in ms (-1 when no probe answered), the download and
 * upload samples in bytes per second, and their averages.
 */
class SpeedTestBean {
    var networkType = 0
    var delay = 0L
    val downloadSamples: MutableList<Long> = mutableListOf()
    val uploadSamples: MutableList<Long> = mutableListOf()
    var downloadSpeed = 0L
    var uploadSpeed = 0L
}
