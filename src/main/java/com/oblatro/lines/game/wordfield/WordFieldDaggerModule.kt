/*
 * Registers the word field game with the app's multibound sets. It contributes a game description,
 * a catalog provider and a gameplay fragment factory, and pairs the last two with the same game
 * type string.
 */
package com.oblatro.lines.game.wordfield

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
object WordFieldDaggerModule {
    /**
     * This one key links the catalog provider and fragment factory entries, so changing it changes
     * both together.
     */
    private const val GAME_TYPE = "WORD_FIELD"

    @Provides
    @Singleton
    @IntoSet
    fun provideGameDescription(): GameDescription = GameDescription(
        gameType = GAME_TYPE,
        analyticsGameName = "word_field",
        remoteConfigGameName = "word_field",
        gameNameResId = R.string.word_field_game_name,
        hintResId = R.string.word_field_hint,
        tipsSupported = false
    )

    @Provides
    @IntoSet
    fun provideGameCatalogProvider(
        gameCatalogProvider: WordFieldGameCatalogProvider
    ): Pair<String, GameCatalogProvider> = GAME_TYPE to gameCatalogProvider

    @Provides
    @IntoSet
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Pair<String, Provider<Fragment>> = GAME_TYPE to Provider {
        WordFieldGameplayFragment.newInstance()
    }
}
