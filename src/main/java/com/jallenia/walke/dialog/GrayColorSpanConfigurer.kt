/*
 * Span configurer that sets a fixed gray text colour; GRAY is a shared instance used for the
 * agreement prompt.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import spannable.SpanConfig

class GrayColorSpanConfigurer : (SpanConfig) -> Unit {
    override fun invoke(span: SpanConfig) {
        span.color = Color.parseColor("#999999")
    }

    companion object {
        val GRAY = GrayColorSpanConfigurer()
    }
}
