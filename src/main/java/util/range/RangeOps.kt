package util.range

import com.google.gson.internal.RangeBase

internal open class RangeOps: RangeBase() {
    companion object {
        // Clamps the value to the range ±(Long.MAX_VALUE / 2).
        @JvmStatic
        fun Long.coerceToHalfRange() = when {
            this < -4611686018427387903L -> -4611686018427387903L
            this > 4611686018427387903L -> 4611686018427387903L
            else -> this
        }

        @JvmStatic
        infix fun Int.until(toExclusive: Int): IntSpan {
            // Guards toExclusive - 1 against overflow. For example, 3 until 6 gives IntSpan(3, 5,
            // 1).
            return if (toExclusive <= Int.MIN_VALUE) IntSpan.EMPTY else IntSpan(this, toExclusive - 1, 1)
        }

        @JvmStatic
        fun IntSpan.withStep(step: Int): SteppedIntSpan {
            require(step > 0) { "Step must be positive, was: $step." }
            // The step keeps this span's direction: positive when ascending, negated otherwise.
            return SteppedIntSpan(this.start, this.end, if (this.step > 0) step else -step)
        }
    }
}
