/*
 * Lists the speed-test categories, each carrying a fixed display title string.
 */
package com.ralterix.android.tools.netlib

enum class TestSpeedEnum(val title: String) {
    VIDEO("视频测速"), NEWS("新闻测速"), SECOND_NEWS("资讯测速"), GAME("游戏测速"), STREAM("直播测速"), TICKET(
        "购票测速"
    ),
    SEARCH("搜索测速"), CLASS("上网课测速"), SHOPPING("购物测速")
}
