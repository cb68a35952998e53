/*
 * Checks that initAfterPrivacy, with the first-open flag cleared, calls back within 5 seconds. By
 * then it must have registered push, started the Sensors SDK on the stat host, started Bugly with
 * the app's id and filled the OAID.
 */
package com.velvidex.base.business.base

import com.heytap.msp.push.HeytapPushManager
import com.oaid.OaidService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InitAfterPrivacyTest {
    @Test
    fun callsBackOnceTheFourInitsHaveRun() {
        // Clears the first-open flag before init, as MStatTest also does before it starts the
        // Sensors SDK.
        MStore.putBoolean(MStoreKey.APP_FIRST_OPEN, false)
        val done = CountDownLatch(1)
        initAfterPrivacy { done.countDown() }

        // await gives false on timeout, so a callback that never comes fails here instead of
        // hanging.
        assertTrue(done.await(5, TimeUnit.SECONDS))
        // HeytapPushManager here keeps the id from register, so non-null means registration ran.
        assertNotNull(HeytapPushManager.getRegisterID())
        assertEquals(NetHost.hostStat(), SensorsDataAPI.getConfigOptions()?.serverUrl)
        assertEquals(BaseApp.appInfo.buglyAppId, CrashReport.appId)
        // OaidService here calls back on this thread with one fixed id, so this checks that
        // appInfo.oaid() now gives that id.
        OaidService.getOaid { assertEquals(it, BaseApp.appInfo.oaid()) }
    }
}
