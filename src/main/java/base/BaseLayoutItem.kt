/*
 * Abstract base for a list item that supplies its layout resource and a bind hook for subclasses.
 */
package base

import androidx.annotation.LayoutRes

abstract class BaseLayoutItem<T> {
    val firstLazy: Any by lazy(LazyThreadSafetyMode.NONE) {
    }
    val secondLazy: Any by lazy(LazyThreadSafetyMode.NONE) {
    }

    @get:LayoutRes
    abstract val layoutRes: Int


    abstract fun onBind()
}
