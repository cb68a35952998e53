/*
 * Carries one row for InfoAdapter: the key and value shown, plus an integer type.
 */
package com.velvidex.base.debug.page.tabs.info

class InfoData(val key: String, val value: String, val type: Int)
