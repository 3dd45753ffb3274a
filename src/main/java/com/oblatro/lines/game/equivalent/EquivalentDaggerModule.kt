/*
 * Registers the Equivalent game with the app's Hilt singleton graph, contributing its startup
 * entries, description, gameplay fragment, coordinator, DAO and catalog provider, each keyed by
 * GameType.EQUIVALENT. Most providers add one value to a map keyed by game type, so shared code
 * can look up a game's parts by type; provideInitEntrySet instead adds to a flat set. The
 * coordinator and DAO come from shared factories rather than being built here.
 */
package com.oblatro.lines.game.equivalent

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
import com.oblatro.lines.game.equivalent.catalog.EquivalentGameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

import com.oblatro.lines.game.base.R as BaseR

@Module
@InstallIn(SingletonComponent::class)
object EquivalentDaggerModule {

  /**
   * Adds two entries to the app-wide InitEntry set, with the catalog provider on 100 and the
   * coordinator on 101. Both lookups are cast to Initializable, so this throws ClassCastException
   * while the graph is built if either object does not implement it.
   */
  @ElementsIntoSet
  @Provides
  fun provideInitEntrySet(
    gameCatalogProviderProvider: GameCatalogProviderProvider,
    gameCoordinatorProvider: GameCoordinatorProvider
  ): Set<InitEntry> {
    return setOf(
      InitEntry(100, gameCatalogProviderProvider[GameType.EQUIVALENT] as Initializable),
      InitEntry(101, gameCoordinatorProvider[GameType.EQUIVALENT] as Initializable)
    )
  }

  /**
   * Holds the same two objects in the same order as the set entries, keyed by game type. This lets
   * code find the Initializable objects of one game without filtering the global set.
   */
  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Provides
  fun provideGameInitializableList(
    gameCatalogProviderProvider: GameCatalogProviderProvider,
    gameCoordinatorProvider: GameCoordinatorProvider
  ): List<Initializable> {
    return listOf(
      gameCatalogProviderProvider[GameType.EQUIVALENT],
      gameCoordinatorProvider[GameType.EQUIVALENT]
    )
  }

  /**
   * Singleton, so every consumer of the description map shares one instance. Resources from this
   * module's R and from the base module's BaseR are mixed deliberately, so a renamed resource must
   * be found in the right module.
   */
  @Singleton
  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Provides
  fun provideGameDescription(): GameDescription {
    return GameDescription(
      gameType = GameType.EQUIVALENT,
      gameLogoResId = R.drawable.img_game_logo_equivalent,
      gameLogoLargeResId = BaseR.drawable.img_game_preview_equivalent,
      gameLogoBackgroundColorResId = BaseR.color.challenge_preview_color,
      gameGenreResId = BaseR.string.math,
      gameGenreBackgroundResId = BaseR.drawable.bg_game_genre_purple,
      gameNameResId = R.string.equivalent_game_name,
      hintResId = R.string.equivalent_hint,
      factList = listOf(
        GameDescription.Fact(
          iconResId = BaseR.drawable.ic_purple_equivalent_percent,
          textResId = BaseR.string.quickly_compare_fractions_percentages_and_chart_in_mind
        ),
        GameDescription.Fact(
          iconResId = BaseR.drawable.ic_purple_brain_up,
          textResId = BaseR.string.increase_your_math_skills_and_brain_neuroplasticity
        ),
        GameDescription.Fact(
          iconResId = BaseR.drawable.ic_fact_light_bulb,
          textResId = BaseR.string.the_italian_term_per_cento_meaning_for_a_hundred_eventually_became_sign
        )
      ),
      tipsSupported = true
    )
  }

  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Named("gameplay_fragment")
  @Provides
  fun provideGameplayFragment(): Fragment {
    return EquivalentGameplayFragment.newInstance()
  }

  @Singleton
  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Provides
  fun provideGameCoordinator(factory: GameCoordinatorFactory): GameCoordinator {
    return factory[GameType.EQUIVALENT]
  }

  @Singleton
  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Provides
  fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
    // The factory result is cast to GameDao, so a factory value of another type fails with
    // ClassCastException when this binding is first resolved.
    return factory[GameType.EQUIVALENT] as GameDao
  }

  /**
   * Binds the injected concrete catalog provider to the GameCatalogProvider interface in the
   * game-type map without wrapping it.
   */
  @IntoMap
  @GameTypeKey(GameType.EQUIVALENT)
  @Provides
  fun provideGameCatalogProvider(
    gameCatalogProvider: EquivalentGameCatalogProvider
  ): GameCatalogProvider {
    return gameCatalogProvider
  }
}
