package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.viewModelLaunch
import kotlinx.coroutines.launch

/** The screens' ViewModel. T names the data a subclass works with. */
open class BaseViewModel<T> : ViewModel() {

    /**
     * Runs block on the IO dispatcher, then hands its result to onSuccess, or what it threw to
     * onError, on the main thread. Cancelled with the ViewModel.
     */
    fun launch(
        block: suspend () -> Any?,
        onSuccess: suspend (Any?) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        viewModelScope.launch { viewModelLaunch(block, onSuccess, onError) }
    }
}
