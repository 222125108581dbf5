package app.flow

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.gson.internal.n_2
import app.dialog.ChannelConfig
import g4.g
import java.util.NoSuchElementException
import java.util.TreeSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import u7.c1_2
import u7.k1
import u7.t1_2
import u7.x_2
import u7.z_2
import x7.c0_2
import x7.d0_2
import x7.e
import x7.f
import x7.k0_2
import x7.l0_2
import x7.n0_2
import x7.o0_2
import x7.p0_2
import x7.q0_2
import x7.w_2
import y7.p_2
import y7.r_2

class FlowBuilders : n_2<Any>, g, q1.b_2 {

    /**
     * Over 400 ms the view moves from one root-width to the right back to its laid-out position,
     * decelerating.
     */
    override fun a(view: View): Array<Animator> {
        // Slides the view in from the right edge of its root view
        val animator = ObjectAnimator.ofFloat(view, "translationX", view.rootView.width.toFloat(), 0.0f)
        animator.duration = 400L
        animator.interpolator = DecelerateInterpolator(1.8f)
        return arrayOf(animator)
    }

    /**
     * Returns a new TreeSet on each call. It has no comparator, so inserted elements must be
     * mutually Comparable.
     */
    override fun c(): Any = TreeSet<Any>()

    companion object {

        @JvmStatic
        fun <T> wrap(flow: c0_2<T>): d0_2<T> =
            d0_2(flow, null)

        @JvmStatic
        fun <T> buffer(flow: y7.g<T>, capacity: Int): e<T> {
            var capacity = capacity
            // -2 and -1 are the special buffered and conflated capacities
            require(capacity >= 0 || capacity == -2 || capacity == -1) {
                "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity"
            }
            // Capacities other than -1 keep SUSPEND. For example, -1 becomes capacity 0 with
            // DROP_OLDEST.
            var onBufferOverflow = w7.a_2.SUSPEND
            if (capacity == -1) {
                capacity = 0
                onBufferOverflow = w7.a_2.DROP_OLDEST
            }
            return p_2.a_2.a(flow, null, capacity, onBufferOverflow, 1)
        }

        // Returns cause unchanged when the handler succeeds, and may return null.
        @JvmStatic
        fun <E> callUndelivered(
            handler: (E) -> Unit,
            element: E,
            cause: z7.c0_2?
        ): z7.c0_2? {
            try {
                handler(element)
            } catch (t: Throwable) {
                // A new exception is made when there is no prior cause or the prior cause already
                // wraps t. Otherwise t is attached to the existing cause.
                if (cause == null || cause.cause === t)
                    return z7.c0_2("Exception in undelivered element handler for $element", t)
                else
                    cause.addSuppressed(t)
            }
            return cause
        }

        // Returns null on normal completion. An upstream failure is returned rather than thrown
        // when the collector never threw and it is not the job's own cancellation.
        @JvmStatic
        suspend fun <T> collectSafely(flow: e<T>, collector: f<T>): Throwable? {
            // Holds an exception thrown by the downstream collector
            val fromDownstream = Ref.ObjectRef<Throwable?>()
            try {
                flow.a(x7.p_2(collector, fromDownstream))
            } catch (cause: Throwable) {
                val downstream = fromDownstream.element
                // The collector's own exception, or the job's cancellation cause, is rethrown
                // unchanged.
                if (downstream == null || downstream != cause) {
                    val job = coroutineContext[c1_2.b_2.a]
                    if (job == null || !job.isCancelled || job.f() != cause) {
                        if (downstream == null) return cause
                        // On a cancellation, the collector's exception wins and carries the
                        // cancellation as suppressed. Otherwise the upstream failure wins.
                        if (cause is CancellationException) {
                            downstream.addSuppressed(cause)
                            throw downstream
                        }
                        cause.addSuppressed(downstream)
                        throw cause
                    }
                }
                throw cause
            }
            return null
        }

        @JvmStatic
        suspend fun <T> collectWith(flow: e<T>, action: Function2<T, Continuation<Unit>, Any?>) {
            // -2 is the buffered capacity. The later buffer call with 0 keeps SUSPEND.
            val transformed = y7.k_2(x7.s_2(action, null), flow, EmptyCoroutineContext, -2, w7.a_2.SUSPEND)
            buffer(transformed, 0).a(r_2.a)
        }

        @JvmStatic
        fun createUnintercepted(
            completion: Continuation<Any?>,
            block: Function2<Any?, Any?, Any?>,
            receiver: Any?
        ): Continuation<*> =
            if (block is c7.a_2) {
                block.create(receiver, completion)
            } else {
                val context = completion.context
                // Identity check: only the EmptyCoroutineContext instance itself takes the
                // context-free wrapper.
                if (context === EmptyCoroutineContext)
                    b7.b_2(completion, block, receiver)
                else
                    b7.c(completion, context, block, receiver)
            }

        @JvmStatic
        fun <T> ensureFlowKind(flow: e<T>): e<T> {
            // Already-matching flows are returned as they are, so repeated calls never stack
            // wrappers.
            if (flow is o0_2<*>) return flow
            val keySelector = x7.j_2.a_5
            val areEquivalent = x7.j_2.b_4
            if (flow is x7.d<*> && flow.b === keySelector && flow.c === areEquivalent) return flow
            return x7.d(flow, keySelector, areEquivalent)
        }

        @JvmStatic
        fun ensureActive(context: CoroutineContext) {
            val job = context[c1_2.b_2.a]
            // Without a job this is a no-op.
            if (job != null && !job.isActive) throw job.f()
        }

        @JvmStatic
        suspend fun <T> first(flow: o0_2<T>, predicate: w_2.a): Any? {
            // The sentinel separates "nothing matched" from a matching element that is null.
            val noValue = y7.s_2.a
            val result = Ref.ObjectRef<Any?>()
            result.element = noValue
            val collector = x7.u_2(predicate, result)
            try {
                flow.a(collector)
            } catch (e: y7.a_2) {
                // Only the abort raised by this collector ends the search
                if (e.a !== collector) throw e
            }
            val value = result.element
            if (value === noValue)
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            return value
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> flowOn(flow: e<T>, context: CoroutineContext): e<T> {
            // The context must not carry a job. An empty context returns the same flow object.
            require(context[c1_2.b_2.a] == null) { "Flow context cannot contain job in it. Had $context" }
            if (context == EmptyCoroutineContext) return flow
            return when (flow) {
                is p_2<*> -> p_2.a_2.a(flow as p_2<T>, context, 0, null, 6)
                else -> y7.j_2(flow, context, -3, w7.a_2.SUSPEND)
            }
        }

        @JvmStatic
        fun isSupportedPackage(context: Context): Boolean =
            (context.packageName == "com.cssg.flashearn" || context.packageName == "com.csxa.show" || context.packageName == "com.cscc.expert" || context.packageName == "com.csch.morewalk") && (ChannelConfig.channel == "003" || ChannelConfig.channel == "004")

        @JvmStatic
        fun interceptedContinuation(continuation: Continuation<*>): Continuation<*> =
            (continuation as? c7.c)?.intercepted() ?: continuation

        @JvmStatic
        fun buildMessage(init: e8.a_2.() -> Unit): e8.a_2 {
            val paragraph = e8.a_2(null)
            paragraph.c(e8.a_2.s)
            // a() runs after init so it sees everything init added.
            init(paragraph)
            paragraph.a()
            return paragraph
        }

        @JvmStatic
        fun appendNested(receiver: e8.a_2, text: String, init: e8.a_2.() -> Unit) {
            val paragraph = e8.a_2(receiver)
            paragraph.a = text
            init(paragraph)
            paragraph.a()
            // The child is attached only after its init and a() have run.
            receiver.append(paragraph)
        }

        @JvmStatic
        fun startCoroutine(
            upstream: p0_2<*>,
            scope: x_2,
            started: n0_2,
            initialValue: Any?
        ): d0_2<*> {
            val config = k0_2(upstream, EmptyCoroutineContext)
            // The state holds initialValue before the coroutine starts.
            val state = q0_2.a(initialValue)
            // Only l0_2.a_2.a starts with DEFAULT. Every other value starts UNDISPATCHED.
            val coroutineStart = if (started == l0_2.a_2.a) z_2.DEFAULT else z_2.UNDISPATCHED
            val block = w_2(started, config.a, state, initialValue, null)
            val context = u7.t_2.b(scope, config.b)
            val coroutine = if (coroutineStart == z_2.LAZY) k1(context, block) else t1_2(context, true)
            coroutine.g0(coroutineStart, coroutine, block)
            return d0_2(state, coroutine)
        }
    }
}
