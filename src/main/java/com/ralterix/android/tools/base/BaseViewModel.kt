package com.ralterix.android.tools.base

import androidx.lifecycle.ViewModel

/** The tool screens' ViewModel; R names the repository a subclass works with. */
open class BaseViewModel<R> : ViewModel()
