package com.jallenia.base.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * A page that loads its data (lazyLoadData) once per view, on the first resume, i.e. when it is
 * first shown; with lazy loading off it loads as soon as its view is created.
 */
abstract class BaseLazyFragment<VM : BaseViewModel<*>?, DB : ViewDataBinding> : BaseFragment<VM, DB>() {
    private var loaded = false

    abstract fun lazyLoadData()

    open fun isLazyLoadEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isLazyLoadEnabled()) load()
    }

    override fun onResume() {
        super.onResume()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
    }

    private fun load() {
        if (loaded) return
        loaded = true
        lazyLoadData()
    }
}
