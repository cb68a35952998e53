// Stand-in for Bugly crash reporting: keeps the app id it was started with.
package com.tencent.bugly.crashreport

import android.content.Context

object CrashReport {
    var appId: String? = null
        private set

    /**
     * Records the id only; Bugly also starts catching crashes.
     */
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
    }
}
