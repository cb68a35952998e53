/*
 * Starts push for the app; only the OPPO provider, AppOppoPush, is wired in.
 */
package com.velvidex.base.business.push

import com.velvidex.base.business.push.oppo.AppOppoPush

object PushManager {
    fun initPush() {
        AppOppoPush.initPush()
    }
}
