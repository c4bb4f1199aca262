// Stand-in for the three outside servers that the app calls and that can't be reached here:
// Perenual's species search, OpenFarm's crop search and the hardiness-zone-by-ZIP service. One small
// server on the JDK's com.sun.net.httpserver, on a free 127.0.0.1 port, answering from the data
// files beside this one. Not part of the app: the tests and the README's start command run it.
package com.zenvotra.stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object StubServer {
    /** Path of every request served, in order, so a caller can tell whether a server was asked. */
    val requests: MutableList<String> = CopyOnWriteArrayList()

    private var server: HttpServer? = null

    private val species by lazy { Json.parseToJsonElement(resource("perenual-species.json")).jsonObject["data"]!!.jsonArray }
    private val crops by lazy { Json.parseToJsonElement(resource("openfarm-crops.json")).jsonObject["data"]!!.jsonArray }
    private val zones by lazy {
        resource("zip-zones.csv").lines().filter { it.isNotBlank() && !it.startsWith("#") }.drop(1)
            .associate { line -> line.split(',').let { it[0].trim() to it[1].trim() } }
    }

    /**
     * Starts the server once per class loader and points the app's base URL settings at it.
     */
    @Synchronized
    fun start() {
        if (server != null) return
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/perenual/api/species-list") { exchange -> perenual(exchange) }
        http.createContext("/openfarm/api/v1/crops") { exchange -> openFarm(exchange) }
        http.createContext("/zones/") { exchange -> zone(exchange) }
        http.start()
        server = http
        val base = "http://127.0.0.1:${http.address.port}"
        System.setProperty("zenvotra.perenual_base_url", "$base/perenual/")
        System.setProperty("zenvotra.openfarm_base_url", "$base/openfarm/")
        System.setProperty("zenvotra.hardiness_zone_base_url", "$base/zones/")
    }

    private fun perenual(exchange: HttpExchange) {
        val params = query(exchange)
        if (params["key"].isNullOrBlank()) return reply(exchange, 401, """{"message":"API key required"}""")
        val q = params["q"].orEmpty()
        val matches = species.filter { item ->
            val names = listOfNotNull(item.jsonObject["common_name"]) +
                (item.jsonObject["scientific_name"] as? JsonArray).orEmpty()
            names.any { it.jsonPrimitive.contentOrNull?.contains(q, ignoreCase = true) == true }
        }
        reply(exchange, 200, JsonObject(mapOf("data" to JsonArray(matches), "total" to JsonPrimitive(matches.size))))
    }

    private fun openFarm(exchange: HttpExchange) {
        val filter = query(exchange)["filter"].orEmpty()
        val matches = crops.filter { crop ->
            val attributes = crop.jsonObject["attributes"]!!.jsonObject
            listOf("name", "binomial_name").any {
                attributes[it]?.jsonPrimitive?.contentOrNull?.contains(filter, ignoreCase = true) == true
            }
        }
        reply(exchange, 200, JsonObject(mapOf("data" to JsonArray(matches))))
    }

    /** GET /zones/<zip>.json: the ZIP's zone from the table, 404 for a ZIP that it lacks. */
    private fun zone(exchange: HttpExchange) {
        val zip = exchange.requestURI.path.removePrefix("/zones/").removeSuffix(".json")
        val zone = zones[zip] ?: return reply(exchange, 404, """{"message":"unknown ZIP"}""")
        reply(exchange, 200, JsonObject(mapOf("zipcode" to JsonPrimitive(zip), "zone" to JsonPrimitive(zone))))
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { pair ->
            pair.split('=', limit = 2).let { URLDecoder.decode(it[0], "UTF-8") to URLDecoder.decode(it[1], "UTF-8") }
        }

    private fun reply(exchange: HttpExchange, status: Int, body: Any) {
        requests += exchange.requestURI.path
        val bytes = (if (body is JsonElement) body.toString() else body as String).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun resource(name: String): String =
        StubServer::class.java.getResourceAsStream("/$name")!!.bufferedReader().use { it.readText() }
}
