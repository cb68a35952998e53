// Stand-in for the OPPO push SDK's callback interface.
package com.heytap.msp.push.callback

interface ICallBackResultService {
    fun onRegister(responseCode: Int, registerId: String?)

    fun onUnRegister(responseCode: Int)

    fun onSetPushTime(responseCode: Int, s: String?)

    fun onGetPushStatus(responseCode: Int, status: Int)

    fun onGetNotificationStatus(responseCode: Int, status: Int)

    fun onError(errorCode: Int, message: String?)
}
