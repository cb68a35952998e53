/*
 * Builds the base URLs for the backend services from a host suffix that is kept in MStore. The
 * suffix is read when the object loads and written back by its setter, so a switch to one of
 * hostSuffixList lasts across launches. The user and bp-api hosts use fixed offline URLs when the
 * stored debug switch is on; that switch defaults to BaseApp.isDebug. The sapi and stat hosts
 * always use the suffix. getServerPrefix picks a path prefix from the group flags and the product
 * name.
 */
package com.velvidex.base.business.base.net.request

import com.velvidex.base.business.base.BaseApp
import com.velvidex.base.business.store.MStoreKey
import com.velvidex.base.business.utlis.GroupUtils
import com.velvidex.base.library.tool.MStore
import com.velvidex.base.library.tool.log.MLog

object NetHost {

    /**
     * 初始化默认
     * 离线开关，true 不连接生产
     */
    private val debugNetSwitch: Boolean by lazy {
        // Lazy, so the stored switch is read once per process; a later change in MStore applies
        // only after a restart.
        MStore.getBoolean(MStoreKey.KEY_DEBUG_NET_SWITCH, BaseApp.isDebug)
    }

    /*
     * 初始化默认网关
     */
    var currentHostSuffix: String = MStore.getString(MStoreKey.KEY_HOST_SUFFIX, "primary-host.example")
        set(value) {
            MLog.d("设置当前域名后缀：$value")
            // Persisted before the field changes, so the next launch starts from the same suffix.
            MStore.putString(MStoreKey.KEY_HOST_SUFFIX, value)
            field = value
        }

    /**
     * 预备域名备用列表
     */
    val hostSuffixList: List<String> = listOf(
        "backup-host-one.example", "backup-host-two.example"
    )

    /**
     * 是否启用离线接口
     */
    val isOffline: Boolean
        get() = debugNetSwitch

    /**
     * 离线环境域名
     */
    private var HOST_BP_API_OFFLINE = "http://bp-api.offline-host.example"
    private var HOST_USER_OFFLINE = "http://user.offline-host.example"

    fun hostSAPI(): String {
        return "https://sapi.$currentHostSuffix"
    }

    fun hostUser(): String = if (isOffline) {
        HOST_USER_OFFLINE
    } else {
        "https://user.$currentHostSuffix"
    }

    fun hostBpApi(): String = if (isOffline) {
        HOST_BP_API_OFFLINE
    } else {
        "https://bp-api.$currentHostSuffix"
    }

    fun hostStat(): String {
        return "https://dcs.$currentHostSuffix/data/v1?project=mvp"
    }

    /**
     * 此处获取后台域名的前缀
     * 默认为空没有前缀
     */
    fun getServerPrefix(): String {
        // The first true flag wins, so the order of the group checks matters; when no group flag
        // is set the result is empty.
        return when {
            GroupUtils.isG1 -> {
                "/bubuduo-".plus(BaseApp.appInfo.product())
            }
            GroupUtils.isG5 -> {
                when {
                    // Three product names get fixed prefixes, for example "hhytl" maps to
                    // "/shua-hhytl2"; any other G5 product gets "/shua-" plus its name.
                    BaseApp.appInfo.product() == "dfytl" -> {
                        "/shua-hhytl"
                    }
                    BaseApp.appInfo.product() == "hhytl" -> {
                        "/shua-hhytl2"
                    }
                    BaseApp.appInfo.product() == "ddhj2" -> {
                        "/shua-ddhj"
                    }
                    else -> {
                        "/shua-".plus(BaseApp.appInfo.product())
                    }
                }
            }
            GroupUtils.isG7 -> {
                "/g7-".plus(BaseApp.appInfo.product())
            }
            GroupUtils.isG10 -> {
                "/g10-".plus(BaseApp.appInfo.product())
            }
            else -> ""
        }
    }

    /**
     * api 域名不存在或者不通，是否需要自动切换域名重试
     */
    fun needChangeHostSuffixRetry(): Boolean {
        // Returns true with no condition checked.
        return true
    }
}
