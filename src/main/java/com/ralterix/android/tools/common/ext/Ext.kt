@file:JvmName("Ext")

package com.ralterix.android.tools.common.ext

import android.content.res.Resources
import android.graphics.Color

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("intGetDp")
fun Int.getDp(): Int = dp

@JvmName("dpOf")
fun getDp(value: Int): Int = value.dp

/** A colour string such as "#F1F1F1" as a colour int. */
fun String.toColor(): Int = Color.parseColor(this)
