/*
 * Reads the key id from a ClearKey key request and builds the ClearKey license JSON from the
 * configured entries. ClearKeyDrmCallback builds the license once with a placeholder key id, then
 * for each request replaces the placeholder with the id that extractKeyId returns.
 */
package com.bitmovin.player.core.drm3

import androidx.media3.exoplayer.drm.ExoMediaDrm
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.core.clearkey.ClearKeyEntryMapper
import com.bitmovin.player.core.serialization.JsonProvider
import kotlin.text.Charsets
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

object ClearKeyJson {

    fun extractKeyId(request: ExoMediaDrm.KeyRequest): String {
        val json = JsonProvider.json()
        // The request bytes are decoded as UTF-8 before parsing; malformed JSON makes the parser
        // throw, and that exception reaches the caller.
        val requestBody = json.parseToJsonElement(request.data.toString(Charsets.UTF_8))

        if (requestBody is JsonObject && "kids" in requestBody) {
            val keyIdList = requestBody["kids"]
            // Only the first entry of kids is used; for example, a body of {"kids":["abc","def"]}
            // yields "abc".
            return (keyIdList as JsonArray)[0].jsonPrimitive.content
        }
        // Returned when the body is not an object or has no kids field; ClearKeyDrmCallback then
        // substitutes an empty string for the placeholder.
        return ""
    }

    /**
     * Builds the ClearKey license JSON holding all configured entries.
     */
    fun buildClearKeyRequest(clearKeyConfig: ClearKeyConfig, defaultKeyId: String): JsonObject =
        buildClearKeyJson(clearKeyConfig, defaultKeyId)

    /**
     * Produces {"type":"temporary","keys":[...]}, with one mapped object per configured entry, in
     * entry order; with no entries, keys is an empty array.
     */
    private fun buildClearKeyJson(clearKeyConfig: ClearKeyConfig, defaultKeyId: String): JsonObject {
        return buildJsonObject {
            put("type", "temporary")
            putJsonArray("keys") {
                for (keyEntry in clearKeyConfig.entries) {
                    add(ClearKeyEntryMapper.toJson(keyEntry, defaultKeyId))
                }
            }
        }
    }
}
