/*
 * Builds one analytics event per instance and hands it to the Sensors Analytics SDK. Callers start
 * with hit, which tries to make the SDK ready, then chain put calls into the event's JSONObject
 * and finish with send. If the SDK has no config options yet, send parks the event in the shared
 * beforeInitStatDataList, and init later replays that list once and empties it. Time and trace
 * fields are stamped when send is called, while user and device fields are added only when the
 * event actually reaches the SDK.
 */
package com.velvidex.base.library.tool.stat

import android.app.Application

import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataAPIEmptyImplementation
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.MTime
import com.velvidex.base.library.tool.log.MLog

import org.json.JSONException
import org.json.JSONObject

/**
 * 埋点上传
 */
class MStat private constructor(private val eventName: String) {

    private val params: JSONObject = JSONObject()

    /**
     * If org.json throws a JSONException, as it does for NaN or infinite numbers, it is logged and
     * that key is skipped; the builder is still returned.
     */
    fun <T : Any> put(key: String, value: T): MStat {
        try {
            params.put(key, value)
        } catch (e: JSONException) {
            MLog.e(MStat::class.simpleName.toString(), "exception:$e")
        }
        return this
    }

    /**
     * One failing entry ends the loop, so the entries after it in the map are not added.
     */
    fun put(valueMap: Map<String, String>): MStat {
        try {
            for ((key, value) in valueMap) {
                params.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    fun send(immediate: Boolean = true) {
        // Stamping runs before the SDK check, so a queued event keeps the time of this call rather
        // than the time of the later upload.
        setImmediateParams()
        if (SensorsDataAPI.getConfigOptions() == null) {
            beforeInitStatDataList.add(this)
            return
        }
        sendFunction(immediate)
    }

    private fun sendFunction(immediate: Boolean) {
        // These fields are added here rather than in send, so queued events pick up userId and
        // device values as they stand at upload time.
        setDefaultParams()
        val sa = SensorsDataAPI.sharedInstance() ?: return
        MLog.i("MStat", "埋点：$eventName ｜ $params")
        sa.track(eventName, params)
        // 立即上传数据
        if (immediate) {
            sa.flush()
        }
    }

    private fun setImmediateParams() {
        params.put("timestampClient", MTime.currentServerTimeMillis) // 真实埋点的客户端时间戳
        params.put("extend7", MTime.getCurrentServerTimeFormated())// 真实埋点的格式化时间
        // Events queued before init carry 0 here, because statTraceID is set only in init.
        params.put("extend8", statTraceID)
    }

    private fun setDefaultParams() {
        params.put("userId", AppCache.User.userId)
        params.put("channel", BaseApp.appInfo.channel())
        params.put("product", BaseApp.appInfo.product())
        params.put("oaid", BaseApp.appInfo.oaid())
        params.put("android_id", BaseApp.appInfo.androidId())
        params.put("sdk_version", BaseApp.appInfo.adSdkVersion())
    }

    companion object {
        // SDK初始化前缓存的埋点
        val beforeInitStatDataList: MutableList<MStat> = ArrayList()

        // SDK初始化时记录的统计流水号
        var statTraceID = 0L

        /**
         * 非首次启动且SDK尚未初始化时进行初始化
         */
        fun initSensorSdk() {
            // A missing value counts as first open, so the SDK starts only once false has been
            // stored.
            if(!MStore.getBoolean(MStoreKey.APP_FIRST_OPEN, true)) {
                if (SensorsDataAPI.getConfigOptions() == null) {
                    init(BaseApp.instance as Application, NetHost.hostStat())
                }
            }
        }

        private fun init(appContext: Application, statHost: String) {
            MLog.d("神策初始化")
            val options = SAConfigOptions(statHost)
            options.enableLog(BaseApp.isDebug)
            options.setFlushInterval(10000) // flush时间 10s
            options.setFlushBulkSize(50) // 每50条批量上传
            SensorsDataAPI.startWithConfigOptions(appContext, options)
            // This is set after the SDK starts, and the replay below does not restamp events, so
            // replayed events keep their earlier trace value.
            statTraceID = System.currentTimeMillis()
            this.uploadBeforeInitStatData()
        }

        /**
         * 上传SDK初始化前缓存的埋点
         */
        private fun uploadBeforeInitStatData() {
            for (stat in beforeInitStatDataList) {
                // Replayed events pass false, so they wait for the batching set in init (10 s or
                // 50 events) instead of each forcing a flush.
                stat.sendFunction(false)
            }
            beforeInitStatDataList.clear()
        }

        fun hit(eventName: String): MStat {
            this.insureSdkAvailable()
            return MStat(eventName)
        }

        /**
         * 确保SDK可用：已禁用则重新启用，未初始化则进行初始化
         */
        fun insureSdkAvailable() {
            try {
                // 首次启动app时不初始化
                if (MStore.getBoolean(MStoreKey.APP_FIRST_OPEN, true)) {
                    return
                }

                // A disabled SDK is re-enabled. init runs when there are no config options or when
                // sharedInstance is the empty implementation.
                if (SensorsDataAPI.getConfigOptions() != null && SensorsDataAPI.sharedInstance() !is SensorsDataAPIEmptyImplementation) {
                    if (SensorsDataAPI.isSDKDisabled()) {
                        SensorsDataAPI.enableSDK()
                    }
                } else {
                    init(BaseApp.instance as Application, NetHost.hostStat())
                }
            } catch (ex: Exception) {
                // Any failure is only logged at debug level; hit still returns an event, and send
                // then queues it if the SDK is still not started.
                MLog.d("Exception：$ex")
            }
        }
    }
}
