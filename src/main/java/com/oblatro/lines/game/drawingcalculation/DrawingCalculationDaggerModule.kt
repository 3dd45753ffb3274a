/*
 * Registers the Drawing Calculation game's parts with Dagger multibindings. It adds a set of
 * InitEntry values, plus map entries keyed by GameType.DRAWING_CALCULATION for the initializable
 * list, catalog provider, description, coordinator, gameplay fragment and DAO. Shared lookups such
 * as GameCatalogProviderProvider, GameCoordinatorProvider, GameCoordinatorFactory and
 * LocalDatabaseGameDaoFactory are indexed with that same game type. The engine, catalog provider
 * and coordinator appear twice, in the InitEntry set and in the initializable list, in the same
 * order.
 */
package com.oblatro.lines.game.drawingcalculation

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.GameTypeKey
import com.oblatro.lines.game.base.GameCoordinator
import com.oblatro.lines.game.base.GameCoordinatorFactory
import com.oblatro.lines.game.base.GameCoordinatorProvider
import com.oblatro.lines.game.base.GameDao
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.game.drawingcalculation.catalog.DrawingCalculationGameCatalogProvider
import com.oblatro.lines.game.drawingcalculation.engine.InkRecognitionEngine
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger module for the Drawing Calculation game.
 * 
 * This module provides all dependencies required by the Drawing Calculation game,
 * including game components, initialization entries, and the gameplay fragment.
 */
@Module
object DrawingCalculationDaggerModule {
    
    /**
     * Provides initialization entries for the game's initialization system.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        inkRecognitionEngine: InkRecognitionEngine,
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        // ElementsIntoSet merges these three entries into the Set<InitEntry> that other modules
        // contribute to. The engine is paired with 100, the catalog provider with 101 and the
        // coordinator with 102, following the same order as the initializable list below.
        return setOf(
            InitEntry(
                100,
                inkRecognitionEngine
            ),
            InitEntry(
                101,
                gameCatalogProviderProvider[GameType.DRAWING_CALCULATION]
            ),
            InitEntry(
                102,
                gameCoordinatorProvider[GameType.DRAWING_CALCULATION]
            )
        )
    }
    
    /**
     * Provides the list of initializables for the game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    fun provideGameInitializableList(
        inkRecognitionEngine: InkRecognitionEngine,
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        // Holds the same three objects as the InitEntry set, in the same order: engine, catalog
        // provider, coordinator. listOf keeps that order for anyone who iterates the list. Dagger
        // rejects a second binding under this map key for the same map type at build time.
        return listOf(
            inkRecognitionEngine,
            gameCatalogProviderProvider[GameType.DRAWING_CALCULATION],
            gameCoordinatorProvider[GameType.DRAWING_CALCULATION]
        )
    }
    
    /**
     * Provides the game catalog provider for the Drawing Calculation game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    fun provideGameCatalogProvider(
        gameCatalogProvider: DrawingCalculationGameCatalogProvider
    ): GameCatalogProvider {
        // Returns the injected concrete catalog provider unchanged, so the map exposes it through
        // the GameCatalogProvider type under this game's key.
        return gameCatalogProvider
    }
    
    /**
     * Provides the game description for the Drawing Calculation game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameDescription(): GameDescription {
        // Arguments are positional, so their order must match GameDescription's constructor. The
        // logo, name and hint come from this module's R, while the preview, colour, genre and the
        // three facts come from the base module's R. As a singleton, the description is built once
        // per component.
        return GameDescription(
            GameType.DRAWING_CALCULATION,
            R.drawable.img_game_logo_drawing_calculation,
            com.oblatro.lines.game.base.R.drawable.img_game_preview_drawing_calculation,
            com.oblatro.lines.game.base.R.color.challenge_preview_color,
            com.oblatro.lines.game.base.R.string.math,
            com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            R.string.drawing_calculation_game_name,
            R.string.drawing_calculation_hint,
            listOf(
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_hand_drawing_digit,
                    com.oblatro.lines.game.base.R.string.learn_to_calculate_quickly_and_solve_math_problems_in_mind
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_purple_brain_up,
                    com.oblatro.lines.game.base.R.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    com.oblatro.lines.game.base.R.string.fun_fact_the_number_zero_was_invented_in_ancient_India
                )
            ),
            true
        )
    }
    
    /**
     * Provides the game coordinator for the Drawing Calculation game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameCoordinator(
        factory: GameCoordinatorFactory
    ): GameCoordinator {
        // Because of @Singleton, the factory is asked only once per component, and every injection
        // of the map shares that one coordinator.
        return factory[GameType.DRAWING_CALCULATION]
    }
    
    /**
     * Provides the gameplay fragment for the Drawing Calculation game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        // This binding is unscoped, so each time Dagger provides this named map it calls
        // newInstance again and returns a new fragment. The Named qualifier keeps this Fragment
        // map apart from any other map of fragments.
        return DrawingCalculationGameplayFragment.newInstance()
    }
    
    /**
     * Provides the game DAO for the Drawing Calculation game.
     */
    @GameTypeKey(GameType.DRAWING_CALCULATION)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameDao(
        factory: LocalDatabaseGameDaoFactory
    ): GameDao {
        // The DAO comes from the local-database factory, indexed by this game type, and is held
        // once per component as a singleton.
        return factory[GameType.DRAWING_CALCULATION]
    }
}
