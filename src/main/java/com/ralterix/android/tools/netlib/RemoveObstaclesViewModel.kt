/*
 * Drives a network troubleshooting screen. It checks for Wi-Fi, looks up question and answer
 * texts, measures delays to configured targets, and turns signal, ping and delay figures into a
 * numbered advice string. All text and target lists come from mConfig, so setConfig must run
 * before the other calls if a non-default configuration is wanted. Each method hands its result to
 * a callback instead of returning it. Most invoke the callback before returning, but
 * getTestSpeedResult waits until each target's delay callback has come back.
 */
package com.ralterix.android.tools.netlib

import android.content.Context
import android.net.ConnectivityManager
import com.ralterix.android.tools.base.BaseRepository
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.common.WifiUtil
import com.ralterix.android.tools.common.WifiUtils
import java.util.ArrayList
import kotlin.math.abs

class RemoveObstaclesViewModel : BaseViewModel<BaseRepository<*>?>() {
    /**
     * Holds a fresh RemoveObstaclesConfig until setConfig assigns the caller's object directly.
     */
    private var  mConfig = RemoveObstaclesConfig()
    fun setConfig(config:RemoveObstaclesConfig ){
        this.mConfig =config
    }
    /**
     * 检测是否wifi连接
     */
    fun checkWiFiConnection(
        context: Context,
        callback: (isConnected: Boolean) -> Unit
    ) {
        // Counts as connected only when the type WifiUtils reports equals TYPE_WIFI. Any other
        // type reports false.
        val isConnected = WifiUtils.getNetWorkType(context) == ConnectivityManager.TYPE_WIFI
        callback.invoke(isConnected)
    }

    /**
     * 获取问题解决方案
     * @param appName 解决问题需要用户第三方打开第三方应用
     */
    fun getQuestionAndAnswer(
        appName: String,
        type: RemoveObstaclesFunction,
        callback: (list: MutableMap<String, String>) -> Unit
    ) {
        // Keys are question and answer1, plus answer2 for function5 to function8. Entries without
        // a case, such as function1 or function10 to function15, yield an empty map.
        val map: MutableMap<String,String> = mutableMapOf()
        when(type){
            RemoveObstaclesFunction.function2 -> {
                map["question"] = mConfig.question1
                map["answer1"] = mConfig.question1_answer1
            }

            RemoveObstaclesFunction.function3 -> {
                map["question"] = mConfig.question2
                map["answer1"] = mConfig.question2_answer1
            }

            RemoveObstaclesFunction.function4 -> {
                map["question"] = mConfig.question3
                map["answer1"] = mConfig.question3_answer1
            }

            RemoveObstaclesFunction.function5 -> {
                map["question"] = mConfig.question4
                map["answer1"] = mConfig.question4_answer1
                // The config text is a format pattern whose placeholder receives appName, the app
                // the user is told to open.
                map["answer2"] = String.format(mConfig.question4_answer2,appName)
            }

            RemoveObstaclesFunction.function6 -> {
                map["question"] = mConfig.question5
                map["answer1"] = mConfig.question5_answer1
                map["answer2"] = String.format(mConfig.question5_answer2,appName)
            }

            RemoveObstaclesFunction.function7 -> {
                map["question"] = mConfig.question6
                map["answer1"] = mConfig.question6_answer1
                map["answer2"] = String.format(mConfig.question6_answer2,appName)
            }

            RemoveObstaclesFunction.function8 -> {
                map["question"] = mConfig.question7
                map["answer1"] = mConfig.question7_answer1
                map["answer2"] = String.format(mConfig.question7_answer2,appName)
            }

            RemoveObstaclesFunction.function9 -> {
                map["question"] = mConfig.question8
                map["answer1"] = mConfig.question8_answer1
            }

            else -> {

            }
        }
        callback.invoke(map)
    }


