/*
 * Forwards to android.util.Log at debug, error and info levels; the one-argument d and e use the
 * tag MLog.
 */
package com.velvidex.base.library.tool.log

import android.util.Log

object MLog {
    private const val TAG = "MLog"

    fun d(msg: String) = d(TAG, msg)

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun e(msg: String) = e(TAG, msg)

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
