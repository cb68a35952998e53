package com.velvidex.base.business.base

import com.velvidex.base.business.push.PushManager
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.log.MLog
import com.velvidex.base.library.tool.stat.MStatNew
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withTimeout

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
        // The four inits run concurrently. A timeout after 3000 ms is only logged and reported, so
        // callBack still fires; any other failure propagates and skips it.
        withTimeout(3000) {
            awaitAll(initPush, initBugly, initStat, initOaid)
        }
    } catch (e: TimeoutCancellationException) {
        MLog.e("初始化超时，请检查 $e")
        MStatNew.hitOtherError("initAfterPrivacy 初始化超时，请检查 $e")
    }
    callBack.onProcessComplete()
}
