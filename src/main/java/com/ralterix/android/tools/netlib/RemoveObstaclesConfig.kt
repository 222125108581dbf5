/*
 * Holds the settings as plain mutable fields with defaults, set once when the object is made.
 * Colour strings are parsed to ints at that point, and the probe URLs are built from the server
 * host as it is then. Both stay fixed for this instance unless the fields are reassigned. Being
 * Serializable, the object can travel whole in an Intent or Bundle.
 */
package com.ralterix.android.tools.netlib

import app.dialog.AppConfig2
import com.ralterix.android.tools.common.ext.toColor
import java.io.Serializable

/**
 * Everything a host may set for the fault-finding entry grid (RemoveObstaclesFragment) and the
 * screens it opens: layouts, colours, texts of the diagnosis chat and the latency probe lists.
 * Every field has a default; the probes go to the server of the host setting.
 */
class RemoveObstaclesConfig : Serializable {
    // Entry grids
    var mainData = arrayListOf(
        RemoveObstaclesBean(RemoveObstaclesFunction.function1), RemoveObstaclesBean(RemoveObstaclesFunction.function2),
        RemoveObstaclesBean(RemoveObstaclesFunction.function3), RemoveObstaclesBean(RemoveObstaclesFunction.function4),
        RemoveObstaclesBean(RemoveObstaclesFunction.function5), RemoveObstaclesBean(RemoveObstaclesFunction.function6),
        RemoveObstaclesBean(RemoveObstaclesFunction.function7), RemoveObstaclesBean(RemoveObstaclesFunction.function8),
        RemoveObstaclesBean(RemoveObstaclesFunction.function9)
    )
    /**
     * There are nine main entries above (function1..9) and six secondary ones here
     * (function10..15), all with the placeholder icon.
     */
    var secondaryData = arrayListOf(
        RemoveObstaclesBean(RemoveObstaclesFunction.function10), RemoveObstaclesBean(RemoveObstaclesFunction.function11),
        RemoveObstaclesBean(RemoveObstaclesFunction.function12), RemoveObstaclesBean(RemoveObstaclesFunction.function13),
        RemoveObstaclesBean(RemoveObstaclesFunction.function14), RemoveObstaclesBean(RemoveObstaclesFunction.function15)
    )
    var mainItemLayoutResId = R.layout.netlib_item_remove_obstacles
    var mainSpanCount = 3
    var mainSpaceRow = 8
    var mainSpaceColumns = 8
    /**
     * Parsed when the object is made; Color.parseColor throws IllegalArgumentException for a
     * string it cannot read.
     */
    var mainSpaceColor = "#F1F1F1".toColor()
    /**
     * The main and secondary grids start with the same item layout, span count and spacing, and
     * each can be changed on its own.
     */
    var secondaryItemLayoutResId = R.layout.netlib_item_remove_obstacles
    var secondarySpanCount = 3
    var secondarySpaceRow = 8
    var secondarySpaceColumns = 8
    var secondarySpaceColor = "#F1F1F1".toColor()

    // Screens the grid opens
    var newWorkLayoutResId: Int? = null
    var newWorkAdType = 0
    var newWorkStatusBarDarkFont = true
    /**
     * A null layout id here, or in the other nullable layout fields, means none is set.
     * NetWorkLibActivity.startActivity, for one, then leaves the extra out, and that screen uses
     * its own layout.
     */
    var layoutResIdRemoveObstacles: Int? = null
    var adTypeRemoveObstacles = 0
    var statusBarDarkFontRemoveObstacles = true
    var ipLayoutResId: Int? = null
    var ipPhoneImageResId = R.drawable.placeholder_icon
    var ipStatusBarDarkFont = true
    var testSpeedLayoutResId: Int? = null
    var testSpeedItemLayoutResId = R.layout.item_test_speed
    var testSpeedAdType = 0
    var testSpeedStatusBarDarkFont = true
    var testSpeedTitle = ""
    var wifiAnalysisLayoutResId: Int? = null
    var wifiAnalysisAdType = 0
    var wifiAnalysisStatusBarDarkFont = true
    var wifiAnalysisHistoryItemLayoutResId = R.layout.item_wifi_analysis_history
    var wifiAnalysisHistoryItemSpaceHeight = 1
    var wifiAnalysisHistoryItemSpaceColor = "#F1F1F1".toColor()
    var scanningInternetLayoutResId: Int? = null
    var scanningInternetItemLayoutResId = R.layout.netlib_item_scanning_internet
    var scanningInternetAdType = 0
    var scanningInternetStatusBarDarkFont = true
    var scanningInternetItemStyleType = 0
    var scanningInternetItemIconMyselfResId = R.drawable.ic_check_yes
    var scanningInternetItemIconOtherResId = R.drawable.placeholder_icon
    var scanningInternetItemColorMyself = "#1FBB22".toColor()
    var scanningInternetItemColorOther = "#333333".toColor()
    var scanningInternetItemMyselfTypeName = "本机"
    var scanningInternetItemOtherTypeName = "其他设备"
    var scanningInternetItemMyselfSuffix = "（我）"

