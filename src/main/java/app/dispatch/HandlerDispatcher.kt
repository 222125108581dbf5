/*
 * Declares an abstract coroutine dispatcher base that also implements Delay for timed resumption.
 */
package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

@OptIn(InternalCoroutinesApi::class)
abstract class HandlerDispatcher : CoroutineDispatcher(), Delay
