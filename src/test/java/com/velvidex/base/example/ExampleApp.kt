/*
 * Sets a fixed IAppInfo in onCreate, after super.onCreate has set BaseApp.instance. Values the
 * tests expect, such as product dfytl and channel example, come from here.
 */
package com.velvidex.base.example

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.IAppInfo

/**
 * An app that uses the library: it tells the library who it is.
 */
class ExampleApp : BaseApp() {
    override fun onCreate() {
        super.onCreate()
        // oaid and androidId keep the interface defaults, so oaid() reads AppCache.oaid.
        appInfo = object : IAppInfo {
            override val oppoKey = "example-oppo-key"
            override val oppoSecret = "example-oppo-secret"
            override val buglyAppId = "example-bugly-id"

            override fun product() = "dfytl"

            override fun channel() = "example"

            override fun adSdkVersion() = "1.0"
        }
    }
}
