/*
 * Holds one speed-test entry: icon, name, IP, and a speed text that can change later and starts as
 * "--ms".
 */
package com.ralterix.android.tools.netlib

data class TestSpeedModel(
    val icon: Int,
    val name: String,
    var speed: String = "--ms",
    val ip: String
)
