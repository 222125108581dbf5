/*
 * Holds one speed-test target. Its speed starts at zero and is overwritten after measuring.
 */
package com.ralterix.android.tools.netlib

import java.io.Serializable

class RemoveObstaclesTestSpeedBean(
    val iconResId: Int,
    val title: String,
    val url: String,
    var speed: Long = 0,
) : Serializable {

}
