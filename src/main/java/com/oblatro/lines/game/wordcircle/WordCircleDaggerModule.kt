/*
 * Registers the word circle game through Dagger set multibindings: a GameDescription, a catalog
 * provider and a gameplay fragment factory. The latter two are keyed by the same GAME_TYPE string
 * so consumers can match them to one game.
 */
package com.oblatro.lines.game.wordcircle

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.ui.games.GameDescription

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
object WordCircleDaggerModule {
    private const val GAME_TYPE = "WORD_CIRCLE"

    @Provides
    @IntoSet
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
                GAME_TYPE,
                "word_circle",
                "word_circle",
                R.string.word_circle_game_name,
                R.string.word_circle_hint,
                false
        )
    }

    @Provides
    @IntoSet
    fun provideGameCatalogProvider(gameCatalogProvider: WordCircleGameCatalogProvider): Pair<String, GameCatalogProvider> {
        return GAME_TYPE to gameCatalogProvider
    }

    @Provides
    @IntoSet
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Pair<String, Provider<Fragment>> {
        // Wrapping in a Provider defers creation, so each get() builds a new fragment, while
        // @Named keeps this set apart from other sets of the same Pair type.
        return GAME_TYPE to Provider<Fragment> { WordCircleGameplayFragment.newInstance() }
    }
}
