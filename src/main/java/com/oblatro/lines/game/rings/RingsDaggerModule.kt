/*
 * Registers the rings game with Dagger: each provider method adds one rings-specific value to a
 * set or map shared across game types, so common code can look up the description, gameplay
 * fragment, coordinator, DAO and catalog provider by the RINGS key. The coordinator and DAO come
 * from shared factories indexed by game type. The catalog provider and coordinator are contributed
 * twice more, in two shapes, for initialization. Nothing here holds state, and the scope
 * annotations decide whether Dagger reuses a value.
 */
package com.oblatro.lines.game.rings

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.GameType.RINGS
import com.oblatro.lines.game.GameTypeKey
import com.oblatro.lines.game.base.GameCoordinator
import com.oblatro.lines.game.base.GameCoordinatorFactory
import com.oblatro.lines.game.base.GameCoordinatorProvider
import com.oblatro.lines.game.base.GameDao
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory
import com.oblatro.lines.game.base.R as BaseR
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.game.rings.catalog.RingsGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object RingsDaggerModule {

    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider,
    ): Set<InitEntry> {
        return setOf(
            InitEntry(100, gameCatalogProviderProvider[RINGS] as Initializable),
            InitEntry(101, gameCoordinatorProvider[RINGS] as Initializable)
        )
    }

    /**
     * Holds the same two objects as the init entries, without casts, in catalog-then-coordinator
     * order, as one list in a map keyed by game type.
     */
    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider[RINGS],
            gameCoordinatorProvider[RINGS]
        )
    }

    /**
     * Singleton, so every lookup of the RINGS description returns one instance, built from
     * resources of this module (R) and of the base module (BaseR).
     */
    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            gameType = RINGS,
            gameLogoResId = R.drawable.img_game_logo_rings,
            gameLogoLargeResId = BaseR.drawable.img_game_preview_rings,
            gameLogoBackgroundColorResId = BaseR.color.challenge_preview_color,
            gameGenreResId = BaseR.string.problem_solving,
            gameGenreBackgroundResId = BaseR.drawable.bg_game_genre_purple,
            gameNameResId = R.string.rings_game_name,
            hintResId = R.string.rings_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_rings,
                    textResId = BaseR.string.boost_the_ability_to_unravel_puzzle_with_multiple_connected_variables
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_purple_brain_up,
                    textResId = BaseR.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_fact_light_bulb,
                    textResId = BaseR.string.ring_puzzles_have_been_used_in_educational_settings_to_teach_concepts_of_geometry
                )
            ),
            tipsSupported = true
        )
    }

    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        return RingsGameplayFragment.newInstance()
    }

    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    @Singleton
    fun provideGameCoordinator(
        factory: GameCoordinatorFactory
    ): GameCoordinator {
        return factory[RINGS]
    }

    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory[RINGS] as GameDao
    }

    @Provides
    @IntoMap
    @GameTypeKey(RINGS)
    fun provideGameCatalogProvider(gameCatalogProvider: RingsGameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
