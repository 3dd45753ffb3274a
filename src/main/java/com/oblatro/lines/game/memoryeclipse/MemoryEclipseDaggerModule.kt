/*
 * Registers the Memory Eclipse game with Dagger. It adds two startup entries to a shared
 * Set<InitEntry>. It also adds entries keyed by GameType.MEMORY_ECLIPSE to several per-game maps:
 * its initializables, description, gameplay fragment, coordinator, DAO and catalog provider. The
 * coordinator and DAO are not built here; they are fetched from shared factories indexed by game
 * type. The description, coordinator and DAO are scoped as singletons, while the other bindings
 * are produced again on each request.
 */
package com.oblatro.lines.game.memoryeclipse

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.GameType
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
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object MemoryEclipseDaggerModule {

    @ElementsIntoSet
    @Provides
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(100, gameCatalogProviderProvider[GameType.MEMORY_ECLIPSE] as Initializable),
            InitEntry(101, gameCoordinatorProvider[GameType.MEMORY_ECLIPSE] as Initializable)
        )
    }

    /**
     * Returns the same two objects as provideInitEntrySet, but as one list stored under this
     * game's key. In the list, the catalog provider comes before the coordinator.
     */
    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Provides
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider[GameType.MEMORY_ECLIPSE] as Initializable,
            gameCoordinatorProvider[GameType.MEMORY_ECLIPSE] as Initializable
        )
    }

    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            gameType = GameType.MEMORY_ECLIPSE,
            gameLogoResId = R.drawable.img_game_logo_memory_eclipse,
            gameLogoLargeResId = BaseR.drawable.img_game_preview_memory_eclipse,
            gameLogoBackgroundColorResId = BaseR.color.challenge_preview_color,
            gameGenreResId = BaseR.string.memory,
            gameGenreBackgroundResId = BaseR.drawable.bg_game_genre_purple,
            gameNameResId = R.string.memory_eclipse_game_name,
            hintResId = R.string.memory_eclipse_hint,
            factList = listOf(
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_orange_head_pattern,
                    textResId = BaseR.string.enhance_the_ability_to_recall_visual_information
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_orange_brain_up,
                    textResId = BaseR.string.increase_your_memory_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    iconResId = BaseR.drawable.ic_fact_light_bulb,
                    textResId = BaseR.string.did_you_know_chewing_gum_can_boost_short_term_memory
                ),
            ),
            tipsSupported = true
        )
    }

    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Named("gameplay_fragment")
    @Provides
    fun provideGameplayFragment(): Fragment {
        return MemoryEclipseGameplayFragment.newInstance()
    }

    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory[GameType.MEMORY_ECLIPSE]
    }

    /**
     * The cast throws ClassCastException if the factory's result for this game type is not a
     * GameDao.
     */
    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Provides
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory[GameType.MEMORY_ECLIPSE] as GameDao
    }

    /**
     * Binds the injected MemoryEclipseGameCatalogProvider under its GameCatalogProvider type.
     * Because this method is unscoped, the instance's lifetime follows that class's own scope.
     */
    @GameTypeKey(GameType.MEMORY_ECLIPSE)
    @IntoMap
    @Provides
    fun provideGameCatalogProvider(gameCatalogProvider: MemoryEclipseGameCatalogProvider): GameCatalogProvider {
        return gameCatalogProvider
    }
}
