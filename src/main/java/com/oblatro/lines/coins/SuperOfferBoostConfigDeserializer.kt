/*
 * Turns {"games": {name: [level objects]}} into a SuperOfferBoostConfig. Each key becomes a
 * GameType, its value goes back to Gson as a LevelConfig list, and entries failing either step are
 * dropped.
 */
package com.oblatro.lines.coins

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.oblatro.lines.game.remoteConfigGameNameAsGameType
import java.lang.reflect.Type

class SuperOfferBoostConfigDeserializer : JsonDeserializer<SuperOfferBoostConfig> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SuperOfferBoostConfig {
        // The root must be a JSON object, or asJsonObject throws.
        val jsonObject = json.asJsonObject
        // The "games" key must be present and hold an object for the entrySet call below.
        val gamesJsonObject = jsonObject.getAsJsonObject("games")
        return SuperOfferBoostConfig(
            gameConfigMap = gamesJsonObject
                .entrySet()
                .asSequence()
                .mapNotNull { entry ->
                    // Skip games whose remote config name is unknown
                    val gameType = entry.key.remoteConfigGameNameAsGameType ?: return@mapNotNull null

                    // The anonymous TypeToken keeps the generic list type; a JSON null value gives
                    // null, skipping that game.
                    val levelConfigList: List<SuperOfferBoostConfig.LevelConfig> =
                        context.deserialize(
                            entry.value,
                            object : TypeToken<List<SuperOfferBoostConfig.LevelConfig>>() {}.type
                        ) ?: return@mapNotNull null

                    gameType to levelConfigList
                }
                .toMap()
        )
    }
}
