/*
 * Adds the maze game to Dagger multibindings shared across the app. Each entry is keyed by
 * GameType.MAZE_MAN or merged into an app-wide set, so common code can look up this game's
 * description, gameplay fragment, coordinator, DAO and catalog provider by type. The catalog
 * provider and coordinator are fetched through provider objects indexed by game type and exposed
 * as Initializable twice: once as numbered init entries and once as a per-game list. Some bindings
 * are @Singleton; the rest are built again on every resolution.
 */
package com.oblatro.lines.game.mazeman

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
import com.oblatro.lines.game.mazeman.catalog.MazeManGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap
import javax.inject.Named
import javax.inject.Singleton

@Module
object MazeManDaggerModule {

    /**
     * ElementsIntoSet merges both entries into the global Set<InitEntry>, with 100 given to the
     * catalog provider and 101 to the coordinator. Each "as" cast throws ClassCastException if the
     * looked-up object does not implement Initializable.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(100, gameCatalogProviderProvider[GameType.MAZE_MAN] as Initializable),
            InitEntry(101, gameCoordinatorProvider[GameType.MAZE_MAN] as Initializable)
        )
    }

    /**
     * Same two objects as a list, catalog provider first. For listOf to type-check as
     * List<Initializable>, both lookups must already return Initializable subtypes.
     */
    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @IntoMap
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider[GameType.MAZE_MAN],
            gameCoordinatorProvider[GameType.MAZE_MAN]
        )
    }

    /**
     * Singleton scope means every consumer shares one description. Logo, name and hint come from
     * this module's R; preview, colour, genre and fact resources come from the base module's R.
     * The final true is passed positionally.
     */
    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @IntoMap
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            GameType.MAZE_MAN, R.drawable.img_game_logo_maze_man,
            com.oblatro.lines.game.base.R.drawable.img_game_preview_maze_man,
            com.oblatro.lines.game.base.R.color.challenge_preview_color,
            com.oblatro.lines.game.base.R.string.problem_solving,
            com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple, R.string.maze_man_game_name,
            R.string.maze_man_hint,
            listOf(
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_purple_compass,
                    com.oblatro.lines.game.base.R.string.develop_the_ability_to_navigate_in_space_and_plan_your_path
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_deep_purple_brain_up,
                    com.oblatro.lines.game.base.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    com.oblatro.lines.game.base.R.string.the_oldest_recorded_labyrinth_is_minoan_maze_around_1200_b_c
                )
            ), true
        )
    }

    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @Named("gameplay_fragment")
    @IntoMap
    fun provideGameplayFragment(): Fragment {
        return MazeManGameplayFragment.newInstance()
    }

    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @IntoMap
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory[GameType.MAZE_MAN]
    }

    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @IntoMap
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory[GameType.MAZE_MAN]
    }

    @Provides
    @GameTypeKey(GameType.MAZE_MAN)
    @IntoMap
    fun provideGameCatalogProvider(gameCatalogProvider: MazeManGameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
