// Stand-in for the Sensors analytics SDK: track keeps events pending, flush moves them to sent.
package com.sensorsdata.analytics.android.sdk

import android.content.Context
import org.json.JSONObject

// Logging and timed or batched upload are not modelled: events leave on flush().
class SAConfigOptions(val serverUrl: String) {
    fun enableLog(enable: Boolean) {}

    fun setFlushInterval(interval: Int) {}

    fun setFlushBulkSize(size: Int) {}
}

open class SensorsDataAPI {
    val pending = mutableListOf<Pair<String, JSONObject>>()
    val sent = mutableListOf<Pair<String, JSONObject>>()

    /**
     * Keeps events in memory only; the real SDK stores them on the device until upload.
     */
    open fun track(eventName: String, properties: JSONObject) {
        pending.add(eventName to properties)
    }

    open fun flush() {
        sent.addAll(pending)
        pending.clear()
    }

    companion object {
        private var options: SAConfigOptions? = null
        private var instance: SensorsDataAPI = SensorsDataAPIEmptyImplementation()

        fun getConfigOptions() = options

        fun sharedInstance() = instance

        fun startWithConfigOptions(context: Context, options: SAConfigOptions) {
            this.options = options
            instance = SensorsDataAPI()
        }

        // Nothing here disables the SDK.
        fun isSDKDisabled() = false

        fun enableSDK() {}
    }
}

/**
 * What sharedInstance() gives before start: records nothing.
 */
class SensorsDataAPIEmptyImplementation : SensorsDataAPI() {
    override fun track(eventName: String, properties: JSONObject) {}

    override fun flush() {}
}
