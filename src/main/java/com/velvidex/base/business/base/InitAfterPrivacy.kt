/*
 * Runs the startup work that may start only after privacy consent, off the main thread. The public
 * entry launches a coroutine on Dispatchers.IO, which starts push, crash reporting, stats and OAID
 * setup at the same time, waits at most 3000 ms for all four, then calls the callback.
 */
package com.velvidex.base.business.base

import com.oaid.OaidService
import com.tencent.bugly.crashreport.CrashReport
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.push.PushManager
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStat
import com.velvidex.base.library.tool.stat.MStatNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Called by the app once the user has agreed to the privacy policy; callBack fires on a background
 * thread.
 */
fun initAfterPrivacy(callBack: MCallBackProcess) {
    CoroutineScope(Dispatchers.IO).launch {
        this.initAfterPrivacy(callBack)
    }
}

private suspend fun CoroutineScope.initAfterPrivacy(callBack: MCallBackProcess) {
    val initPush = async {
        PushManager.initPush()
    }
    val initBugly = async {
        buglyInit()
    }
    val initStat = async {
        statInit()
    }
    val initOaid = async {
        oaidInit()
    }
    try {
        // On timeout only this wait is abandoned; the four async jobs belong to the launching
        // scope and are not cancelled by it.
        withTimeout(3000) {
            awaitAll(initPush, initBugly, initStat, initOaid)
        }
    } catch (e: TimeoutCancellationException) {
        MLog.e("初始化超时，请检查 $e")
        MStatNew.hitOtherError("initAfterPrivacy 初始化超时，请检查 $e")
    }
    // Reached both when all four finished and when the timeout was logged.
    callBack.onProcessComplete()
}

private fun buglyInit() {
    CrashReport.initCrashReport(BaseApp.instance, BaseApp.appInfo.buglyAppId, BaseApp.isDebug)
}

private fun statInit() {
    MStat.initSensorSdk()
}

private fun oaidInit() {
    // The wait covers only this call returning; AppCache.oaid is written whenever the lambda runs.
    OaidService.getOaid { AppCache.oaid = it }
}
