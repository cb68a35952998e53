/*
 * Checks three things. NetHost builds each host from the suffix kept in MStore. Setting
 * currentHostSuffix stores the suffix and changes the hosts at once. getServerPrefix maps product
 * names to path prefixes.
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.base.IAppInfo
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.library.tool.MStore
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetHostTest {
    @Before
    fun storeSuffix() {
        // Runs before each test, so every test starts from the same stored suffix.
        MStore.putString(MStoreKey.KEY_HOST_SUFFIX, "stored.example")
    }

    @Test
    fun hostsUseTheStoredSuffixAndStoreANewOne() {
        assertEquals("https://sapi.stored.example", NetHost.hostSAPI())
        assertEquals("https://user.stored.example", NetHost.hostUser())
        assertEquals("https://bp-api.stored.example", NetHost.hostBpApi())
        // Unlike the others, the stat host also carries a path and a project query.
        assertEquals("https://dcs.stored.example/data/v1?project=mvp", NetHost.hostStat())

        // Hosts must follow the new value at once rather than one read earlier, which the hostSAPI
        // check below shows.
        NetHost.currentHostSuffix = "next.example"
        assertEquals("next.example", MStore.getString(MStoreKey.KEY_HOST_SUFFIX, ""))
        assertEquals("https://sapi.next.example", NetHost.hostSAPI())
    }

    @Test
    fun group5PrefixMapsThreeProducts() {
        val appInfo = BaseApp.appInfo
        // Example: hhytl gives /shua-hhytl2, and ExampleApp's product dfytl gives /shua-hhytl, the
        // prefix AppOppoPushTest expects in its URL.
        val prefixes = mapOf("dfytl" to "/shua-hhytl", "hhytl" to "/shua-hhytl2", "ddhj2" to "/shua-ddhj", "other" to "/shua-other")
        for ((product, prefix) in prefixes) {
            // Delegation keeps every other member of the current appInfo and replaces only
            // product().
            BaseApp.appInfo = object : IAppInfo by appInfo {
                override fun product() = product
            }
            assertEquals(prefix, NetHost.getServerPrefix())
        }
    }
}
