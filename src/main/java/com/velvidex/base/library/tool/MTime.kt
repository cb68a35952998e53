/*
 * Gives the device clock as epoch millis and as yyyy-MM-dd HH:mm:ss, in the default locale and
 * time zone.
 */
package com.velvidex.base.library.tool

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object MTime {
    val currentServerTimeMillis: Long
        get() = System.currentTimeMillis()

    fun getCurrentServerTimeFormated(): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(currentServerTimeMillis))
}
