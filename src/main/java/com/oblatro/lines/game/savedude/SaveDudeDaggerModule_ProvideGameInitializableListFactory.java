/*
 * Dagger factory for the List of Initializable objects this module supplies. On each get() it
 * resolves a GameCatalogProviderProvider and then a GameCoordinatorProvider, passes both to
 * provideGameInitializableList on the SaveDudeDaggerModule singleton, and null-checks the list it
 * returns.
 */
package com.oblatro.lines.game.savedude;

import com.oblatro.lines.game.base.GameCoordinatorProvider;
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider;
import com.oblatro.lines.utils.Initializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SaveDudeDaggerModule_ProvideGameInitializableListFactory implements Factory<List<Initializable>> {
  // Supplies the catalog-provider source that the module method needs when it builds the list.
  private final Provider<GameCatalogProviderProvider> gameCatalogProviderProvider;

  // Supplies the coordinator source, the second input to the module method.
  private final Provider<GameCoordinatorProvider> gameCoordinatorProvider;

  public SaveDudeDaggerModule_ProvideGameInitializableListFactory(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    this.gameCatalogProviderProvider = gameCatalogProviderProvider;
    this.gameCoordinatorProvider = gameCoordinatorProvider;
  }

  @Override
  public List<Initializable> get() {
    // Both providers are resolved again on every call, so the list is rebuilt each time rather
    // than cached here.
    return provideGameInitializableList(gameCatalogProviderProvider.get(), gameCoordinatorProvider.get());
  }

  public static SaveDudeDaggerModule_ProvideGameInitializableListFactory create(
      Provider<GameCatalogProviderProvider> gameCatalogProviderProvider,
      Provider<GameCoordinatorProvider> gameCoordinatorProvider) {
    return new SaveDudeDaggerModule_ProvideGameInitializableListFactory(gameCatalogProviderProvider, gameCoordinatorProvider);
  }

  public static List<Initializable> provideGameInitializableList(
      GameCatalogProviderProvider gameCatalogProviderProvider,
      GameCoordinatorProvider gameCoordinatorProvider) {
    // What the list holds and its order are decided by the module method alone; this factory adds
    // only the check that throws NullPointerException if the method returns null.
    return Preconditions.checkNotNullFromProvides(SaveDudeDaggerModule.INSTANCE.provideGameInitializableList(gameCatalogProviderProvider, gameCoordinatorProvider));
  }
}
