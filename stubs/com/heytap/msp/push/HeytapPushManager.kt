// Stand-in for the phone's OPPO push service: supported; register makes a new random id.
package com.heytap.msp.push

import android.content.Context
import com.heytap.msp.push.callback.ICallBackResultService
import java.util.UUID

object HeytapPushManager {
    private var registerId: String? = null

    fun init(context: Context, debug: Boolean) {}

    /**
     * Always true here; the real SDK checks the phone's push service.
     */
    fun isSupportPush(context: Context) = true

    fun getRegisterID() = registerId

    fun register(context: Context, appKey: String, appSecret: String, callback: ICallBackResultService) {
        val id = UUID.randomUUID().toString()
        registerId = id
        callback.onRegister(0, id)
    }
}
