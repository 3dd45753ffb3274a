/*
 * Indexes the injected set of test descriptions by id for lookups and membership checks, while
 * getAll returns the set itself.
 */
package com.oblatro.lines.braintest.base

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BrainTestDescriptionProvider @Inject constructor(
        private val brainTestDescriptionSet: Set<@JvmSuppressWildcards BrainTestDescription>
) {
    private val gameDescriptionMap: Map<String, BrainTestDescription> =
            brainTestDescriptionSet
                    .asSequence()
                    .map { it.id to it }
                    .toMap()

    /**
     * getValue throws NoSuchElementException for an unknown id, so call contains first when the id
     * may be absent.
     */
    operator fun get(id: String): BrainTestDescription {
        return gameDescriptionMap.getValue(id)
    }

    operator fun contains(id: String): Boolean {
        return id in gameDescriptionMap
    }

    fun getAll(): Iterable<BrainTestDescription> {
        return brainTestDescriptionSet
    }
}