    // The diagnosis chat (RemoveObstaclesActivity)
    var colorYse = "#1FBB22".toColor()
    /**
     * colorYse, colorLevel1 and scanningInternetItemColorMyself start as the same green, and
     * colorNo and colorLevel3 as the same red. They are separate fields, so changing one leaves
     * the others as they are.
     */
    var colorNo = "#E40D0D".toColor()
    var yseIconResId = R.drawable.ic_check_yes
    var noIconResId = R.drawable.ic_check_no
    var colorLevel1 = "#1FBB22".toColor()
    var colorLevel2 = "#FF8A35".toColor()
    var colorLevel3 = "#E40D0D".toColor()
    var question1 = "连着WiFi却上不了网怎么办？"
    var question1_answer1 = "别着急，马上为您检测网络。"
    var question2 = "上网很慢怎么办？"
    var question2_answer1 = "别着急，马上为您检测网络。"
    var question3 = "下载很慢怎么办？"
    var question3_answer1 = "别着急，马上为您检测网络。"
    /**
     * Only questions 4 to 7 have a second answer, one for each of the four probe lists below: web,
     * game, video and live stream.
     */
    var question4 = "网页打不开怎么办？"
    var question4_answer1 = "别着急，马上为您检测网络。"
    /**
     * Texts holding %s are format patterns. result5 holds two slots and the others hold one, so a
     * replacement should keep the same count.
     */
    var question4_answer2 = "WiFi检测完成，%s继续测试常用网站的响应速度。"
    var question5 = "玩游戏很卡怎么办？"
    var question5_answer1 = "别着急，马上为您检测网络。"
    var question5_answer2 = "WiFi检测完成，%s继续测试游戏服务器的响应速度。"
    var question6 = "看视频很卡怎么办？"
    var question6_answer1 = "别着急，马上为您检测网络。"
    var question6_answer2 = "WiFi检测完成，%s继续测试视频服务器的响应速度。"
    var question7 = "看直播很卡怎么办？"
    var question7_answer1 = "别着急，马上为您检测网络。"
    var question7_answer2 = "WiFi检测完成，%s继续测试直播服务器的响应速度。"
    var question8 = "怎样让网络更快？"
    var question8_answer1 = "别着急，马上为您检测网络。"
    var result1 = "WiFi未连接，请连接WiFi后再试。"
    var result2 = "网络状况良好，未发现问题。"
    var result3 = "WiFi信号较弱，建议靠近路由器。"
    var result4 = "连接的设备较多，会占用网速，建议检查是否有人蹭网。"
    var result5 = "%s响应%s，请稍后再试。"

    // Latency bands: 0-30, 31-50, 51-100, 101-200, 201-500, over 500 ms
    var colorLevelNew1 = "#3BD021".toColor()
    var colorLevelNew2 = "#21CC62".toColor()
    var colorLevelNew3 = "#3085FF".toColor()
    var colorLevelNew4 = "#FF501E".toColor()
    var colorLevelNew5 = "#E40D0D".toColor()
    var colorLevelNew6 = "#880E0E".toColor()
    var descLevel1 = "很快"
    var descLevel2 = "快"
    var descLevel3 = "正常"
    var descLevel4 = "较慢"
    var descLevel5 = "慢"
    var descLevel6 = "很慢"
    /**
     * The six colours, the six descriptions and dialogString2..7 line up by number with the six
     * bands listed above. dialogString1 is the pattern for a band's range.
     */
    var dialogString1 = "延迟在%s之间"
    var dialogString2 = "响应很快，上网、游戏、视频都很流畅。"
    var dialogString3 = "响应快，日常使用都很流畅。"
    var dialogString4 = "响应正常，偶尔会有等待。"
    var dialogString5 = "响应较慢，游戏和直播可能卡顿。"
    var dialogString6 = "响应慢，打开网页和视频需要等待。"
    var dialogString7 = "响应很慢，建议检查网络或稍后再试。"

    // Latency probes of the chat's speed step, one list per function5..8
    var testSpeedWebList = probes("网页", "web")
    var testSpeedGameList = probes("游戏", "game")
    var testSpeedVideoList = probes("视频", "video")
    var testSpeedStreamList = probes("直播", "stream")
    /**
     * This field is separate from testSpeedItemLayoutResId above, whose name differs only in the
     * case of the final D. This one is the item layout of the probe grid.
     */
    var testSpeedItemLayoutResID = R.layout.item_remove_obstacles_test_speed
    /**
     * The probe grid has two columns, with the same spacing of 8 and the same colour as the entry
     * grids.
     */
    var testSpeedSpanCount = 2
    var testSpeedSpaceRow = 8
    var testSpeedSpaceColumns = 8
    var testSpeedSpaceColor = "#F1F1F1".toColor()

    /**
     * Each kind gets two probes, node 1 and node 2. For example, kind game gives host +
     * "ping?kind=game&node=2" titled 游戏服务器2. AppConfig2.host is read when the object is made, so a
     * host set later does not reach these lists.
     */
    private fun probes(title: String, kind: String) = arrayListOf(
        RemoveObstaclesTestSpeedBean(R.drawable.placeholder_icon, "${title}服务器1", AppConfig2.host + "ping?kind=$kind&node=1"),
        RemoveObstaclesTestSpeedBean(R.drawable.placeholder_icon, "${title}服务器2", AppConfig2.host + "ping?kind=$kind&node=2")
    )
}
