/*
 * Keeps process-wide state: onCreate stores the Application in instance for MStore, MScreen and
 * IAppInfo, and the using app sets appInfo. Reading either lateinit before it is set throws.
 */
package com.velvidex.base.business.base

import android.app.Application
import android.content.Context
import com.velvidex.base.BuildConfig

open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: Context
        val isDebug = BuildConfig.DEBUG

        /**
         * Set by the app that uses the library.
         */
        lateinit var appInfo: IAppInfo
    }
}
