/*
 * Registers the LINES_2 game with Dagger by adding its bindings to shared multibound sets and maps
 * keyed by game type. The init entry set and the initializable list both pull the same three
 * objects: the catalog provider and coordinator fetched by game type, plus the symbols provider.
 * The description, gameplay fragment, coordinator, DAO and catalog provider each go into a map
 * under the LINES_2 key, so other code picks them out by game type rather than naming this module.
 */
package com.oblatro.lines.game.lines2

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
import com.oblatro.lines.game.lines2.catalog.Lines2GameCatalogProvider
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

import com.oblatro.lines.game.base.R as BaseR

@Module
object Lines2DaggerModule {

    /**
     * ElementsIntoSet merges these three entries into the app-wide Set<InitEntry>, passing 100,
     * 101 and 102 with the catalog, symbols and coordinator objects in that order.
     */
    @ElementsIntoSet
    @Provides
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        lines2SymbolsProvider: Lines2SymbolsProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(100, gameCatalogProviderProvider.get(GameType.LINES_2)),
            InitEntry(101, lines2SymbolsProvider),
            InitEntry(102, gameCoordinatorProvider.get(GameType.LINES_2))
        )
    }

    /**
     * Same three objects in the same order as the init set, but added as a single list under the
     * LINES_2 key rather than as separate set elements.
     */
    @IntoMap
    @GameTypeKey(GameType.LINES_2)
    @Provides
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        lines2SymbolsProvider: Lines2SymbolsProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider.get(GameType.LINES_2),
            lines2SymbolsProvider,
            gameCoordinatorProvider.get(GameType.LINES_2)
        )
    }

    /**
     * Singleton, so the description is built once per component; the logo, name and hint come from
     * this module's R, while the preview, colour, genre and facts come from the base module's
     * resources.
     */
    @Provides
    @Singleton
    @GameTypeKey(GameType.LINES_2)
    @IntoMap
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            GameType.LINES_2,
            R.drawable.img_game_logo_lines_2,
            BaseR.drawable.img_game_preview_lines_2,
            BaseR.color.challenge_preview_color,
            BaseR.string.problem_solving,
            BaseR.drawable.bg_game_genre_purple,
            R.string.lines_2_game_name,
            R.string.lines_2_hint,
            listOf(
                GameDescription.Fact(
                    BaseR.drawable.ic_blue_curved_timeline,
                    BaseR.string.master_the_skill_of_performing_tasks_with_many_variables
                ),
                GameDescription.Fact(
                    BaseR.drawable.ic_deep_purple_brain_up,
                    BaseR.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    BaseR.drawable.ic_fact_light_bulb,
                    BaseR.string.line_puzzles_were_used_to_teach_children_the_principles_of_calligraphy_in_ancient_china
                )
            ),
            true
        )
    }

    /**
     * Unscoped, so each time the map is injected newInstance can run again and yield a new
     * fragment; the Named qualifier keeps this map apart from other Fragment maps.
     */
    @Provides
    @IntoMap
    @Named("gameplay_fragment")
    @GameTypeKey(GameType.LINES_2)
    fun provideGameplayFragment(): Fragment = Lines2GameplayFragment.newInstance()

    /**
     * Singleton scope keeps a single coordinator for LINES_2, built by the shared factory from the
     * game type.
     */
    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.LINES_2)
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator =
        factory.get(GameType.LINES_2)

    /**
     * Same pattern for storage: one factory-built DAO per component, filed under LINES_2.
     */
    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.LINES_2)
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao = factory.get(GameType.LINES_2)

    /**
     * Exposes the injected Lines2GameCatalogProvider under the base interface type; no scope here,
     * so its lifetime follows that class's own binding.
     */
    @Provides
    @IntoMap
    @GameTypeKey(GameType.LINES_2)
    fun provideGameCatalogProvider(
        gameCatalogProvider: Lines2GameCatalogProvider
    ): GameCatalogProvider = gameCatalogProvider
}
