package com.ralterix.android.tools.netlib

import java.io.Serializable

/** One entry of the fault-finding grid: the function it opens and its icon; the title is the function's label. */
class RemoveObstaclesBean(
    val function: RemoveObstaclesFunction,
    val iconResId: Int = R.drawable.placeholder_icon
) : Serializable
