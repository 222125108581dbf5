package spannable

/** How one piece of a span text looks and acts: its colour and, when set, its click. */
class SpanConfig {
    var color: Int? = null
    var onClick: (() -> Unit)? = null
}
