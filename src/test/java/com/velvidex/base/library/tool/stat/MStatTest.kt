/*
 * Follows MStat through the SensorsDataAPI used here. A send before the first-open flag is cleared
 * goes to beforeInitStatDataList, and the SDK stays unstarted. initSensorSdk then starts the SDK
 * on the stat host and replays the queued event with common properties. Later sends go out at once
 * with the trace id.
 */
package com.velvidex.base.library.tool.stat

import com.oaid.OaidService
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.business.cache.AppCache
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MStatTest {
    @Test
    fun queuesOnFirstOpenThenReplaysOnInitAndFlushesLaterSends() {
        // Set before the send so that the event carries it.
        AppCache.User.userId = "user-1"
        // OaidService here calls back at once with its fixed id, so AppCache.oaid is set before
        // the send.
        OaidService.getOaid { AppCache.oaid = it }
        MStat.hit("queued").put("k", "v").send()
        // Null options mean startWithConfigOptions has not run.
        assertNull(SensorsDataAPI.getConfigOptions())
        assertEquals(1, MStat.beforeInitStatDataList.size)

        MStore.putBoolean(MStoreKey.APP_FIRST_OPEN, false)
        MStat.initSensorSdk()
        val sa = SensorsDataAPI.sharedInstance()
        assertEquals(NetHost.hostStat(), SensorsDataAPI.getConfigOptions()?.serverUrl)
        // single() fails unless exactly one event is pending: the replay tracks but does not
        // flush.
        val (event, properties) = sa.pending.single()
        assertEquals("queued", event)
        assertEquals("v", properties["k"])
        assertEquals("user-1", properties["userId"])
        // channel and product come from ExampleApp's appInfo.
        assertEquals("example", properties["channel"])
        assertEquals("dfytl", properties["product"])
        assertEquals(AppCache.oaid, properties["oaid"])
        // The replayed event carries extend8 0L, while the later one carries statTraceID.
        assertEquals(0L, properties["extend8"])

        MStat.hit("later").send()
        // The later send flushed, moving the queued event to sent ahead of it.
        assertEquals(listOf("queued", "later"), sa.sent.map { it.first })
        assertEquals(MStat.statTraceID, sa.sent[1].second["extend8"])
        assertTrue(sa.pending.isEmpty())
    }
}
