/*
 * Registers the calculation game with Hilt's singleton component through set multibindings. It
 * contributes the game's description, a pair of game type and catalog provider, and a pair of game
 * type and fragment factory. All three contributions use one shared type key.
 */
package com.oblatro.lines.game.calculation2

import androidx.fragment.app.Fragment
import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.ui.games.GameDescription
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module @InstallIn(SingletonComponent::class) object Calculation2DaggerModule {
  /**
   * The key that ties the three contributions together.
   */
  private const val GAME_TYPE = "CALCULATION"

  @Provides @IntoSet @Singleton fun provideGameDescription(): GameDescription =
      GameDescription(gameType = GAME_TYPE,
                      analyticsGameName = "calculation",
                      remoteConfigGameName = "calculation",
                      gameNameResId = R.string.calculation_game_name,
                      hintResId = R.string.calculation_hint,
                      false)

  /**
   * The provider class is itself a singleton, so every pair holds the same instance.
   */
  @IntoSet @Provides fun provideGameCatalogProvider(gameCatalogProvider: Calculation2GameCatalogProvider): Pair<String, GameCatalogProvider> =
      GAME_TYPE to gameCatalogProvider

  /**
   * Wrapping creation in a Provider means each request builds a new gameplay fragment.
   */
  @Provides @IntoSet @Named("gameplay_fragment") fun provideGameplayFragment(): Pair<String, Provider<Fragment>> =
      GAME_TYPE to Provider<Fragment> { Calculation2GameplayFragment.newInstance() }
}
