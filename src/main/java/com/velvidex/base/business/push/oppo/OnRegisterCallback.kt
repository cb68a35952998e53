/*
 * Stores the register id in MStore under KEY_PUSH_ID once MNet sees HTTP 200, so a kept id means
 * the backend accepted it.
 */
package com.velvidex.base.business.push.oppo

import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.MStore

/**
 * Keeps the register id once the backend has taken it.
 */
class OnRegisterCallback(private val registerId: String) : MCallBackProcess {
    override fun onProcessComplete() {
        MStore.putString(MStoreKey.KEY_PUSH_ID, registerId)
    }
}
