/*
 * Contributes the SEQUENCE game's pieces to Dagger's shared multibindings, so code that handles
 * many game types can look them up by key. Map bindings are keyed by
 * GameTypeKey(GameType.SEQUENCE), while InitEntry objects are added to a shared Set. The init
 * entries and initializable list do not use the concrete classes; they look up the SEQUENCE
 * catalog provider and coordinator through GameCatalogProviderProvider and
 * GameCoordinatorProvider. The coordinator and DAO come from shared factories called with
 * GameType.SEQUENCE.
 */
package com.oblatro.lines.game.sequence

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
import com.oblatro.lines.game.sequence.catalog.SequenceGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap
import javax.inject.Named
import javax.inject.Singleton

@Module
object SequenceDaggerModule {
    /**
     * Adds SequenceGameCatalogProvider under the SEQUENCE key, so a lookup by game type returns
     * this implementation.
     */
    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    fun provideGameCatalogProvider(
        gameCatalogProvider: SequenceGameCatalogProvider
    ): GameCatalogProvider {
        return gameCatalogProvider
    }

    /**
     * ElementsIntoSet merges both entries into the Set<InitEntry> that other modules also
     * contribute to. The catalog provider's entry carries 100 and the coordinator's entry carries
     * 101.
     */
    @Provides
    @ElementsIntoSet
    fun provideInitEntrySet(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): Set<InitEntry> {
        return setOf(
            InitEntry(
                100,
                gameCatalogProviderProvider.get(
                    GameType.SEQUENCE
                )
            ),
            InitEntry(
                101,
                gameCoordinatorProvider.get(
                    GameType.SEQUENCE
                )
            )
        )
    }

    /**
     * Gives the same two objects as provideInitEntrySet as an ordered list under the SEQUENCE key,
     * with the catalog provider first and the coordinator second.
     */
    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    fun provideGameInitializableList(
        gameCatalogProviderProvider: GameCatalogProviderProvider,
        gameCoordinatorProvider: GameCoordinatorProvider
    ): List<Initializable> {
        return listOf(
            gameCatalogProviderProvider.get(GameType.SEQUENCE),
            gameCoordinatorProvider.get(GameType.SEQUENCE)
        )
    }

    /**
     * Marked Singleton, so Dagger builds this description once and reuses it. The logo comes from
     * this module's resources, and the other resources come from the base module's R class.
     */
    @Singleton
    @Provides
    @IntoMap
    @GameTypeKey(GameType.SEQUENCE)
    fun provideGameDescription(): GameDescription {
        return GameDescription(
            gameType = GameType.SEQUENCE,
            gameLogoResId = R.drawable.img_game_logo_sequence,
            gameLogoLargeResId = com.oblatro.lines.game.base.R.drawable.img_game_preview_sequence,
            gameLogoBackgroundColorResId = com.oblatro.lines.game.base.R.color.challenge_preview_color,
            gameGenreBackgroundResId = com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
            gameGenreResId = com.oblatro.lines.game.base.R.string.memory,
            gameNameResId = R.string.sequence_game_name,
            hintResId = R.string.sequence_hint,
            factList = listOf(
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_orange_head_orbits,
                    com.oblatro.lines.game.base.R.string.increase_the_volume_of_different_elements_you_can_keep_in_mind
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_orange_brain_up,
                    com.oblatro.lines.game.base.R.string.increase_your_memory_skills_and_brain_neuroplasticity
                ),
                GameDescription.Fact(
                    com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                    com.oblatro.lines.game.base.R.string.did_you_know_human_brain_is_estimated_to_be_able_to_store_300_years_worth_of_television
                )
            ),
            tipsSupported = true
        )
    }

    /**
     * This binding has no scope, so Dagger calls the method on every request and each consumer
     * gets a new fragment. The Named qualifier separates this map from other Fragment maps keyed
     * by game type.
     */
    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    @Named("gameplay_fragment")
    fun provideGameplayFragment(): Fragment {
        return SequenceGameplayFragment.newInstance()
    }

    /**
     * Marked Singleton, so all consumers of the coordinator map share the one SEQUENCE coordinator
     * made by the factory.
     */
    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
        return factory.get(GameType.SEQUENCE)
    }

    /**
     * The DAO is a singleton made by the local-database factory for GameType.SEQUENCE.
     */
    @GameTypeKey(GameType.SEQUENCE)
    @Provides
    @IntoMap
    @Singleton
    fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
        return factory.get(GameType.SEQUENCE)
    }
}
