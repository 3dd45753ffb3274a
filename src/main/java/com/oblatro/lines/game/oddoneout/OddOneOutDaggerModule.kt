/*
 * Registers the odd-one-out game with the app's Dagger graph by contributing its objects to maps
 * keyed by GameType.ODD_ONE_OUT and to a shared set of init entries. Several bindings look up this
 * game's object from a shared provider or factory by that key instead of building it here. The
 * init set and the per-game initializable list both reach the catalog provider and the coordinator
 * through the same two providers, so the objects they return must implement Initializable. The
 * description, coordinator and DAO are singletons; the gameplay fragment is not.
 */
package com.oblatro.lines.game.oddoneout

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
import com.oblatro.lines.game.oddoneout.catalog.OddOneOutGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object OddOneOutDaggerModule {

    /**
     * Adds two entries to an app-wide set rather than one element, which is why ElementsIntoSet is
     * used and the set type suppresses wildcards for Java interop.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<@JvmSuppressWildcards InitEntry> {
        // The catalog provider gets 100 and the coordinator 101; each cast throws
        // ClassCastException at graph resolution if the looked-up object is not Initializable.
        return setOf(
            InitEntry(
                100,
                gameCatalogProviderProvider[GameType.ODD_ONE_OUT] as Initializable
            ),
            InitEntry(
                101,
                gameCoordinatorProvider[GameType.ODD_ONE_OUT] as Initializable
            )
        )
    }

    /**
     * Holds the same two objects as the init set, with the catalog provider first, but only under
     * this game's key, so callers can reach them by game type.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Provides
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<@JvmSuppressWildcards Initializable> {
        return listOf(
            gameCatalogProviderProvider[GameType.ODD_ONE_OUT] as Initializable,
            gameCoordinatorProvider[GameType.ODD_ONE_OUT] as Initializable
        )
    }

    /**
     * Scoped as a singleton, so every request for the ODD_ONE_OUT entry gets the same description;
     * resources come partly from this module's R and partly from the shared base module's R.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Singleton
    @Provides
    fun provideGameDescription(): GameDescription =
        GameDescription(
            gameType = GameType.ODD_ONE_OUT,
            gameLogoResId = R.drawable.img_game_logo_odd_one_out,
            gameLogoLargeResId = com.oblatro.lines.game.base.R.drawable.img_game_preview_odd_one_out,
            gameLogoBackgroundColorResId = com.oblatro.lines.game.base.R.color.challenge_preview_color,
            gameGenreResId = com.oblatro.lines.game.base.R.string.logic,
            gameGenreBackgroundResId = com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            gameNameResId = R.string.odd_one_out_game_name,
            hintResId = R.string.odd_one_out_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_blue_moon_sun,
                    textResId = com.oblatro.lines.game.base.R.string.enhance_your_associative_thinking_and_create_new_ones
                ),
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_blue_brain_up,
                    textResId = com.oblatro.lines.game.base.R.string.increase_your_logic_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    textResId = com.oblatro.lines.game.base.R.string.human_brain_works_like_a_vast_network_of_ideas_connected_to_each_other
                )
            ),
            tipsSupported = true
        )

    /**
     * Unscoped, so each injection of this map entry calls newInstance and yields a fresh fragment;
     * the Named qualifier keeps it apart from other Fragment maps.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Provides
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment = OddOneOutGameplayFragment.newInstance()

    /**
     * The coordinator is built by the shared factory for this game type and cached for the life of
     * the singleton component.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Singleton
    @Provides
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator =
        factory[GameType.ODD_ONE_OUT]

    /**
     * The factory result is cast to GameDao, which fails with ClassCastException if the factory
     * returns another type for this key.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Singleton
    @Provides
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao =
        factory[GameType.ODD_ONE_OUT] as GameDao

    /**
     * Binds the injected concrete catalog provider as the general interface for this key; no extra
     * scope is added here.
     */
    @IntoMap
    @GameTypeKey(GameType.ODD_ONE_OUT)
    @Provides
    fun provideGameCatalogProvider(gameCatalogProvider: OddOneOutGameCatalogProvider): GameCatalogProvider =
        gameCatalogProvider

}
