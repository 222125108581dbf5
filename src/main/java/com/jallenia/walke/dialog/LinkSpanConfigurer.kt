/*
 * Span configurer that gives the agreement title a fixed link colour and opens it through
 * OpenWebViewAction when clicked.
 */
package com.jallenia.walke.dialog

import android.graphics.Color
import spannable.SpanConfig

class LinkSpanConfigurer(private val dialog: CertificationDialog) : (SpanConfig) -> Unit {
    override fun invoke(span: SpanConfig) {
        span.color = Color.parseColor("#6B88FF")
        span.onClick = OpenWebViewAction(dialog)
    }
}
