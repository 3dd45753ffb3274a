/*
 * Registers the calculation game with Dagger: it adds its catalog provider and coordinator to
 * shared init sets and lists, and contributes the game's description, gameplay fragment,
 * coordinator, DAO and catalog provider to maps keyed by the CALCULATION game type. Consumers look
 * up these per-game maps by type, so every binding here must carry @GameTypeKey(CALCULATION) to
 * land under the right key.
 */
package com.oblatro.lines.game.calculation

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.GameType.CALCULATION
import com.oblatro.lines.game.GameTypeKey
import com.oblatro.lines.game.base.GameCoordinator
import com.oblatro.lines.game.base.GameCoordinatorFactory
import com.oblatro.lines.game.base.GameCoordinatorProvider
import com.oblatro.lines.game.base.GameDao
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object CalculationDaggerModule {
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(
                100,
                gameCatalogProviderProvider[CALCULATION]
            ),
            InitEntry(
                101,
                gameCoordinatorProvider[CALCULATION]
            )
        )
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Provides
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider[CALCULATION],
            gameCoordinatorProvider[CALCULATION]
        )
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Singleton
    @Provides
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            CALCULATION,
            R.drawable.img_game_logo_calculation,
            com.oblatro.lines.game.base.R.drawable.img_game_preview_calculation,
            com.oblatro.lines.game.base.R.color.challenge_preview_color,
            com.oblatro.lines.game.base.R.string.math,
            com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            R.string.calculation_game_name,
            R.string.calculation_hint,
            listOf(
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_purple_arithmetic,
                    com.oblatro.lines.game.base.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_purple_brain_up,
                    com.oblatro.lines.game.base.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    com.oblatro.lines.game.base.R.string.most_mathematical_symbols_weren_t_invented_until_the_16th_century_and_were_written_in_words
                )
            ),
            true
        )
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Provides
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        return CalculationGameplayFragment.newInstance()
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Singleton
    @Provides
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        // The factory's get operator builds the coordinator for this game type, and @Singleton
        // keeps that one instance for the component.
        return factory[CALCULATION]
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Singleton
    @Provides
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory[CALCULATION]
    }

    @GameTypeKey(CALCULATION)
    @IntoMap
    @Provides
    fun provideGameCatalogProvider(
        gameCatalogProvider: CalculationGameCatalogProvider
    ): GameCatalogProvider {
        // Binds the concrete injectable class to the GameCatalogProvider interface without
        // wrapping it.
        return gameCatalogProvider
    }
}
