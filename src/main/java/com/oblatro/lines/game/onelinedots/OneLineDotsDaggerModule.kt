/*
 * Registers the one-line-dots game with Dagger. Every contribution is placed in a shared
 * multibinding set or map, and each map entry is keyed by GameType.ONE_LINE_DOTS so game-neutral
 * code can look it up by type. The contributions are start-up init entries, a per-game
 * initializable list, the game description, the gameplay fragment, the coordinator, the DAO and
 * the catalog provider. The coordinator and DAO come from shared factories. The catalog provider
 * is the injected concrete OneLineDotsGameCatalogProvider.
 */
package com.oblatro.lines.game.onelinedots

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
import com.oblatro.lines.game.onelinedots.catalog.OneLineDotsGameCatalogProvider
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
object OneLineDotsDaggerModule {
    /**
     * ElementsIntoSet adds both entries to the app-wide Set<InitEntry>, giving the catalog
     * provider rank 100 and the coordinator rank 101.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(
                priority = 100,
                initializable = gameCatalogProviderProvider.get(GameType.ONE_LINE_DOTS)
            ),
            InitEntry(
                priority = 101,
                initializable = gameCoordinatorProvider.get(GameType.ONE_LINE_DOTS)
            )
        )
    }

    /**
     * Makes the same two lookups as the init set, but as an ordered list filed under this game's
     * key for per-game initialization.
     */
    @Provides
    @IntoMap
    @GameTypeKey(GameType.ONE_LINE_DOTS)
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider.get(GameType.ONE_LINE_DOTS),
            gameCoordinatorProvider.get(GameType.ONE_LINE_DOTS)
        )
    }

    /**
     * Singleton means one description per component. The genre string and the genre background are
     * passed by position, filling the two parameters after gameLogoBackgroundColorResId.
     */
    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.ONE_LINE_DOTS)
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            gameType = GameType.ONE_LINE_DOTS,
            gameLogoResId = R.drawable.img_game_logo_one_line_dots,
            gameLogoLargeResId = R.drawable.img_game_preview_one_line_dots,
            gameLogoBackgroundColorResId = BaseR.color.challenge_preview_color,
            BaseR.string.logic,
            BaseR.drawable.bg_game_genre_purple,
            gameNameResId = R.string.one_line_dots_game_name,
            hintResId = R.string.one_line_dots_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_blue_diamond,
                    textResId = BaseR.string.develop_flexible_thinking_to_find_a_new_best_solution_to_a_problem
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_blue_brain_up,
                    textResId = BaseR.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_fact_light_bulb,
                    textResId = BaseR.string.drawing_is_proven_to_be_relaxing_and_can_reduce_stress
                )
            ),
            tipsSupported = true
        )
    }

    /**
     * Unscoped, so each time the binding is requested newInstance runs again and returns a fresh
     * fragment.
     */
    @GameTypeKey(GameType.ONE_LINE_DOTS)
    @Provides
    @IntoMap
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        return OneLineDotsGameplayFragment.newInstance()
    }

    /**
     * Singleton holds one coordinator for the component, so every lookup under this key shares its
     * state.
     */
    @GameTypeKey(GameType.ONE_LINE_DOTS)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory.get(GameType.ONE_LINE_DOTS)
    }

    @GameTypeKey(GameType.ONE_LINE_DOTS)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory.get(GameType.ONE_LINE_DOTS)
    }

    /**
     * Exposes the injected concrete provider under the generic GameCatalogProvider type for map
     * lookup.
     */
    @GameTypeKey(GameType.ONE_LINE_DOTS)
    @Provides
    @IntoMap
    fun provideGameCatalogProvider(gameCatalogProvider: OneLineDotsGameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
