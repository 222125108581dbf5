/*
 * Builds styled text: span() runs its block on a new SpanBuilder, and each span call appends one
 * piece to the shared SpannableStringBuilder and styles only that piece by its SpanConfig.
 */
package util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import spannable.SpanConfig

/** Builds a text from pieces, each styled by its SpanConfig: `span { span("a", cfg); span("b", cfg2) }`. */
fun span(build: SpanBuilder.() -> Unit): CharSequence = SpanBuilder().apply(build).text

class SpanBuilder {
    val text = SpannableStringBuilder()

    fun span(piece: CharSequence, configure: (SpanConfig) -> Unit) {
        val config = SpanConfig().also(configure)
        // Start is read before the append, so each style covers exactly this piece, and with
        // SPAN_EXCLUSIVE_EXCLUSIVE later appends never widen it.
        val start = text.length
        text.append(piece)
        config.color?.let { text.setSpan(ForegroundColorSpan(it), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        config.onClick?.let { onClick ->
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()

                override fun updateDrawState(ds: TextPaint) {
                    // Not calling super drops the default underline; a piece with no colour of its
                    // own falls back to linkColor.
                    ds.color = config.color ?: ds.linkColor
                }
            }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
