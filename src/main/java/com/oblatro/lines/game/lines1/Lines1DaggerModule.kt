/*
 * Dagger module that registers the classic lines game with the app's per-game registries. Most
 * bindings go into maps keyed by GameType.CLASSIC_LINES through @GameTypeKey and @IntoMap, so
 * generic code can look up the description, gameplay fragment, coordinator, DAO, catalog provider
 * and initializables by game type. It also adds two InitEntry items to a shared set. Both those
 * entries and the initializable list fetch the catalog provider and coordinator from the
 * provider-of-provider objects rather than from the maps below.
 */
package com.oblatro.lines.game.lines1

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
import com.oblatro.lines.game.lines1.catalog.Lines1GameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap
import javax.inject.Named
import javax.inject.Singleton

@Module
object Lines1DaggerModule {
    /**
     * ElementsIntoSet merges both entries into the app-wide set, with the catalog provider entry
     * carrying 100 and the coordinator 101. Each cast throws ClassCastException if the object
     * returned for CLASSIC_LINES does not implement Initializable.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
            gameCatalogProviderProvider: GameCatalogProviderProvider,
            gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<@JvmSuppressWildcards InitEntry> = setOf(
            InitEntry(
                    100,
                    gameCatalogProviderProvider.get(GameType.CLASSIC_LINES) as Initializable),
            InitEntry(
                    101,
                    gameCoordinatorProvider.get(GameType.CLASSIC_LINES) as Initializable)
    )

    /**
     * Unscoped, so the list is rebuilt on each request; it places the catalog provider before the
     * coordinator.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    fun provideGameInitializableList(
            gameCatalogProviderProvider: GameCatalogProviderProvider,
            gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> = listOf(
            gameCatalogProviderProvider.get(GameType.CLASSIC_LINES),
            gameCoordinatorProvider.get(GameType.CLASSIC_LINES)
    )

    /**
     * Singleton keeps one description per component. The arguments are positional, so their order
     * must match the GameDescription constructor; shared resources come from the base module's R
     * by full name, while this game's own come from the local R.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
                GameType.CLASSIC_LINES,
                R.drawable.img_game_logo_lines_1,
                R.drawable.img_game_preview_lines_1,
                com.oblatro.lines.game.base.R.color.challenge_preview_color,
                com.oblatro.lines.game.base.R.string.logic,
                com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
                R.string.lines_1_game_name,
                R.string.lines_1_hint,
                listOf(
                        GameDescription.Fact(
                                com.oblatro.lines.game.base.R.drawable.ic_blue_diamond,
                                com.oblatro.lines.game.base.R.string.develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem
                        ),
                        GameDescription.Fact(
                                com.oblatro.lines.game.base.R.drawable.ic_blue_brain_up,
                                com.oblatro.lines.game.base.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                        ),
                        GameDescription.Fact(
                                com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                                com.oblatro.lines.game.base.R.string.drawing_is_proven_to_be_relaxing_and_can_reduce_stress
                        )
                ),
                true
        )
    }

    /**
     * Unscoped, so every lookup calls newInstance and returns a new fragment. The Named qualifier
     * keeps this map apart from other Fragment maps keyed by game type.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment = Lines1GameplayFragment.newInstance()

    /**
     * The factory builds the coordinator for this game type, and Singleton makes every injection
     * of this map entry share that one instance.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory.get(GameType.CLASSIC_LINES)
    }

    /**
     * Same pattern for the database-backed DAO: the factory creates it once per component.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory.get(GameType.CLASSIC_LINES)
    }

    /**
     * Binds the concrete Lines1GameCatalogProvider under the GameCatalogProvider interface; this
     * method is unscoped, so whether the instance is reused depends on how
     * Lines1GameCatalogProvider itself is scoped.
     */
    @Provides
    @GameTypeKey(GameType.CLASSIC_LINES)
    @IntoMap
    fun provideGameCatalogProvider(gameCatalogProvider: Lines1GameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
