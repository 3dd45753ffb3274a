/*
 * Looks up gameplay fragments in two injected Provider maps, one keyed by GameType and one by type
 * name string, both bound under NAME_GAMEPLAY_FRAGMENT.
 */
package com.oblatro.lines.game.base

import androidx.fragment.app.Fragment
import com.oblatro.lines.game.GameType
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class GameplayFragmentProvider @Inject constructor(
        @Named(NAME_GAMEPLAY_FRAGMENT)
        private val gameplayFragmentProviderMap : Map<GameType, @JvmSuppressWildcards Provider<Fragment>>,
        @Named(NAME_GAMEPLAY_FRAGMENT)
        private val gameplayFragmentProviderByGameTypeNameMap : Map<String, @JvmSuppressWildcards Provider<Fragment>>
) {
    /**
     * getValue throws NoSuchElementException if no provider is bound for the key; the fragment is
     * whatever that Provider returns.
     */
    fun get(gameType : GameType) : Fragment =
            gameplayFragmentProviderMap.getValue(gameType).get()

    /**
     * The same for the string-keyed games.
     */
    fun get(gameType : String) : Fragment =
            gameplayFragmentProviderByGameTypeNameMap.getValue(gameType).get()

    companion object {
        const val NAME_GAMEPLAY_FRAGMENT = "gameplay_fragment"
    }
}
