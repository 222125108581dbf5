package com.jallenia.base.view.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The ad container of the reward dialogs: the ad view is added into it. */
class RunHalfViewGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
