package com.drasafen.lib

import org.json.JSONArray
import org.json.JSONObject

/**
 * Nested objects become maps and arrays become lists, so callers can cast the values they read;
 * JSON null becomes null.
 */
fun JSONObject.toMap(): Map<String, Any?> = keys().asSequence().associateWith { get(it).fromJson() }

private fun JSONArray.toList(): List<Any?> = (0 until length()).map { get(it).fromJson() }

private fun Any?.fromJson(): Any? = when (this) {
    is JSONObject -> toMap()
    is JSONArray -> toList()
    JSONObject.NULL -> null
    else -> this
}