    /**
     * 获取结果
     */
    fun getResult(
        isConnect:Boolean = false,//是否接入wifi
        currentDbm:Int = 0,//wifi信号强度，有wifi时必传
        currentPing:Int = 0,//获取wifi网络delay时间，有wifi时必传
        testSpeedResult: ArrayList<RemoveObstaclesTestSpeedBean> = arrayListOf(),//测速的结果，有wifi时必传
        callback: (result: String) -> Unit
    ) {
        // count numbers the items, so each line reads like 2.text, and a newline goes in front of
        // every item after the first.
        var result = ""
        var count = 0
        if (isConnect) {
            // Signal is judged by magnitude. For example, -60 dBm gives 60, which reaches the 55
            // threshold and adds result3.
            if (abs(currentDbm) >= 55) {
                if (result.length > 0) {
                    result += "\n"
                }
                count ++
                result += "$count.${mConfig.result3}"
            }
            // A ping of 15 or more adds result4 as the next numbered item.
            if (currentPing >= 15) {
                if (result.length > 0) {
                    result += "\n"
                }
                count ++
                result += "$count.${mConfig.result4}"
            }
            if (testSpeedResult.isNotEmpty()) {
                testSpeedResult.forEach {
                    // Only targets slower than 100 ms are reported, so only descLevel4 to
                    // descLevel6 can be chosen below. For example, 250 ms after two earlier items
                    // gives item 3 with descLevel5.
                    if (it.speed > 100){
                        if (result.length > 0) {
                            result += "\n"
                        }
                        count ++
                        result += "$count." + String.format(
                            mConfig.result5,
                            it.title,
                            if (it.speed <= 30) {
                                mConfig.descLevel1
                            } else if (it.speed in 31..50) {
                                mConfig.descLevel2
                            } else if (it.speed in 51..100) {
                                mConfig.descLevel3
                            } else if (it.speed in 101..200) {
                                mConfig.descLevel4
                            } else if (it.speed in 201..500) {
                                mConfig.descLevel5
                            } else {
                                mConfig.descLevel6
                            }
                        )
                    }
                }
            }
            // If no check found a problem, the string is still empty here, and result2 becomes
            // item 1.
            if (result.isEmpty()) {
                if (result.length > 0) {
                    result += "\n"
                }
                count ++
                result += "$count." + mConfig.result2
            }
        } else {
            // Without Wi-Fi, no measurement is read and result1 is the only item.
            result = "1." + mConfig.result1
        }
        callback.invoke(result)
    }

    /**
     * 测速
     */
    fun getTestSpeedResult(type: RemoveObstaclesFunction, callback: (list: ArrayList<RemoveObstaclesTestSpeedBean>) -> Unit) {
        // Only function5 to function8 have target lists. Every other feature gets an empty list.
        val testList: ArrayList<RemoveObstaclesTestSpeedBean> = when(type){
            RemoveObstaclesFunction.function5 -> {
                mConfig.testSpeedWebList
            }

            RemoveObstaclesFunction.function6 -> {
                mConfig.testSpeedGameList
            }

            RemoveObstaclesFunction.function7 -> {
                mConfig.testSpeedVideoList
            }

            RemoveObstaclesFunction.function8 -> {
                mConfig.testSpeedStreamList
            }

            else -> {
                arrayListOf()
            }
        }
        val resultList: ArrayList<RemoveObstaclesTestSpeedBean> = arrayListOf()
        // The config's own beans are measured and changed in place, so their speed stays set after
        // the call.
        testList.forEach { bean ->
            WifiUtils.getDelayedNet(bean.url, 1) {
                // A delay of -1 is stored as 9999, which puts the target in the slowest band in
                // both the adapter and the summary.
                bean.speed = if (it == -1L) {
                    9999
                } else {
                    it
                }
                // Results are collected in the order the delay callbacks arrive, which need not
                // match the config order.
                resultList.add(bean)
                // The callback fires once, when the last target has reported. For an empty list,
                // no delay callback runs, so the caller never gets a result.
                if (resultList.size == testList.size) {
                    callback.invoke(resultList)
                }
            }
        }
    }

    /**
     * 获取当前WiFi信息
     */
    fun getWiFiInfo(callback: (name: String, dbm: Int, speed: String, ip: String) -> Unit) {
        // Reads SSID, RSSI, link speed and IP from the connection info returned by WifiUtil.
        var info = WifiUtil.getConnectionInfo()
        val name = info.ssid
        val dbm = info.rssi
        // Link speed gets an Mbps suffix, so 72 becomes 72Mbps. The integer IP is turned into text
        // by WifiUtils.intIP2StringIP.
        val speed = "${info.linkSpeed}" + "Mbps"
        val ip = WifiUtils.intIP2StringIP(info.ipAddress)
        callback.invoke(name, dbm, speed, ip)
    }
}
