/*
 * Supplies the list of Initializable objects for MazeMan. get fetches a
 * GameCatalogProviderProvider and a GameCoordinatorProvider from the two stored providers and
 * passes both, in that order, to provideGameInitializableList on MazeManDaggerModule.INSTANCE,
 * which decides what goes into the list. A null list is rejected with a NullPointerException.
 */
package com.oblatro.lines.game.mazeman;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MazeManDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public MazeManDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // Both dependencies are requested anew on each call, so each list is built from whatever the
    // two providers return at that moment.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static MazeManDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new MazeManDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // The same two inputs also feed provideInitEntrySet in the InitEntry set factory; only the
    // module method called differs.
    return Preconditions.checkNotNullFromProvides(MazeManDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
