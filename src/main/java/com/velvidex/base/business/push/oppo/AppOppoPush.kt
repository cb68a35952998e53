/*
 * Registers the device with the HeyTap push service, but only when the OPPO key and secret are
 * configured and the device supports push. initPush sets up the SDK and then registers. reRegister
 * does not set up the SDK itself: it keeps an existing register ID and registers only when none is
 * present. A new register ID arrives in the nested callback class and is sent to the server
 * through MNet.saveRegisterId.
 */
package com.velvidex.base.business.push.oppo

import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.net.request.MNet
import com.velvidex.base.business.push.IAppPush
import com.velvidex.base.library.tool.log.MLog

object AppOppoPush : IAppPush {
    private const val TAG = "AppOppoPush"

    override fun initPush() {
        if (!checkPushParams()) {
            return
        }
        HeytapPushManager.init(BaseApp.instance, BaseApp.isDebug)
        register()
    }

    override fun reRegister() {
        if (!checkPushParams()) {
            return
        }
        val registeredId = HeytapPushManager.getRegisterID()
        if (registeredId.isNullOrBlank()) {
            register()
        } else {
            MLog.d(TAG, registeredId)
        }
    }

    private fun checkPushParams(): Boolean {
        val appKey = BaseApp.appInfo.oppoKey
        val appSecret = BaseApp.appInfo.oppoSecret
        // Both must be longer than one character, so a one-character key counts as missing.
        val isNoKeyOrNoSecret = !(appKey.length > 1 && appSecret.length > 1)
        MLog.d(TAG, "appKey=$appKey, appSecret=***")
        MLog.d(TAG, "isNoKeyOrNoSecret=$isNoKeyOrNoSecret")
        return if (isNoKeyOrNoSecret) {
            false
        } else {
            // Device support is checked only after the key and secret pass.
            val isSupportPush = HeytapPushManager.isSupportPush(BaseApp.instance)
            MLog.d(TAG, "isSupportPush=$isSupportPush")
            isSupportPush
        }
    }

    private fun register() {
        val appKey = BaseApp.appInfo.oppoKey
        val appSecret = BaseApp.appInfo.oppoSecret
        HeytapPushManager.register(BaseApp.instance, appKey, appSecret, CustomICallBackResultService())
    }

    private class CustomICallBackResultService : ICallBackResultService {

        override fun onRegister(responseCode: Int, registerId: String?) {
            MLog.d(TAG, "responseCode=$responseCode, registerID=$registerId")
            // A null or blank ID is dropped; a non-blank one is sent to the server with a callback
            // that holds the same ID.
            if (!registerId.isNullOrBlank()) {
                MNet.saveRegisterId(registerId, OnRegisterCallback(registerId))
            }
        }

        override fun onUnRegister(responseCode: Int) {}

        override fun onSetPushTime(responseCode: Int, s: String?) {}

        override fun onGetPushStatus(responseCode: Int, status: Int) {}

        override fun onGetNotificationStatus(responseCode: Int, status: Int) {}

        override fun onError(errorCode: Int, message: String?) {
            // Errors are only logged; nothing here retries registration.
            MLog.d(TAG, "errorCode=$errorCode, message=$message")
        }

    }
}
