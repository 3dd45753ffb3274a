/*
 * Registers the fake-face game with the app's Dagger graph by adding its parts to shared
 * multibinding sets and maps, each keyed by GameType.FAKE_FACE. Its catalog provider and
 * coordinator are looked up from the shared provider objects. They are then handed out twice: as
 * prioritised init entries and as an ordered list of Initializables. Description, coordinator and
 * DAO are singletons within the component, while the gameplay fragment and init collections are
 * built fresh on each request.
 */
package com.oblatro.lines.game.fakeface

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
import com.oblatro.lines.game.fakeface.catalog.FakeFaceGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@dagger.Module
object FakeFaceDaggerModule {
    /**
     * The two entries get adjacent priorities (100 for the catalog provider, 101 for the
     * coordinator) so their relative order is fixed. Each lookup is cast to Initializable, so an
     * object that does not implement it throws ClassCastException when this set is built.
     */
    @ElementsIntoSet
    @Provides
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider,
    ): Set<InitEntry> = setOf(
        InitEntry(
            priority = 100,
            initializable = gameCatalogProviderProvider[GameType.FAKE_FACE] as Initializable
        ),
        InitEntry(
            priority = 101,
            initializable = gameCoordinatorProvider[GameType.FAKE_FACE] as Initializable
        ),
    )

    /**
     * The same two objects as in the init set, in catalog-then-coordinator order. Because this
     * binding is unscoped, every injection of the map builds a new list.
     */
    @IntoMap
    @Provides
    @GameTypeKey(GameType.FAKE_FACE)
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider,
    ): List<Initializable> = listOf(
        gameCatalogProviderProvider[GameType.FAKE_FACE],
        gameCoordinatorProvider[GameType.FAKE_FACE]
    )

    /**
     * Logo and name strings come from this module's R, while preview, colour, genre and fact
     * resources come from the base module's R. tipsSupported is true, which matches
     * FakeFaceGameplayFragment forwarding showTip to its view model.
     */
    @IntoMap
    @Provides
    @Singleton
    @GameTypeKey(GameType.FAKE_FACE)
    fun provideGameDescription(): GameDescription =
        GameDescription(
            gameType = GameType.FAKE_FACE,
            gameLogoResId = R.drawable.img_game_logo_fake_face,
            gameLogoLargeResId = com.oblatro.lines.game.base.R.drawable.img_game_preview_fake_face,
            gameLogoBackgroundColorResId = com.oblatro.lines.game.base.R.color.challenge_preview_color,
            gameGenreResId = com.oblatro.lines.game.base.R.string.problem_solving,
            gameGenreBackgroundResId = com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            gameNameResId = R.string.fake_face_game_name,
            hintResId = R.string.fake_face_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_green_face_frame,
                    textResId = com.oblatro.lines.game.base.R.string.develop_the_ability_to_focus_and_spot_unusual_details
                ),
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_deep_purple_brain_up,
                    textResId = com.oblatro.lines.game.base.R.string.increase_your_problem_solving_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    textResId = com.oblatro.lines.game.base.R.string.it_is_very_hard_to_fake_the_muscle_movements_around_the_eyes_and_thus_fake_smile
                ),
            ),
            tipsSupported = true
        )

    @IntoMap
    @Provides
    @GameTypeKey(GameType.FAKE_FACE)
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment =
        FakeFaceGameplayFragment.newInstance()

    @IntoMap
    @Provides
    @GameTypeKey(GameType.FAKE_FACE)
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator =
        factory[GameType.FAKE_FACE]

    /**
     * The factory result is cast, so it throws ClassCastException if the factory returns something
     * that is not a GameDao.
     */
    @IntoMap
    @Provides
    @GameTypeKey(GameType.FAKE_FACE)
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao =
        factory[GameType.FAKE_FACE] as GameDao

    /**
     * Binds the injected concrete provider into the map as is, with no wrapping.
     */
    @IntoMap
    @Provides
    @GameTypeKey(GameType.FAKE_FACE)
    fun provideGameCatalogProvider(gameCatalogProvider: FakeFaceGameCatalogProvider): GameCatalogProvider =
        gameCatalogProvider
}
