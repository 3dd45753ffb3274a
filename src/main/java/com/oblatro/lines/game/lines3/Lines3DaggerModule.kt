/*
 * Registers the LINES_3 game with Dagger by contributing its parts to shared multibindings, keyed
 * by GameTypeKey(LINES_3) so code that injects those maps can look entries up by game type. The
 * catalog provider and coordinator are fetched by LINES_3 from their provider objects, then added
 * both as ranked init entries and as this game's initializable list. The description, coordinator
 * and DAO are singletons, while the gameplay fragment is not.
 */
package com.oblatro.lines.game.lines3

import androidx.fragment.app.Fragment

import com.oblatro.lines.game.GameType.LINES_3
import com.oblatro.lines.game.GameTypeKey
import com.oblatro.lines.game.base.GameCoordinator
import com.oblatro.lines.game.base.GameCoordinatorFactory
import com.oblatro.lines.game.base.GameCoordinatorProvider
import com.oblatro.lines.game.base.GameDao
import com.oblatro.lines.game.base.GameDescription
import com.oblatro.lines.game.base.LocalDatabaseGameDaoFactory
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.game.lines3.catalog.Lines3GameCatalogProvider
import com.oblatro.lines.utils.InitEntry
import com.oblatro.lines.utils.Initializable

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet
import dagger.multibindings.IntoMap

import javax.inject.Named
import javax.inject.Singleton

@Module
object Lines3DaggerModule {

  /**
   * Adds both entries to the app-wide Set<InitEntry>, which other modules can also contribute to.
   * Each lookup is cast to Initializable, so a provider that returns another type fails with
   * ClassCastException when the set is built.
   */
  @ElementsIntoSet
  @Provides
  fun provideInitEntrySet(
      gameCatalogProviderProvider: GameCatalogProviderProvider,
      gameCoordinatorProvider: GameCoordinatorProvider)
      : Set<InitEntry> {
    return setOf(
        InitEntry(100, gameCatalogProviderProvider[LINES_3] as Initializable),
        InitEntry(101, gameCoordinatorProvider[LINES_3] as Initializable))
  }

  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  fun provideGameInitializableList(gameCatalogProviderProvider: GameCatalogProviderProvider,
                                   gameCoordinatorProvider: GameCoordinatorProvider)
      : List<Initializable> {

    // Holds the same two objects as the init entries, in the same order, but without ranks, and is
    // stored per game in the map.
    return listOf(
        gameCatalogProviderProvider[LINES_3],
        gameCoordinatorProvider[LINES_3]
    )
  }

  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  @Singleton
  fun provideGameDescription() : GameDescription {
    // Drawables, colors and strings come partly from this module's R and partly from the base
    // module's R, so resources must exist in both places.
    return GameDescription(
        LINES_3,
        R.drawable.img_game_logo_lines_3,
        com.oblatro.lines.game.base.R.drawable.img_game_preview_lines_3,
        com.oblatro.lines.game.base.R.color.challenge_preview_color,
        com.oblatro.lines.game.base.R.string.memory,
        com.oblatro.lines.game.base.R.drawable.bg_game_genre_purple,
        R.string.lines_3_game_name,
        R.string.lines_3_hint,
        listOf(
            GameDescription.Fact(
                com.oblatro.lines.game.base.R.drawable.ic_orange_head_path,
                com.oblatro.lines.game.base.R.string.increase_the_volume_of_different_elements_you_can_keep_in_mind),
            GameDescription.Fact(
                com.oblatro.lines.game.base.R.drawable.ic_orange_brain_up,
                com.oblatro.lines.game.base.R.string.increase_your_memory_skills_and_brain_neuroplasticity),
            GameDescription.Fact(
                com.oblatro.lines.game.base.R.drawable.ic_fact_light_bulb,
                com.oblatro.lines.game.base.R.string.our_memory_has_three_basic_functions_encoding_storing_and_retrieving_information)),
        true)
  }

  /**
   * Unscoped, so newInstance runs again each time the binding is resolved, and a fresh fragment is
   * returned instead of a shared one.
   */
  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  @Named("gameplay_fragment")
  fun provideGameplayFragment() : Fragment {
    return Lines3GameplayFragment.newInstance()
  }

  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  @Singleton
  fun provideGameCoordinator(factory: GameCoordinatorFactory) : GameCoordinator {
    return factory[LINES_3]
  }

  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  @Singleton
  fun provideGameDao(factory: LocalDatabaseGameDaoFactory): GameDao {
    // The cast throws ClassCastException if the factory returns something other than a GameDao for
    // LINES_3.
    return factory[LINES_3] as GameDao
  }

  @Provides
  @IntoMap
  @GameTypeKey(LINES_3)
  fun provideGameCatalogProvider(
      gameCatalogProvider: Lines3GameCatalogProvider)
      : GameCatalogProvider {
    // Binds the injected Lines3GameCatalogProvider unchanged under the LINES_3 key.
    return gameCatalogProvider
  }
}
