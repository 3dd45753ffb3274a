/*
 * Plain data record pairing one configuration id with its string value.
 */
package com.oblatro.lines.database.entities

data class ConfigurationEntryEntity(
    val id: String,
    val value: String,
)
