/*
 * Publishes the set of game type strings whose initializables all report initialized. Entries with
 * a null game type are ignored and the rest are grouped by type. Each group becomes a stream that
 * emits its type when every member's latest flag is true, and empty otherwise. Those streams are
 * then combined into one set. Each read of the property builds a new pipeline.
 */
package com.oblatro.lines.utils

import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InitializedGameSetProvider @Inject constructor(
        private val initEntrySet: Set<@JvmSuppressWildcards InitEntry>
) {

    val initializedGameSetObservable: Observable<Set<String>>
        get() {
            val initializableWithGameTypeListMap = mutableMapOf<String, MutableList<InitEntry>>()

            initEntrySet
                    .filter { it.gameTypeString != null }
                    .forEach {
                        val key = it.gameTypeString!!
                        val list = initializableWithGameTypeListMap.getOrPut(key) { mutableListOf() }
                        list += it
                    }

            val initializedGameTypeObservableList = initializableWithGameTypeListMap
                    .map { (gameTypeString, initEntries) ->
                        val initializedObservables = initEntries.map { it.initializable.initializedObservable }

                        // Emits only after every initializable of this type has emitted once, then
                        // again on each change; flags [true, false] give empty, and [true, true]
                        // give the type.
                        Observable
                                .combineLatest(
                                        initializedObservables,
                                        { initializedFlags ->
                                            initializedFlags.all { it as Boolean }
                                        }
                                )
                                .map { isInitialized ->
                                    if (isInitialized) {
                                        Optional.of(gameTypeString)
                                    } else {
                                        Optional.empty()
                                    }
                                }
                    }

            // Waits until every type's stream has emitted; if no entry has a game type, the source
            // list is empty and combineLatest completes without emitting.
            return Observable.combineLatest(
                    initializedGameTypeObservableList,
                    { initializedGameTypeObservableArray ->
                        initializedGameTypeObservableArray
                                .map {
                                    @Suppress("UNCHECKED_CAST")
                                    it as Optional<String>
                                }
                                .filter { it.isPresent }
                                .map { it.get() }
                                .toSet()
                    }
            )
        }

}
