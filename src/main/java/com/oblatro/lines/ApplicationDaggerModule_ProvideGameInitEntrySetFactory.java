/*
 * Adapts provideGameInitEntrySet to Dagger's Factory. The three stored providers are resolved on
 * every get() and their results passed to the static function, which forwards them to the Kotlin
 * module object and rejects a null result. Nothing is cached, so each get() walks the game
 * descriptions again and returns a new set.
 */
package com.oblatro.lines;

import com.oblatro.lines.game.base.GameCatalogProviderProvider;
import com.oblatro.lines.game.base.GameDescriptionProvider;
import com.oblatro.lines.gamecontainer.GameCoordinatorProvider;
import com.oblatro.lines.utils.InitEntry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Supplies the init entries of the described games' catalog providers and coordinators through
 * ApplicationDaggerModule.
 */
public final class ApplicationDaggerModule_ProvideGameInitEntrySetFactory implements Factory<Set<InitEntry>> {
  private final Provider<GameDescriptionProvider> gameDescriptionProvider;

  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public ApplicationDaggerModule_ProvideGameInitEntrySetFactory(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameDescriptionProvider = gameDescriptionProvider;
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public Set<InitEntry> get() {
    // Java evaluates arguments left to right, so the providers resolve in this order:
    // descriptions, then catalog providers, then coordinators.
    return provideGameInitEntrySet(gameDescriptionProvider.get(), gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static ApplicationDaggerModule_ProvideGameInitEntrySetFactory create(
      Provider<GameDescriptionProvider> gameDescriptionProvider,
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    // Only stores the providers; none of them is called until get().
    return new ApplicationDaggerModule_ProvideGameInitEntrySetFactory(gameDescriptionProvider, gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static Set<InitEntry> provideGameInitEntrySet(GameDescriptionProvider gameDescriptionProvider,
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // Throws NullPointerException if the module returns null; an empty game list still yields an
    // empty, non-null set.
    return Preconditions.checkNotNullFromProvides(ApplicationDaggerModule.INSTANCE.provideGameInitEntrySet(gameDescriptionProvider, gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
