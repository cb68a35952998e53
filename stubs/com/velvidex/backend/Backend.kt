// Stand-in for the backend: a JDK HttpServer on 127.0.0.1 that takes POST .../push/saveRegisterId.
// Started on first use; it sets the JVM's HTTP proxy to itself, so the offline hosts reach it.
package com.velvidex.backend

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList

object Backend {
    /** (request URI, register id) of each id taken. */
    val received = CopyOnWriteArrayList<Pair<String, String>>()

    init {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val registerId = String(exchange.requestBody.readBytes()).split('&')
                .map { it.split('=', limit = 2) }
                .firstOrNull { it[0] == "registerId" && it.size == 2 }
                ?.let { URLDecoder.decode(it[1], "UTF-8") }
            val code = when {
                exchange.requestMethod != "POST" || !exchange.requestURI.path.endsWith("/push/saveRegisterId") -> 404
                registerId == null -> 400
                else -> 200.also { received.add(exchange.requestURI.toString() to registerId) }
            }
            exchange.sendResponseHeaders(code, -1)
            exchange.close()
        }
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.address.port.toString())
    }
}
