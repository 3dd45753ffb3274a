/*
 * Registers the Save Dude game with the app's dependency graph. Each provider adds to a set or to
 * a map keyed by GameType.SAVE_DUDE. Shared code can then look up this game's description,
 * gameplay fragment, coordinator, DAO, catalog provider and startup steps by type. The catalog
 * provider and coordinator come from shared provider objects indexed by game type. The same two
 * objects appear both in the init entry set and in the per-game initializable list.
 */
package com.oblatro.lines.game.savedude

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
import com.oblatro.lines.game.savedude.catalog.SaveDudeGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object SaveDudeDaggerModule {

    /**
     * ElementsIntoSet merges both entries into the app-wide InitEntry set; the catalog provider
     * gets priority 100 and the coordinator 101.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(gameCatalogProviderProvider: GameCatalogProviderProvider, gameCoordinatorProvider: GameCoordinatorProvider): Set<InitEntry> = setOf(
            InitEntry(
                    priority = 100,
                    initializable = gameCatalogProviderProvider[GameType.SAVE_DUDE]
            ),
            InitEntry(
                    priority = 101,
                    initializable = gameCoordinatorProvider[GameType.SAVE_DUDE]
            )
    )

    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    fun provideGameInitializableList(gameCatalogProviderProvider: GameCatalogProviderProvider, gameCoordinatorProvider: GameCoordinatorProvider): List<Initializable> = listOf(
            gameCatalogProviderProvider[GameType.SAVE_DUDE],
            gameCoordinatorProvider[GameType.SAVE_DUDE]
    )

    /**
     * Singleton scope keeps one description instance. The logo, name and hint come from this
     * module's resources; all other resources come from the shared base module.
     */
    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    @Singleton
    fun provideGameDescription(): GameDescription =
            GameDescription(
                    GameType.SAVE_DUDE,
                    R.drawable.img_game_logo_save_dude,
                    com.oblatro.lines.game.base.R.drawable.img_game_preview_save_dude,
                    com.oblatro.lines.game.base.R.color.challenge_preview_color,
                    com.oblatro.lines.game.base.R.string.logic,
                    com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,

                    R.string.save_dude_game_name,
                    R.string.save_dude_hint,
                    listOf(
                            GameDescription.Fact(com.oblatro.lines.game.base.R.drawable.ic_question_marks, com.oblatro.lines.game.base.R.string.develop_the_ability_to_swiftly_react_to_the_challenging_situations),
                            GameDescription.Fact(com.oblatro.lines.game.base.R.drawable.ic_blue_brain_up, com.oblatro.lines.game.base.R.string.increase_your_logic_skills_and_brain_neuroplasticity),
                            GameDescription.Fact(com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb, com.oblatro.lines.game.base.R.string.fun_fact_human_brain_can_process_information_within_13_milliseconds)
                    ),
                    tipsSupported = false
            )

    /**
     * Unscoped, so each request for this map entry calls newInstance and yields a fresh fragment.
     */
    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment = SaveDudeGameplayFragment.newInstance()

    /**
     * The coordinator and DAO are built by shared factories indexed by game type and held as
     * singletons.
     */
    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator = factory[GameType.SAVE_DUDE]

    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao = factory[GameType.SAVE_DUDE]

    /**
     * Binds the concrete catalog provider to the GameCatalogProvider interface; it has no scope
     * here, so its lifetime follows whatever scope that class declares.
     */
    @Provides
    @GameTypeKey(GameType.SAVE_DUDE)
    @IntoMap
    fun provideGameCatalogProvider(gameCatalogProvider: SaveDudeGameCatalogProvider): GameCatalogProvider = gameCatalogProvider
}
