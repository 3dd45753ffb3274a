/*
 * Registers the chemical sort game in Dagger multibinding sets: a singleton GameDescription, plus
 * a catalog provider and a gameplay fragment factory, each paired with the same game type string
 * so they can be matched to that description.
 */
package com.oblatro.lines.game.chemicalsort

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
object ChemicalSortDaggerModule {

    /**
     * Used as gameType and as the key of both pairs, so all three bindings share one string.
     */
    private const val GAME_TYPE = "CHEMICAL_SORT"

    @Provides
    @IntoSet
    @Singleton
    fun provideGameDescription(): GameDescription =
        GameDescription(
            gameType = GAME_TYPE,
            analyticsGameName = "chemical_sort",
            remoteConfigGameName = "chemical_sort",
            gameNameResId = R.string.chemical_sort_game_name,
            hintResId = R.string.chemical_sort_hint,
            tipsSupported = false
        )

    @Provides
    @IntoSet
    fun provideGameCatalogProvider(
        gameCatalogProvider: ChemicalSortGameCatalogProvider,
    ): Pair<String, GameCatalogProvider> = GAME_TYPE to gameCatalogProvider

    @Provides
    @IntoSet
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Pair<String, Provider<Fragment>> = GAME_TYPE to Provider {
        ChemicalSortGameplayFragment.newInstance()
    }
}
