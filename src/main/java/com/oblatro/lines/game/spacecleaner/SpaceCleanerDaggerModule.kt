/*
 * Registers the space cleaner game in the app's multibound sets, tagging each contribution with
 * the same game type string so consumers can match the description, catalog provider and gameplay
 * fragment.
 */
package com.oblatro.lines.game.spacecleaner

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
object SpaceCleanerDaggerModule {

    /**
     * All three contributions use this key, so it is what pairs them.
     */
    private const val GAME_TYPE = "SPACE_CLEANER"

    @Provides
    @IntoSet
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(GAME_TYPE, "space cleaner", "space_cleaner",
                R.string.space_cleaner_game_name, R.string.space_cleaner_hint, false)
    }

    @Provides
    @IntoSet
    fun provideGameCatalogProvider(
            gameCatalogProvider: SpaceCleanerGameCatalogProvider
    ): Pair<String, GameCatalogProvider> {
        return GAME_TYPE to gameCatalogProvider
    }

    @Provides
    @IntoSet
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Pair<String, Provider<Fragment>> {
        // The Provider builds a new fragment on each get() call rather than holding one.
        return GAME_TYPE to Provider<Fragment> { SpaceCleanerGameplayFragment.newInstance() }

    }

}
