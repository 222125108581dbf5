package com.ralterix.android.tools.base

/** The data source type a tool ViewModel names; T is the data it serves. */
open class BaseRepository<T>
