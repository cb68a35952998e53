/*
 * Holds in-memory ids for the process; both start empty and are lost on restart.
 */
package com.velvidex.base.business.cache

object AppCache {
    var oaid = ""

    object User {
        var userId = ""
    }
}
