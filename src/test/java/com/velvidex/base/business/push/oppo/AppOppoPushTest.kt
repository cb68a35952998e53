/*
 * Checks AppOppoPush against the local HeytapPushManager and Backend. initPush registers, posts
 * the id to saveRegisterId and keeps it in MStore. With oppoKey replaced, initPush leaves the id
 * unchanged. With the app's own info, reRegister yields an id, and a second reRegister keeps it.
 */
package com.velvidex.base.business.push.oppo

import com.heytap.msp.push.HeytapPushManager
import com.velvidex.backend.Backend
import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.IAppInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.example.keptPushId
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppOppoPushTest {
    @Before
    fun offlineBackend() {
        // Touching Backend first runs its init, which starts the local server and points the HTTP
        // proxy at it.
        Backend.received.clear()
        // Turned on with the Backend so requests go to the offline host seen in the expected URL
        // below.
        MStore.putBoolean(MStoreKey.KEY_DEBUG_NET_SWITCH, true)
    }

    @Test
    fun initPushSendsTheRegisterIdAndKeepsIt() {
        AppOppoPush.initPush()
        // !! holds because HeytapPushManager here registers at once.
        val id = HeytapPushManager.getRegisterID()!!

        // keptPushId polls for up to 5 s, since MNet posts on its own thread and MStore is written
        // only after HTTP 200.
        assertEquals(id, keptPushId())
        // bp-api host plus ExampleApp's dfytl prefix /shua-hhytl, then the saveRegisterId path.
        assertEquals(listOf("http://bp-api.offline-host.example/shua-hhytl/push/saveRegisterId" to id), Backend.received)
    }

    @Test
    fun registersOnlyWithKeyAndSecretAndOnlyOnce() {
        val appInfo = BaseApp.appInfo
        val before = HeytapPushManager.getRegisterID()
        BaseApp.appInfo = object : IAppInfo by appInfo {
            override val oppoKey = "k"
        }
        AppOppoPush.initPush()
        // HeytapPushManager here makes a new random id on each register, so an equal id means
        // register was not called.
        assertEquals(before, HeytapPushManager.getRegisterID())

        // Restores the app's own key, so reRegister below registers.
        BaseApp.appInfo = appInfo
        AppOppoPush.reRegister()
        val id = HeytapPushManager.getRegisterID()
        assertNotNull(id)
        // Waits for this registration's send, so it ends before the next test.
        assertEquals(id, keptPushId())
        AppOppoPush.reRegister()
        // An unchanged id shows that the second reRegister did not register again.
        assertEquals(id, HeytapPushManager.getRegisterID())
    }
}
