/*
 * Contributes the paint puzzle game to app-wide Dagger multibindings, keyed by
 * GameType.PAINT_PUZZLE so shared code can look up this game's description, gameplay fragment,
 * coordinator, DAO and catalog provider. The catalog provider and coordinator appear twice: once
 * as ordered init entries in a global set, and once as this game's list of initializables. Every
 * game-specific object is obtained through a factory or provider by game type, apart from the
 * fragment and the catalog provider.
 */
package com.oblatro.lines.game.paintpuzzle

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
import com.oblatro.lines.game.paintpuzzle.catalog.PaintPuzzleGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object PaintPuzzleDaggerModule {

    /**
     * Adds two entries to the app-wide InitEntry set rather than a single element. The catalog
     * provider gets 100 and the coordinator 101, so if the set's consumer orders by that number,
     * the catalog provider comes first.
     */
    @ElementsIntoSet
    @Provides
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(100, gameCatalogProviderProvider.get(GameType.PAINT_PUZZLE)),
            InitEntry(101, gameCoordinatorProvider.get(GameType.PAINT_PUZZLE))
        )
    }

    /**
     * Gives this game's initializables under its game type key. The catalog provider is listed
     * before the coordinator, the same relative order the init entries give them.
     */
    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider.get(GameType.PAINT_PUZZLE),
            gameCoordinatorProvider.get(GameType.PAINT_PUZZLE)
        )
    }


    /**
     * Singleton, so one description object serves all lookups. Logo, name and hint come from this
     * module's R. Preview, colour, genre and fact resources come from the base module's R. The
     * flag tipsSupported = false turns off tips for this game.
     */
    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            gameType = GameType.PAINT_PUZZLE,
            gameLogoResId = R.drawable.img_game_logo_paint_puzzle,
            gameLogoLargeResId = com.oblatro.lines.game.base.R.drawable.img_game_preview_paint_puzzle,
            gameLogoBackgroundColorResId = com.oblatro.lines.game.base.R.color.challenge_preview_color,
            gameGenreResId = com.oblatro.lines.game.base.R.string.problem_solving,
            gameGenreBackgroundResId = com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            gameNameResId = R.string.paint_puzzle_game_name,
            hintResId = R.string.paint_puzzle_hint,
            factList = listOf(
                GameDescription.Fact(
                    textResId = com.oblatro.lines.game.base.R.string.develop_strategic_and_spatial_thinking_to_foresee_the_right_path,
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_paint_puzzle_fact
                ),
                GameDescription.Fact(
                    textResId = com.oblatro.lines.game.base.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity,
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_deep_purple_brain_up
                ),
                GameDescription.Fact(
                    textResId = com.oblatro.lines.game.base.R.string.human_brains_are_still_more_efficient_in_some_types_of_puzzles_than_a_computer,
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb
                )
            ),
            tipsSupported = false
        )
    }


    /**
     * The binding is unscoped, so Dagger calls newInstance each time it builds this map. The name
     * qualifier keeps this Fragment map apart from any other Fragment bindings.
     */
    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        return PaintPuzzleGameplayFragment.newInstance()
    }

    /**
     * Singleton, so the coordinator the factory creates for this game type is reused for later
     * injections.
     */
    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory.get(GameType.PAINT_PUZZLE)
    }

    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory.get(GameType.PAINT_PUZZLE)
    }

    /**
     * Binds the injected concrete catalog provider under the GameCatalogProvider type, keyed by
     * this game type.
     */
    @GameTypeKey(GameType.PAINT_PUZZLE)
    @IntoMap
    @Provides
    fun provideGameCatalogProvider(gameCatalogProvider: PaintPuzzleGameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
