/*
 * Supplies the app's push and crash keys, product, channel and ad SDK version to the library. Only
 * oaid and androidId have defaults: oaid reads AppCache.oaid, and androidId reads the system
 * ANDROID_ID.
 */
package com.velvidex.base.business.base

import android.provider.Settings
import com.velvidex.base.business.cache.AppCache

/**
 * What the app tells the library.
 */
interface IAppInfo {
    val oppoKey: String
    val oppoSecret: String
    val buglyAppId: String

    fun product(): String
    fun channel(): String
    fun adSdkVersion(): String

    fun oaid(): String = AppCache.oaid

    /**
     * Reads through BaseApp.instance, so a call before BaseApp.onCreate throws.
     */
    fun androidId(): String =
        Settings.Secure.getString(BaseApp.instance.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
