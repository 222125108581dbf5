/*
 * Base for subclasses that create view holders and bind items. Both lazy fields yield Unit and are
 * not synchronized.
 */
package ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class ViewHolderAdapter<T, VH : BaseViewHolder>{
    val primaryLazy = lazy(LazyThreadSafetyMode.NONE) {}
    val secondaryLazy = lazy(LazyThreadSafetyMode.NONE) {}
    abstract fun createViewHolder(): BaseViewHolder
    abstract fun bindItem()
}
