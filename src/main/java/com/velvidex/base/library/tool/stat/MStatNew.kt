/*
 * Sends an other_error event through MStat, with the message under msg.
 */
package com.velvidex.base.library.tool.stat

object MStatNew {
    fun hitOtherError(msg: String) {
        MStat.hit("other_error").put("msg", msg).send()
    }
}
