/*
 * Turns an optional configuration entry into a flag: false when the entry or its value is absent,
 * otherwise true only if the value reads "true", ignoring case.
 */
package com.oblatro.lines.lines2

import com.google.common.base.Optional
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

/**
 * #Selector
 * #Mapper
 */
object ConfigEntryBooleanMapper : (Optional<ConfigurationEntryEntity>) -> Boolean {

    override fun invoke(it: Optional<ConfigurationEntryEntity>): Boolean {

        val entity = it.orNull()
        val value = entity?.value

        return entity != null && value != null && value.toBoolean()
    }
}
