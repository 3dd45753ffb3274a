package com.oblatro.lines.game.lines3;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class Lines3DaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public Lines3DaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // The catalog provider provider is fetched before the coordinator provider. Both are obtained
    // again on every call, so each get may build a new list.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static Lines3DaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new Lines3DaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // An empty list passes this check; only a null return from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(Lines3DaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
