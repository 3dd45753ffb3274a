/*
 * Registers the TRUE_ORDER game with Dagger by adding entries keyed by GameType.TRUE_ORDER to
 * shared multibound maps: startup objects, description, gameplay fragment, coordinator, DAO and
 * catalog provider. The coordinator and DAO come from factories indexed by game type. The init
 * entries and the initializable list both read the same catalog provider and coordinator back
 * through the provider lookups. As a Kotlin object, the module's provider methods need no module
 * instance.
 */
package com.oblatro.lines.game.trueorder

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
import com.oblatro.lines.game.trueorder.catalog.TrueOrderGameCatalogProvider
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
object TrueOrderDaggerModule {

    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<@JvmSuppressWildcards InitEntry> =
        setOf(
            InitEntry(
                100,
                gameCatalogProviderProvider[GameType.TRUE_ORDER] as Initializable
            ),
            InitEntry(
                101,
                gameCoordinatorProvider[GameType.TRUE_ORDER] as Initializable
            )
        )

    /**
     * This binding is unscoped, so both lookups run again each time the map entry is requested.
     */
    @Provides
    @IntoMap
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> =
        listOf(
            gameCatalogProviderProvider[GameType.TRUE_ORDER],
            gameCoordinatorProvider[GameType.TRUE_ORDER]
        )

    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameDescription(): GameDescription =
        GameDescription(
            gameType = GameType.TRUE_ORDER,
            gameLogoResId = R.drawable.img_game_logo_true_order,
            gameLogoLargeResId = BaseR.drawable.img_game_preview_true_order,
            gameLogoBackgroundColorResId = BaseR.color.challenge_preview_color,
            gameGenreResId = BaseR.string.math,
            gameGenreBackgroundResId = BaseR.drawable.bg_game_genre_purple,
            gameNameResId = R.string.true_order_game_name,
            hintResId = R.string.true_order_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_pink_order,
                    textResId = BaseR.string.develops_the_ability_to_convert_and_sort_values_by_condition
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_purple_brain_up,
                    textResId = BaseR.string.increase_your_math_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_fact_light_bulb,
                    textResId = BaseR.string.quantum_computers_could_revolutionise_sorting_with_exponentially_faster_sorting
                )
            ),
            tipsSupported = true
        )

    @Provides
    @IntoMap
    @Named("gameplay_fragment")
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameplayFragment(): Fragment =
        TrueOrderGameplayFragment.newInstance()

    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator =
        factory[GameType.TRUE_ORDER]

    /**
     * The cast throws ClassCastException if the factory's result for this type is not a GameDao.
     */
    @Provides
    @IntoMap
    @Singleton
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao =
        factory[GameType.TRUE_ORDER] as GameDao

    /**
     * Exposes the injected concrete provider under the GameCatalogProvider interface in the
     * game-type map.
     */
    @Provides
    @IntoMap
    @GameTypeKey(GameType.TRUE_ORDER)
    fun provideGameCatalogProvider(gameCatalogProvider: TrueOrderGameCatalogProvider): GameCatalogProvider =
        gameCatalogProvider as GameCatalogProvider

}
