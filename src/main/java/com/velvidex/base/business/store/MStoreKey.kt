/*
 * Holds the constant string keys for values kept through MStore, so a write and a later read share
 * a value only when both use the same constant.
 */
package com.velvidex.base.business.store

object MStoreKey {
    /**
     * MStat reads this with a default of true, so the analytics SDK is not started until false has
     * been stored under this key.
     */
    const val APP_FIRST_OPEN = "app_first_open"

    const val KEY_PUSH_ID = "key_push_id"
    const val KEY_HAS_SHOW_REAL_NAME_TOAST = "has_show_real_name_toast"
    const val KEY_DEBUG_AD_SKIP = "key_debug_ad_skip"
    const val KEY_DEBUG_AD_SKIP_ECPM = "key_debug_ad_skip_ecpm"
    const val KEY_AD_INSERT_SKIP_NUM = "key_ad_insert_skip_num"
    const val KEY_OPEN_APP_TIMES = "key_open_app_times"


    const val KEY_HOST_SUFFIX = "key_host_suffix"
    const val KEY_DEBUG_NET_SWITCH = "key_debug_net_switch"
    const val KEY_DEBUG_SHOW_MANUAL_SWITCH = "key_debug_show_manual_switch"
    const val KEY_DEBUG_CHANNEL_SET = "key_debug_channel_set"
    const val KEY_DEBUG_APP_VERSION_CODE = "key_debug_app_version_code"
    const val KEY_DEBUG_APP_VERSION_NAME = "key_debug_app_version_name"
    const val KEY_DEBUG_LOG_SWITCH = "key_debug_log_switch"
}
