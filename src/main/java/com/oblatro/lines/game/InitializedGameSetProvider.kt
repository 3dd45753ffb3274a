/*
 * Publishes the set of games whose initializables have all reported that they are initialized, and
 * recomputes it whenever any of them emits a new state.
 */
package com.oblatro.lines.game

import com.google.common.base.Optional
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InitializedGameSetProvider @Inject constructor(
    private val gameInitializableMap: @JvmSuppressWildcards Map<GameType, List<Initializable>>
) {

    /**
     * Nothing is emitted until every initializable of every game has emitted at least once. A game
     * with an empty list completes its inner stream without a value, which also ends the outer
     * stream. Example: if A has x=true and y=false while B has z=true, the result is {B}.
     */
    fun getInitializedGameSetObservable(): Observable<Set<GameType>> =
        gameInitializableMap.asSequence()
            .map { (gameType, initializables) ->
                // A game counts as initialized once all of its initializables are
                Observable.combineLatest(
                    initializables.asSequence().map { it.initializedObservable }.asIterable()
                ) { it.all { it as Boolean } }
                    .map { isInitialized ->
                        if (isInitialized) {
                            Optional.of(gameType)
                        } else {
                            Optional.absent()
                        }
                    }
            }
            .let { Observable.combineLatest(it.asIterable()) {
                it
                    .asSequence()
                    .map { it as Optional<GameType> }
                    .filter { it.isPresent }
                    .map { it.get() }
                    .toSet()
            } }
}
