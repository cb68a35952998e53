/*
 * Posts the push register id as a form body to the saveRegisterId path, built from NetHost's
 * bp-api host and server prefix. The callback runs only on HTTP 200. Other codes and IO errors are
 * only logged, so on failure the caller hears nothing.
 */
package com.velvidex.base.business.net.request

import com.velvidex.base.business.base.net.request.NetHost
import com.velvidex.base.library.callback.MCallBackProcess
import com.velvidex.base.library.tool.log.MLog
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

object MNet {
    private const val TAG = "MNet"

    /**
     * Sends the push register id to the backend on a background thread; callBack fires on HTTP 200.
     */
    fun saveRegisterId(registerId: String, callBack: MCallBackProcess) {
        // Starts at once and returns; Android does not allow network calls on the main thread.
        thread {
            try {
                val url = NetHost.hostBpApi() + NetHost.getServerPrefix() + "/push/saveRegisterId"
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                // use closes the stream even when write throws.
                connection.outputStream.use {
                    // Example: the id a b is sent as registerId=a+b.
                    it.write("registerId=${URLEncoder.encode(registerId, "UTF-8")}".toByteArray())
                }
                val code = connection.responseCode
                if (code == 200) {
                    // Runs on this background thread, not on the main thread.
                    callBack.onProcessComplete()
                } else {
                    MLog.e(TAG, "saveRegisterId: HTTP $code")
                }
            } catch (e: IOException) {
                MLog.e(TAG, "saveRegisterId: $e")
            }
        }
    }
}
