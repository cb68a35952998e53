/*
 * A no-argument completion callback; as a fun interface, callers can pass it as a lambda.
 */
package com.velvidex.base.library.callback

fun interface MCallBackProcess {
    fun onProcessComplete()
}
