/*
 * Turns an optional configuration entry into the tutorial-solved flag by parsing its text value
 * with Kotlin's String.toBoolean.
 */
package com.oblatro.lines.lines3

import com.google.common.base.Optional
import com.oblatro.lines.database.entities.ConfigurationEntryEntity

object Lines3TutorialSolvedParser : Function1<Optional<ConfigurationEntryEntity>, Boolean> {
    /**
     * A missing entry, null value or any text other than "true" (any case) yields false.
     */
    override fun invoke(entry: Optional<ConfigurationEntryEntity>) = entry.orNull()?.value?.toBoolean() ?: false
}
