// Stand-in for the phone's OAID service: hands one random id, made once, to the callback.
package com.oaid

import java.util.UUID

object OaidService {
    private val oaid = UUID.randomUUID().toString()

    fun getOaid(callback: (String) -> Unit) = callback(oaid)
}
