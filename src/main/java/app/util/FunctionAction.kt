/*
 * Wraps a no-argument lambda; invoking the wrapper runs it through delegation.
 */
package app.util

class FunctionAction(val action: () -> Unit) : () -> Unit by action
