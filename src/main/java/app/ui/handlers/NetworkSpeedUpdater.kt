/*
 * Turns speed test progress into the device screen's text. The state code picks which field of the
 * bean is read, and each speed is formatted by SizeFormatter for the label and converted by
 * SpeedUtils for a Mbps figure. The download and upload views are each set from a live sample, a
 * finished average or a failure text.
 */
package app.ui.handlers

import com.jallenia.walke.ui.activity.DeviceDetailsActivity
import format.SizeFormatter
import app.speedtest.SpeedTestBean
import util.SpeedUtils

// state: 1/2 下载速度(实时/完成), 3 下载失败, 4/5 上传速度(实时/完成), 6 上传失败, 7 网络类型, 8 网络延迟, 9 测速完成
class NetworkSpeedUpdater(
    val activity: DeviceDetailsActivity
) : Function2<SpeedTestBean, Int, Unit> {
    override fun invoke(speedTestBean: SpeedTestBean, state: Int) {
        val bean = speedTestBean
        when (state) {
            1 -> {
                val speeds = bean.downloadSamples
                // The newest sample is the list's last element; an empty list leaves the view as
                // it was and avoids reading index -1.
                if (!speeds.isEmpty()) {
                    val get = speeds.get(speeds.size - 1)
                    val mbps = SpeedUtils.toMbps(get)
                    val speed = SizeFormatter.formatSize(get)
                    val content = ">>>\u5f53\u524d\u4e0b\u8f7d\u901f\u5ea6: " + speed + "/s   \u5f53\u524dMbps: " + mbps
                    // The view shows the formatted size followed by "/s".
                    activity.binding.tvDownloadSpeed.setText(speed + "/s")
                }
            }
            2 -> {
                // Completion reads the bean's downloadSpeed instead of a sample and writes to the
                // same view as the live samples, replacing the last live value.
                val average = bean.downloadSpeed
                val mbps = SpeedUtils.toMbps(average)
                val speed = SizeFormatter.formatSize(average)
                val content = "\u5f53\u524d\u4e0b\u8f7d\u5b8c\u6210\u901f\u5ea6: " + speed + "/s   \u5f53\u524d\u5e73\u5747Mbps: " + mbps
                activity.binding.tvDownloadSpeed.setText(speed + "/s")
            }
            3 -> {
                activity.binding.tvDownloadSpeed.setText("\u6d4b\u8bd5\u5931\u8d25")
            }
            4 -> {
                val speeds = bean.uploadSamples
                // Uses the same newest-sample rule as downloads, read from uploadSamples.
                if (!speeds.isEmpty()) {
                    val get = speeds.get(speeds.size - 1)
                    val mbps = SpeedUtils.toMbps(get)
                    val speed = SizeFormatter.formatSize(get)
                    val content = ">>>\u5f53\u524d\u4e0a\u4f20\u901f\u5ea6: " + speed + "/s   \u5f53\u524dMbps: " + mbps
                    activity.binding.tvUploadSpeed.setText(speed + "/s")
                }
            }
            5 -> {
                val average = bean.uploadSpeed
                val mbps = SpeedUtils.toMbps(average)
                val speed = SizeFormatter.formatSize(average)
                val content = "\u5f53\u524d\u4e0a\u4f20\u5b8c\u6210\u901f\u5ea6: " + speed + "/s   \u5f53\u524d\u5e73\u5747Mbps: " + mbps
                activity.binding.tvUploadSpeed.setText(speed + "/s")
            }
            6 -> {
                // An upload failure overwrites the view the upload speeds use, so it replaces any
                // earlier live value.
                activity.binding.tvUploadSpeed.setText("\u6d4b\u8bd5\u5931\u8d25")
            }
            7 -> {
                val type = bean.networkType
                // Types 0, 1 and 9 each get their own label, with 1 shown as WIFI; any other value
                // falls to the last branch.
                val content = "\u7f51\u7edc\u7c7b\u578b\u4e3a: " + if (type == 0) {
                    "\u65e0\u7f51"
                } else if (type == 1) {
                    "WIFI"
                } else if (type == 9) {
                    "\u6709\u7ebf"
                } else {
                    "\u672a\u77e5"
                }
            }
            8 -> {
                val content = "\u7f51\u7edc\u5ef6\u8fdf\u4e3a: " + bean.delay + "ms"
            }
            9 -> {
                val content = "\u7f51\u7edc\u6d4b\u901f\u5b8c\u6210: " + bean
            }
        }
    }
}
